/*
 * Drives the app under Robolectric from its launcher entry through each home row, its popups and
 * the pages they open, checking started intents, their extras and the drawables finally shown.
 * Every test starts MainActivity through the manifest's launch intent and reads results from
 * shadows: started-intent queues, the latest dialog and toast, and the resource a drawable came
 * from. Started intents are consumed in order, so each check reads the one the preceding click
 * produced.
 */
package imaginary.photomixphotocollagemaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Used to build the android.resource Uris and the store and market addresses the app must
     * start.
     */
    private static final String PACKAGE = "imaginary.photomixphotocollagemaker";

    /** Starts the activity that the manifest's MAIN/LAUNCHER entry names, as the launcher does. */
    private static MainActivity startFromLauncher() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Resolving through the package manager tests the manifest's launcher entry rather than
        // naming MainActivity.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create through resume, so the permission request and list exist; the cast
        // fails if the launcher names another activity.
        return (MainActivity) Robolectric.buildActivity(launcherClass, launch).setup().get();
    }

    private static void clickRow(MainActivity activity, int row) {
        // Fires the list's item-click listener as a tap on that row position.
        shadowOf((ListView) activity.findViewById(R.id.listview)).performItemClick(row);
    }

    private static int shownResource(ImageView image) {
        // Gives the resource id the drawable was loaded from; assertShows expects this to hold
        // also for images set from android.resource Uris.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Picks a frame in the grid built last, waits out the progress dialog, and opens the page. */
    private static Activity pickFrameAndOpenPage(MainActivity activity, int frame, Class<?> page, int frametype) {
        // Only gv is clicked, so callers must open the wanted popup just before.
        shadowOf(activity.gv).performItemClick(frame);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Theme Applying..", shadowOf((ProgressDialog) progress).getMessage().toString());
        // Idling the main looper two seconds runs delayed work due within that time; the dialog
        // must be gone and the page started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(progress.isShowing());

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // Default -1 makes a missing extra fail instead of matching 0.
        assertEquals(frametype, started.getIntExtra("Frametype", -1));
        assertEquals(frame, started.getIntExtra("SelectedFrame", -1));
        // The page is built with the very intent MainActivity started, so FramePage reads the same
        // SelectedFrame.
        return Robolectric.buildActivity(page.asSubclass(Activity.class), started).setup().get();
    }

    private static int pageFrame(Activity page) {
        // FramePage sets a bare ImageView as content, so it is the content root's first child.
        return shownResource((ImageView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void startShowsTheFourRowsInOrder() throws Exception {
        ListView listview = startFromLauncher().findViewById(R.id.listview);

        int[] expected = {R.drawable.collages, R.drawable.free_collage, R.drawable.single_frame, R.drawable.film_strip};
        assertEquals(expected.length, listview.getAdapter().getCount());
        for (int row = 0; row < expected.length; row++) {
            ImageView image = listview.getAdapter().getView(row, null, listview).findViewById(R.id.imageView1);
            assertEquals(expected[row], shownResource(image));
        }
    }

    @Test
    public void startAsksForStorageAndTheReadAnswerDecidesTheToast() throws Exception {
        MainActivity activity = startFromLauncher();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 23 and the read-then-write order must match what MainActivity requests.
        assertEquals(23, request.requestCode);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, request.requestedPermissions);

        // Read granted with write denied still toasts granted, and the reverse toasts denied, so
        // only the first (read) answer decides.
        activity.onRequestPermissionsResult(23, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(23, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collagePhotosOpensCategoryThenFramesThenThePickedFramesPage() throws Exception {
        MainActivity activity = startFromLauncher();
        clickRow(activity, 0);
        // Row 0 opens mpopup, the six-entry category grid, held in gv.
        assertTrue(activity.mpopup.isShowing());
        assertEquals(6, activity.gv.getAdapter().getCount());

        // Back in the frame grid closes only that grid.
        shadowOf(activity.gv).performItemClick(2);
        activity.mpopup3.getContentView().findViewById(R.id.back).performClick();
        assertFalse(activity.mpopup3.isShowing());
        assertTrue(activity.mpopup.isShowing());

        // The category grid is fetched from mpopup's content, since gv now holds the frame grid.
        shadowOf(activity.mpopup.getContentView().<GridView>findViewById(R.id.gridView1)).performItemClick(2);
        assertEquals(10, activity.gv.getAdapter().getCount());
        // Frame 4 of category 2 opens Collage_SetPage_Four with Frametype 2 and shows
        // thum4_img_05, entries numbered from 1.
        Activity page = pickFrameAndOpenPage(activity, 4, Collage_SetPage_Four.class, 2);
        assertEquals(R.drawable.thum4_img_05, pageFrame(page));
        assertFalse(activity.mpopup3.isShowing());
        // A completed pick closes both popups, not just the frame grid.
        assertFalse(activity.mpopup.isShowing());
    }

    @Test
    public void singleFramesOpensThePickedFrameOnThePage() throws Exception {
        MainActivity activity = startFromLauncher();
        clickRow(activity, 2);
        assertTrue(activity.popupsingle.isShowing());

        // Single frames also send Frametype 2; pick 7 shows thum1_img_08.
        Activity page = pickFrameAndOpenPage(activity, 7, Collage_SetPage_one.class, 2);
        assertEquals(R.drawable.thum1_img_08, pageFrame(page));
        assertFalse(activity.popupsingle.isShowing());
    }

    @Test
    public void filmStripsOpenThePageForEachRangeOfPicks() throws Exception {
        MainActivity activity = startFromLauncher();
        // Picks 2, 3 and 9 sit at the ranges' edges: 2 is the last for Film_SetPage_one, 3 the
        // first for Film_SetPage_Two.
        int[] frames = {2, 3, 9};
        Class<?>[] pages = {Film_SetPage_one.class, Film_SetPage_Two.class, Film_SetPage_Three.class};
        int[] images = {R.drawable.thum3, R.drawable.thum4, R.drawable.thum10};
        for (int i = 0; i < frames.length; i++) {
            // A pick closes the popup, so the row is clicked again on every pass.
            clickRow(activity, 3);
            // Captured before the pick so the check after it targets the window that was shown.
            PopupWindow grid = activity.popupfilmsingle;
            assertTrue(grid.isShowing());

            // Film pages get Frametype 3, and the drawable is the pick plus one, e.g. pick 9 gives
            // thum10.
            Activity page = pickFrameAndOpenPage(activity, frames[i], pages[i], 3);
            assertEquals(images[i], pageFrame(page));
            assertFalse(grid.isShowing());
        }
    }

    @Test
    public void freeCollagesAddsEachReturnedPhotoAndNothingOnCancel() throws Exception {
        MainActivity home = startFromLauncher();
        clickRow(home, 1);
        // Row 1 starts FreeCollage at once, with no popup or delay.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FreeCollage.class.getName(), started.getComponent().getClassName());

        FreeCollage activity = Robolectric.buildActivity(FreeCollage.class, started).setup().get();
        LinearLayout area = activity.findViewById(R.id.photos);
        int[] photos = {R.drawable.thum1, R.drawable.thum2};
        for (int photo : photos) {
            activity.findViewById(R.id.add_photo).performClick();
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
            assertEquals("image/*", request.intent.getType());
            // Answering with a resource Uri lets shownResource compare ids later.
            Uri picked = Uri.parse("android.resource://" + PACKAGE + "/" + photo);
            // receiveResult delivers to onActivityResult with the request code of the matching
            // started intent.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        }
        assertShows(area, photos);

        activity.findViewById(R.id.add_photo).performClick();
        // A cancel with null data must leave the two photos unchanged.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertShows(area, photos);
    }

    private static void assertShows(LinearLayout area, int[] photos) {
        // Children must appear in the order results arrived.
        assertEquals(photos.length, area.getChildCount());
        for (int i = 0; i < photos.length; i++) {
            assertEquals(photos[i], shownResource((ImageView) area.getChildAt(i)));
        }
    }

    @Test
    public void backOpensTheExitDialogWhoseButtonsRateShareShowMoreAndFinish() throws Exception {
        MainActivity activity = startFromLauncher();
        // Back must open the exit dialog rather than finish.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Each click starts one intent, read off the queue right after so buttons can't be mixed
        // up.
        dialog.findViewById(R.id.rate_us).performClick();
        assertViewed(activity, "market://details?id=" + PACKAGE);
        dialog.findViewById(R.id.shareapp).performClick();
        assertShareChooser(activity);
        dialog.findViewById(R.id.more_app).performClick();
        assertViewed(activity, "https://play.google.com/store/apps/developer?id=Example+Developer");
        // no_thanks finishes the activity and also dismisses the dialog.
        dialog.findViewById(R.id.no_thanks).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void optionsMenuSharesShowsPagesAndFallsBackToTheWebListing() throws Exception {
        MainActivity activity = startFromLauncher();
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));

        activity.onOptionsItemSelected(menu.findItem(R.id.shareap));
        assertShareChooser(activity);
        activity.onOptionsItemSelected(menu.findItem(R.id.privacy));
        assertViewed(activity, "http://privacy-policy.example/policy.html");
        activity.onOptionsItemSelected(menu.findItem(R.id.more));
        assertViewed(activity, "https://play.google.com/store/apps/developer?id=Example+Developer");

        // No app takes market: here, only the browser takes the web listing.
        String web = "http://play.google.com/store/apps/details?id=" + PACKAGE;
        // With activity checks on, an intent nothing resolves throws instead of being recorded;
        // only the browser is registered, for the http listing, so the market intent fails and
        // MainActivity's fallback is what gets recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser());
        assertEquals("Rate Us", menu.findItem(R.id.rate).getTitle().toString());
        activity.onOptionsItemSelected(menu.findItem(R.id.rate));
        assertViewed(activity, web);
    }

    private static ResolveInfo browser() {
        // A ResolveInfo with just a package and class name lets the intent resolve; the names are
        // arbitrary.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        return browser;
    }

    private static void assertViewed(MainActivity activity, String uri) {
        // Consumes the next started intent and matches its action and data string exactly.
        Intent viewed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals(uri, viewed.getDataString());
    }

    private static void assertShareChooser(MainActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The SEND intent rides in the chooser's EXTRA_INTENT; its text must be the https store
        // listing for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
