/*
 * Runs the app's start screen: a four-row list whose taps open full-screen popup grids of frame
 * thumbnails, or open FreeCollage directly. After a short progress dialog, each grid launches an
 * editing page and passes the chosen frame as two integer extras. The collage route has two
 * levels: popup_one shows categories, and a tap there opens one of popup_two to popup_seven on top
 * of it. Each main-list tap also starts an interstitial ad load. The popup methods share the gv
 * field and keep their windows in fields, because the delayed launch step closes the windows
 * through those fields. The class also asks for storage permissions at startup, replaces the back
 * action with an exit dialog, and handles the options menu.
 */
package imaginary.photomixphotocollagemaker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import imaginary.photomixphotocollagemaker.Adapters.PopupAdapter;

import java.util.ArrayList;

public class MainActivity extends Activity {
    /**
     * Request code used only by mayRequestwrite and mayrequestread. onRequestPermissionsResult
     * reacts only to code 23, so results that come back under this code show no toast.
     */
    private static final int STORAGE_PERMISSION_CODE = 1;
    private ListView listview;
    private GridviewAdapter mAdapter;
    /**
     * Filled by prepareList. Its size sets the number of rows in the main list, and its order must
     * match the switch in the onCreate listener: 0 collage, 1 free collage, 2 single frames, 3
     * film strips.
     */
    private ArrayList<String> listTitle;
    /**
     * Drawable ids for each row, parallel to listTitle. GridviewAdapter draws these images only,
     * so the titles never reach the screen.
     */
    private ArrayList<Integer> listImage;
    /**
     * Window handles for the open popups. mpopup is popup_one's category grid, mpopup1 to mpopup6
     * belong to popup_two to popup_seven, and popupsingle and popupfilmsingle belong to the other
     * two grids. The delayed launch steps dismiss through these fields, so a field must still
     * refer to the window being closed when the two-second delay ends.
     */
    PopupWindow filmmpopup3, filmmpopup1, filmmpopup2, filmmpopup, popupfilmsingle, popupsingle, mpopup, mpopup1, mpopup2, mpopup3, mpopup4, mpopup5, mpopup6;
    /**
     * Reassigned by every popup method to the grid it just built. Once a nested popup opens, gv
     * refers to the inner grid, and the outer grid keeps working only through its own listener.
     */
    GridView gv;
    /**
     * Ten film-strip thumbnails for popup_film_single. The tapped index becomes SelectedFrame and
     * also chooses the film page: indexes 0 to 2, 3 to 6 and 7 to 9 each go to a different page.
     */
    static int CategoryFilm[] = {R.drawable.thum1, R.drawable.thum2, R.drawable.thum3, R.drawable.thum4,R.drawable.thum5, R.drawable.thum6, R.drawable.thum7,
            R.drawable.thum8, R.drawable.thum9, R.drawable.thum10};
    /**
     * Six category thumbnails for popup_one. Entry i is the first image of the frame array that
     * index opens: 0 is Frames_Two[0], 3 is Frames_Five[0], 5 is Frames_Seven[0]. Reordering this
     * array without changing the switch in popup_one would show one category's picture but open
     * another's frames.
     */
    int CategoryFrame[] = {R.drawable.thum2_img_01, R.drawable.thum3_img_01, R.drawable.thum4_img_01, R.drawable.thum5_img_1, R.drawable.thum6_img_01, R.drawable.thum7_img_1};
    /**
     * Each Frames_ array holds ten thumbnails, one per grid cell. The click switches in popup_two
     * to popup_seven handle positions 0 to 9, which matches this length, so any added entry would
     * need a matching case.
     */
    static int Frames_Two[] = {R.drawable.thum2_img_01, R.drawable.thum2_img_02, R.drawable.thum2_img_03, R.drawable.thum2_img_04, R.drawable.thum2_img_05, R.drawable.thum2_img_06, R.drawable.thum2_img_07, R.drawable.thum2_img_08, R.drawable.thum2_img_09, R.drawable.thum2_img_10};
    static int Frames_Three[] = {R.drawable.thum3_img_01, R.drawable.thum3_img_02, R.drawable.thum3_img_03, R.drawable.thum3_img_04, R.drawable.thum3_img_05, R.drawable.thum3_img_06, R.drawable.thum3_img_07, R.drawable.thum3_img_08, R.drawable.thum3_img_09, R.drawable.thum3_img_10};
    static int Frames_Four[] = {R.drawable.thum4_img_01, R.drawable.thum4_img_02, R.drawable.thum4_img_03, R.drawable.thum4_img_04, R.drawable.thum4_img_05, R.drawable.thum4_img_06, R.drawable.thum4_img_07, R.drawable.thum4_img_08, R.drawable.thum4_img_09, R.drawable.thum4_img_10};
    static int Frames_Five[] = {R.drawable.thum5_img_1, R.drawable.thum5_img_2, R.drawable.thum5_img_3, R.drawable.thum5_img_4, R.drawable.thum5_img_5, R.drawable.thum5_img_6, R.drawable.thum5_img_7, R.drawable.thum5_img_8, R.drawable.thum5_img_9, R.drawable.thum5_img_10};
    static int Frames_Six[] = {R.drawable.thum6_img_01, R.drawable.thum6_img_02, R.drawable.thum6_img_03, R.drawable.thum6_img_04, R.drawable.thum6_img_05, R.drawable.thum6_img_06, R.drawable.thum6_img_07, R.drawable.thum6_img_08, R.drawable.thum6_img_09, R.drawable.thum6_img_10};
    static int Frames_Seven[] = {R.drawable.thum7_img_1, R.drawable.thum7_img_2, R.drawable.thum7_img_3, R.drawable.thum7_img_4, R.drawable.thum7_img_5, R.drawable.thum7_img_6, R.drawable.thum7_img_7, R.drawable.thum7_img_8, R.drawable.thum7_img_9, R.drawable.thum7_img_10};
    /**
     * Ten single-frame thumbnails for popup_single. Any selection there opens Collage_SetPage_one
     * with Frametype 2, the main-list row index.
     */
    static int Frame_single[] = {R.drawable.thum1_img_01, R.drawable.thum1_img_02, R.drawable.thum1_img_03, R.drawable.thum1_img_04, R.drawable.thum1_img_05, R.drawable.thum1_img_06, R.drawable.thum1_img_07, R.drawable.thum1_img_08, R.drawable.thum1_img_09, R.drawable.thum1_img_10};
/**
 * Replaced with a new instance on every showFullAd call. showInterstitial reads whichever instance
 * the field holds when a load finishes.
 */
private InterstitialAd mInterstitialAd;
    /**
     * Starts at 0 and nothing in this class changes it, so onCreateOptionsMenu inflates the menu
     * every time.
     */
    private int navItemIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which returns null for the listview until this layout is
        // set.
        setContentView(R.layout.activity_main);


        prepareList();

        // The adapter holds the same list objects prepareList just built, so later changes to
        // those lists are reflected in the adapter.
        mAdapter = new GridviewAdapter(this, listTitle, listImage);

        listview = findViewById(R.id.listview);

        listview.setAdapter(mAdapter);

        // Runs on each creation of the activity, including recreation after rotation. If both
        // permissions are already granted, the system answers without a prompt and the result
        // handler still shows its toast.
        requestStoragePermission();




        // position is the row index from listTitle. Every handled case first starts an ad load and
        // then opens its screen without waiting, so an ad that loads later appears over whichever
        // screen is current at that moment.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {


                // Cases 2 and 3 pass their own position on, so single frames carry Frametype 2 and
                // film strips carry Frametype 3. Case 0 leaves Frametype to popup_one, which uses
                // the category index instead.
                switch (position) {

                    case 0:

                        // onItemClick already runs on the UI thread, so runOnUiThread executes
                        // this Runnable at once instead of queueing it. The ad load is therefore
                        // started before the popup is built.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showFullAd();
                                popup_one();
                            }
                        });
                        break;
                    case 1:

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showFullAd();
                                // The free collage route skips every frame popup and opens
                                // FreeCollage with no extras.
                                Intent intent = new Intent(MainActivity.this, FreeCollage.class);
                                startActivity(intent);
                            }
                        });
                        break;
                    case 2:

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showFullAd();
                                // Example: tapping Single Frames calls popup_single(Frame_single,
                                // 2), so every page opened from that grid receives Frametype 2.
                                popup_single(Frame_single, position);
                            }
                        });
                        break;

                    case 3:

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showFullAd();
                                // Example: tapping Film Strips calls
                                // popup_film_single(CategoryFilm, 3), so the film pages receive
                                // Frametype 3.
                                popup_film_single(CategoryFilm, position);
                            }
                        });
                        break;

                    // Any position other than 0 to 3 does nothing and starts no ad load.
                    default:
                        break;
                }
            }


        });


    }

    /**
     * Fills the two parallel lists. Each add to listTitle needs a matching add to listImage at the
     * same index. A fifth row would also need a new case in the onCreate switch, otherwise tapping
     * it would fall to the default and do nothing.
     */
    public void prepareList() {
        listTitle = new ArrayList<String>();
        listTitle.add("Collage Photos");
        listTitle.add("Free Collages");
        listTitle.add("Single Frames");
        listTitle.add("Film Strips");

        // Built in the same order as the titles, so index 2 pairs the single_frame image with
        // Single Frames.
        listImage = new ArrayList<Integer>();
        listImage.add(R.drawable.collages);

        listImage.add(R.drawable.free_collage);
        listImage.add(R.drawable.single_frame);
        listImage.add(R.drawable.film_strip);


    }

    /**
     * Row adapter for the main list. The count comes from listTitle and the image from listImage
     * at the same position, so the two lists must keep the same length and order.
     */
    public class GridviewAdapter extends BaseAdapter {

        /**
         * Used only to get the layout inflater in getView.
         */
        private Activity activity;
        private ArrayList<String> listTitle;
        private ArrayList<Integer> listImage;

        public GridviewAdapter(Activity activity, ArrayList<String> listTitle,
                               ArrayList<Integer> listImage) {
            super();
            this.listTitle = listTitle;
            this.listImage = listImage;
            this.activity = activity;

        }

        @Override
        public int getCount() {
            // The row count comes from the titles alone. If listImage were shorter, getView would
            // throw for the missing index.
            return listTitle.size();
        }

        @Override
        public String getItem(int position) {
            return listTitle.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. The click handler routes by position, so the ids play no
            // part in navigation.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder view;
            LayoutInflater inflator = activity.getLayoutInflater();

            if (convertView == null) {
                view = new ViewHolder();
                // Inflated with a null parent, so the inflater does not apply layout parameters
                // from the item's root element.
                convertView = inflator.inflate(R.layout.main_gridview_single_item, null);

                view.imgViewImage = convertView.findViewById(R.id.imageView1);
                // The tag carries the holder to later calls for this recycled view. The else
                // branch casts it back, so every row view must be created through this branch.
                convertView.setTag(view);
            } else {
                view = (ViewHolder) convertView.getTag();
            }

            // Set on every call, for recycled and new views alike, so a reused row never keeps the
            // previous row's image.
            view.imgViewImage.setImageResource(listImage.get(position));
            return convertView;
        }

        /**
         * Holds the looked-up views of one row so a recycled row needs no new lookup.
         */
        public class ViewHolder {
            public TextView txtViewTitle;
            public ImageView imgViewImage;
        }

    }

    /**
     * Shows the film-strip grid full screen. A tap stores Frame_type and the cell index in a
     * Bundle shared by all taps on this popup, shows a progress dialog for two seconds, then opens
     * one of three film pages chosen by the index and closes the popup.
     */
    public void popup_film_single(final int Cat_Frame[], final int Frame_type) {

        View popUpView = getLayoutInflater().inflate(R.layout.category_grid, null, false);
        // Created once per popup and captured by the click listener. Repeat taps overwrite the
        // same two keys instead of building a new Bundle.
        final Bundle b = new Bundle();

        // MATCH_PARENT on both axes makes the grid cover the whole window. The true argument makes
        // the popup focusable.
        popupfilmsingle = new PopupWindow(
                popUpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        // Uses the platform dialog animation when the popup shows and when it is dismissed.
        popupfilmsingle.setAnimationStyle(android.R.style.Animation_Dialog);

        // Centered with no x or y offset.
        popupfilmsingle.showAtLocation(popUpView, Gravity.CENTER, 0, 0);

        // The back TextView in category_grid closes only this popup, which leaves the main list
        // underneath.
        TextView back_to_dismiss = popUpView.findViewById(R.id.back);
        back_to_dismiss.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupfilmsingle.dismiss();
            }
        });


        // Replaces the shared gv field with this popup's grid. The listener set below stays
        // attached to this grid even after gv is reassigned.
        gv = popUpView.findViewById(R.id.gridView1);
        // PopupAdapter receives the array passed in, which is CategoryFilm from the main list.
        gv.setAdapter(new PopupAdapter(this, Cat_Frame));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {

                // Cases 0 to 9 all store the same two values: Frametype from the method argument
                // and SelectedFrame from the cell index. A position outside that range leaves the
                // Bundle unchanged.
                switch (position) {
                    case 0:
                        // Runs at once on the UI thread, so both keys are set before the progress
                        // dialog appears and before the delayed launch reads the Bundle.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 6:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 7:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 8:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 9:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    default:

                        break;


                }
                // The fourth argument, true, makes the dialog indeterminate. The title is empty,
                // so only the message shows.
                final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", "Theme Applying..", true);
                dialog.show();
                // Created with no arguments on the UI thread, so it posts to the main looper. That
                // lets the delayed Runnable close dialogs and start activities.
                final Handler handler = new Handler();
                // After 2000 ms the dialog closes and the target page opens. Each tap posts its
                // own Runnable, so two quick taps each lead to a launch.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        // The cell index picks the page: 0 to 2 open Film_SetPage_one, 3 to 6
                        // Film_SetPage_Two, and 7 to 9 Film_SetPage_Three. Example: the fifth
                        // cell, index 4, with Frame_type 3 sends Frametype 3 and SelectedFrame 4
                        // to Film_SetPage_Two.
                        if (position == 0) {
                            Intent in = new Intent(MainActivity.this, Film_SetPage_one.class);
                            // putExtras copies the Bundle's entries into the Intent at this
                            // moment, so a later tap that overwrites b does not change an Intent
                            // already sent.
                            in.putExtras(b);
                            startActivity(in);
                        }else if (position == 1) {
                            Intent in = new Intent(MainActivity.this, Film_SetPage_one.class);
                            in.putExtras(b);
                            startActivity(in);
                        }else if (position == 2) {
                            Intent in = new Intent(MainActivity.this, Film_SetPage_one.class);
                            in.putExtras(b);
                            startActivity(in);
                        }else if (position == 3) {
                            // Index 3 is the first index routed to the second film page. Moving
                            // this boundary changes which thumbnails open which page.
                            Intent in = new Intent(MainActivity.this, Film_SetPage_Two.class);
                            in.putExtras(b);
                            startActivity(in);
                        }else if (position == 4) {
                            Intent in = new Intent(MainActivity.this, Film_SetPage_Two.class);
                            in.putExtras(b);
                            startActivity(in);
                        }else if (position == 5) {
                            Intent in = new Intent(MainActivity.this, Film_SetPage_Two.class);
                            in.putExtras(b);
                            startActivity(in);
                        }else if (position == 6) {
                            Intent in = new Intent(MainActivity.this, Film_SetPage_Two.class);
                            in.putExtras(b);
                            startActivity(in);
                        }else if (position == 7) {
                            // Index 7 is the first index routed to the third film page.
                            Intent in = new Intent(MainActivity.this, Film_SetPage_Three.class);
                            in.putExtras(b);
                            startActivity(in);
                        }else if (position == 8) {
                            Intent in = new Intent(MainActivity.this, Film_SetPage_Three.class);
                            in.putExtras(b);
                            startActivity(in);
                        }else if (position == 9) {
                            Intent in = new Intent(MainActivity.this, Film_SetPage_Three.class);
                            in.putExtras(b);
                            startActivity(in);
                        }

                        // Runs for every index, even when no branch matched. The field is read
                        // when the delay ends, so it must still hold this window.
                        popupfilmsingle.dismiss();

                    }
                }, 2000);
            }
        });

    }

    /**
     * Follows the same show, grid and delayed-launch flow as popup_film_single, but every
     * selection opens Collage_SetPage_one. Example: with Frame_single and Frame_type 2, tapping
     * the third cell sends Frametype 2 and SelectedFrame 2.
     */
    public void popup_single(final int Cat_Frame[], final int Frame_type) {

        // Uses category_grid, the layout of popup_one and popup_film_single. The frame grids of
        // popup_two to popup_seven use popup_grid instead.
        View popUpView = getLayoutInflater().inflate(R.layout.category_grid, null, false);
        // One Bundle per popup, shared by every tap on it.
        final Bundle b = new Bundle();

        popupsingle = new PopupWindow(
                popUpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        // Same dialog animation as the other popups, for both showing and dismissing.
        popupsingle.setAnimationStyle(android.R.style.Animation_Dialog);

        popupsingle.showAtLocation(popUpView, Gravity.CENTER, 0, 0);


        // Closes this popup only, which returns the user to the main list.
        TextView back_to_dismiss = popUpView.findViewById(R.id.back);
        back_to_dismiss.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupsingle.dismiss();
            }
        });

        // gv now refers to this grid. Its listener keeps working through the captured Bundle and
        // Frame_type.
        gv = popUpView.findViewById(R.id.gridView1);
        gv.setAdapter(new PopupAdapter(this, Cat_Frame));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {

                // Cases 0 to 9 are identical, each storing Frame_type and the tapped index. They
                // differ only by the case label.
                switch (position) {
                    case 0:
                        // Runs synchronously, because the listener is already on the UI thread, so
                        // the keys are in place before the delayed launch is posted.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 6:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 7:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 8:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 9:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    // A position past 9 adds no keys to the Bundle.
                    default:

                        break;


                }
                // Indeterminate dialog with an empty title, shown on this activity while the delay
                // runs.
                final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", "Theme Applying..", true);
                dialog.show();
                final Handler handler = new Handler();
                // Nothing here branches on the index. Any tap, including one that set no keys,
                // opens Collage_SetPage_one after two seconds.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        Intent in = new Intent(MainActivity.this, Collage_SetPage_one.class);
                        in.putExtras(b);
                        startActivity(in);
                        // Dismissed after startActivity, so the popup stays visible until the new
                        // page has been requested.
                        popupsingle.dismiss();

                    }
                }, 2000);
            }
        });

    }


    /**
     * First level of the collage route. Shows the six CategoryFrame thumbnails, and on a tap opens
     * a second popup with that category's ten frames on top of this one. It builds no Bundle and
     * starts no activity; the nested popup does both and also dismisses mpopup.
     */
    public void popup_one() {

        View popUpView = getLayoutInflater().inflate(R.layout.category_grid, null, false);

        // Stored in mpopup because each nested popup closes it from its delayed launch step. If
        // popup_one ran again before that step, the newer window is the one that closes.
        mpopup = new PopupWindow(
                popUpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        // Same dialog animation as the nested popups opened over it.
        mpopup.setAnimationStyle(android.R.style.Animation_Dialog);

        mpopup.showAtLocation(popUpView, Gravity.CENTER, 0, 0);

        // gv is set here, then overwritten when a nested popup opens. This grid's listener stays
        // attached to the grid view itself, not to the field.
        gv = popUpView.findViewById(R.id.gridView1);


        // Closes the category grid and returns to the main list.
        TextView back_to_dismiss = popUpView.findViewById(R.id.back);
        back_to_dismiss.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {
                mpopup.dismiss();
            }
        });

        // The thumbnails come from CategoryFrame, so its order must match the case order in the
        // switch below.
        gv.setAdapter(new PopupAdapter(this, CategoryFrame));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {


                // The CategoryFrame index selects the frame popup: 0 opens popup_two with
                // Frames_Two, up to 5, which opens popup_seven with Frames_Seven. The index itself
                // becomes Frame_type, so Frames_Four pages receive Frametype 2.
                switch (position) {
                    case 0:

                        // position is final in the listener signature so this anonymous Runnable
                        // can capture it and pass it on as Frame_type.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                popup_two(Frames_Two, position);
                            }
                        });

                        break;

                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                popup_three(Frames_Three, position);
                            }
                        });
                        break;

                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                popup_four(Frames_Four, position);
                            }
                        });
                        break;

                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                popup_five(Frames_Five, position);
                            }
                        });
                        break;

                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                popup_six(Frames_Six, position);
                            }
                        });
                        break;

                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                popup_seven(Frames_Seven, position);
                            }
                        });
                        break;
                    // Any other position opens nothing.
                    default:
                        break;


                }


            }
        });
    }

    /**
     * Second-level grid for CategoryFrame index 0. A tap stores Frametype and SelectedFrame, and
     * after two seconds opens Collage_SetPage_Two and closes both this popup and the category
     * popup, so returning from that page lands on the main list.
     */
    public void popup_two(final int Cat_Frame[], final int Frame_type) {

        // popup_grid must contain views with the ids back and gridView1, as category_grid does. A
        // missing id makes findViewById return null and the listener setup below throw.
        View popUpView = getLayoutInflater().inflate(R.layout.popup_grid, null, false);
        // Shared by all taps on this popup. Each tap overwrites both keys.
        final Bundle b = new Bundle();

        // Opened on top of mpopup, which stays showing underneath.
        mpopup1 = new PopupWindow(
                popUpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        mpopup1.setAnimationStyle(android.R.style.Animation_Dialog);

        // Centered over the screen, covering the category grid below it.
        mpopup1.showAtLocation(popUpView, Gravity.CENTER, 0, 0);

        TextView back_to_dismiss = popUpView.findViewById(R.id.back);
        back_to_dismiss.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the inner popup closes, which leaves popup_one's category grid visible for
                // another choice.
                mpopup1.dismiss();
            }
        });


        // gv is replaced again, so it now refers to this inner grid.
        gv = popUpView.findViewById(R.id.gridView1);
        gv.setAdapter(new PopupAdapter(this, Cat_Frame));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {

                // Example: from popup_one's first category, Frame_type 0, tapping the last cell
                // stores Frametype 0 and SelectedFrame 9.
                switch (position) {
                    case 0:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 6:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 7:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 8:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    // Case 9 is the last cell handled. Each Frames_ array has ten entries, so
                    // indexes 0 to 9 cover every thumbnail.
                    case 9:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    default:

                        break;


                }

                // Same two-second progress dialog as the other grids, shown on the activity above
                // both popups.
                final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", "Theme Applying..", true);
                dialog.show();
                // Bound to the UI thread's looper because it is created in a click callback.
                final Handler handler = new Handler();
                // After the delay the page opens. Every tap posts its own Runnable, so each tap
                // leads to a launch.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        Intent in = new Intent(MainActivity.this, Collage_SetPage_Two.class);
                        in.putExtras(b);
                        startActivity(in);
                        // Both levels close: first this popup, then the category popup held in
                        // mpopup by popup_one. Both fields are read when the delay ends.
                        mpopup1.dismiss();
                        mpopup.dismiss();

                    }
                }, 2000);
            }
        });

    }

    /**
     * Same flow as popup_two for CategoryFrame index 1, using Frames_Three. It ends in
     * Collage_SetPage_Three, and its window is kept in mpopup2.
     */
    public void popup_three(final int Cat_Frame[], final int Frame_type) {

        // Uses the frame-grid layout shared by popup_two to popup_seven.
        View popUpView = getLayoutInflater().inflate(R.layout.popup_grid, null, false);
        final Bundle b = new Bundle();

        // Stored in mpopup2 so the back handler and the delayed launch can both dismiss it.
        mpopup2 = new PopupWindow(

                popUpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        mpopup2.setAnimationStyle(android.R.style.Animation_Dialog);

        mpopup2.showAtLocation(popUpView, Gravity.CENTER, 0, 0);
        // Closes only this popup, leaving the category grid open.
        TextView back_to_dismiss = popUpView.findViewById(R.id.back);
        back_to_dismiss.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {
                mpopup2.dismiss();
            }
        });


        // Replaces gv with this grid and binds it to Frames_Three through the Cat_Frame parameter.
        gv = popUpView.findViewById(R.id.gridView1);
        gv.setAdapter(new PopupAdapter(this, Cat_Frame));

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {

                // Example: Frame_type 1 and the first cell store Frametype 1 and SelectedFrame 0.
                switch (position) {
                    case 0:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 6:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 7:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 8:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 9:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    default:

                        break;


                }
                // Shown while the two-second delay runs.
                final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", "Theme Applying..", true);
                dialog.show();
                final Handler handler = new Handler();
                // After the delay the dialog closes and Collage_SetPage_Three starts with the
                // copied extras.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        Intent in = new Intent(MainActivity.this, Collage_SetPage_Three.class);
                        in.putExtras(b);
                        startActivity(in);
                        // Closes this popup and then the category popup, returning the screen to
                        // the main list behind the new page.
                        mpopup2.dismiss();
                        mpopup.dismiss();

                    }
                }, 2000);
            }
        });

    }

    /**
     * Same flow for CategoryFrame index 2, using Frames_Four. It ends in Collage_SetPage_Four, and
     * its window is kept in mpopup3.
     */
    public void popup_four(final int Cat_Frame[], final int Frame_type) {

        View popUpView = getLayoutInflater().inflate(R.layout.popup_grid, null, false);
        final Bundle b = new Bundle();


        // The focusable full-screen window is stored in mpopup3.
        mpopup3 = new PopupWindow(

                popUpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        mpopup3.setAnimationStyle(android.R.style.Animation_Dialog);

        mpopup3.showAtLocation(popUpView, Gravity.CENTER, 0, 0);


        TextView back_to_dismiss = popUpView.findViewById(R.id.back);
        back_to_dismiss.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns to popup_one's category grid.
                mpopup3.dismiss();
            }
        });


        // The grid shows the Frames_Four thumbnails passed in as Cat_Frame.
        gv = popUpView.findViewById(R.id.gridView1);
        gv.setAdapter(new PopupAdapter(this, Cat_Frame));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {

                // Example: tapping cell 7 stores Frametype 2 and SelectedFrame 7.
                switch (position) {
                    case 0:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 6:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 7:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 8:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 9:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    default:

                        break;


                }
                // Progress dialog for the two-second wait before the launch.
                final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", "Theme Applying..", true);
                dialog.show();
                final Handler handler = new Handler();
                // Every tap posts its own delayed launch of Collage_SetPage_Four.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        Intent in = new Intent(MainActivity.this, Collage_SetPage_Four.class);
                        in.putExtras(b);
                        startActivity(in);
                        // Both levels close after the page has been started.
                        mpopup3.dismiss();
                        mpopup.dismiss();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Same flow for CategoryFrame index 3, using Frames_Five. It ends in Collage_SetPage_Five, and
     * its window is kept in mpopup4.
     */
    public void popup_five(final int Cat_Frame[], final int Frame_type) {

        View popUpView = getLayoutInflater().inflate(R.layout.popup_grid, null, false);
        final Bundle b = new Bundle();

        // Stored in mpopup4, the field the delayed step dismisses.
        mpopup4 = new PopupWindow(

                popUpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        mpopup4.setAnimationStyle(android.R.style.Animation_Dialog);

        mpopup4.showAtLocation(popUpView, Gravity.CENTER, 0, 0);


        TextView back_to_dismiss = popUpView.findViewById(R.id.back);
        back_to_dismiss.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {
                mpopup4.dismiss();
            }
        });

        // This grid is bound to Frames_Five through the Cat_Frame parameter.
        gv = popUpView.findViewById(R.id.gridView1);
        gv.setAdapter(new PopupAdapter(this, Cat_Frame));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {

                // Example: tapping cell 6 stores Frametype 3 and SelectedFrame 6.
                switch (position) {
                    case 0:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 6:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 7:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 8:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 9:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    default:

                        break;


                }
                // Same indeterminate dialog used by every grid.
                final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", "Theme Applying..", true);
                dialog.show();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        // Frames_Five selections always go to Collage_SetPage_Five, whatever the
                        // cell index.
                        Intent in = new Intent(MainActivity.this, Collage_SetPage_Five.class);
                        in.putExtras(b);
                        startActivity(in);
                        // mpopup4 closes first, then the category popup mpopup.
                        mpopup4.dismiss();
                        mpopup.dismiss();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Same flow for CategoryFrame index 4, using Frames_Six. It ends in Collage_SetPage_Six, and
     * its window is kept in mpopup5.
     */
    public void popup_six(final int Cat_Frame[], final int Frame_type) {

        View popUpView = getLayoutInflater().inflate(R.layout.popup_grid, null, false);
        final Bundle b = new Bundle();

        // Stored in mpopup5 for the back handler and the delayed launch.
        mpopup5 = new PopupWindow(

                popUpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        mpopup5.setAnimationStyle(android.R.style.Animation_Dialog);

        mpopup5.showAtLocation(popUpView, Gravity.CENTER, 0, 0);


        TextView back_to_dismiss = popUpView.findViewById(R.id.back);
        back_to_dismiss.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {
                mpopup5.dismiss();
            }
        });
        // Binds this grid to Frames_Six and makes gv refer to it.
        gv = popUpView.findViewById(R.id.gridView1);
        gv.setAdapter(new PopupAdapter(this, Cat_Frame));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {

                // Example: tapping cell 1 stores Frametype 4 and SelectedFrame 1.
                switch (position) {
                    case 0:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 6:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 7:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 8:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 9:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    default:

                        break;


                }
                // Shown while the launch waits two seconds.
                final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", "Theme Applying..", true);
                dialog.show();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        // Any tap on this grid opens Collage_SetPage_Six.
                        Intent in = new Intent(MainActivity.this, Collage_SetPage_Six.class);
                        in.putExtras(b);
                        startActivity(in);
                        // Closes both levels, so returning from the page shows the main list.
                        mpopup5.dismiss();
                        mpopup.dismiss();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Same flow for CategoryFrame index 5, the last category, using Frames_Seven. It ends in
     * Collage_SetPage_Seven, and its window is kept in mpopup6.
     */
    public void popup_seven(final int Cat_Frame[], final int Frame_type) {

        View popUpView = getLayoutInflater().inflate(R.layout.popup_grid, null, false);
        final Bundle b = new Bundle();

        // Stored in mpopup6 so the later steps can close it.
        mpopup6 = new PopupWindow(

                popUpView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true);

        mpopup6.setAnimationStyle(android.R.style.Animation_Dialog);

        mpopup6.showAtLocation(popUpView, Gravity.CENTER, 0, 0);
        // The back view is looked up in popup_grid, as in the other nested popups.
        TextView back_to_dismiss = popUpView.findViewById(R.id.back);
        back_to_dismiss.setOnClickListener(new TextView.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Leaves the category grid from popup_one open behind this popup.
                mpopup6.dismiss();

            }
        });

        // Binds this grid to Frames_Seven and makes gv refer to it.
        gv = popUpView.findViewById(R.id.gridView1);
        gv.setAdapter(new PopupAdapter(this, Cat_Frame));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {

                // Example: tapping cell 9 stores Frametype 5 and SelectedFrame 9.
                switch (position) {
                    case 0:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 3:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 5:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 6:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 7:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 8:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    case 9:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                b.putInt("Frametype", Frame_type);
                                b.putInt("SelectedFrame", position);
                            }
                        });
                        break;


                    default:

                        break;


                }
                // Two-second indeterminate dialog before the page opens.
                final ProgressDialog dialog = ProgressDialog.show(MainActivity.this, "", "Theme Applying..", true);
                dialog.show();
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        // Every selection here opens Collage_SetPage_Seven.
                        Intent in = new Intent(MainActivity.this, Collage_SetPage_Seven.class);
                        in.putExtras(b);
                        startActivity(in);
                        // Both levels close after the launch request.
                        mpopup6.dismiss();
                        mpopup.dismiss();
                    }
                }, 2000);
            }
        });

    }


    /**
     * Returns true only when both read and write storage are granted. Either one missing gives
     * false.
     */
    private boolean isReadStorageAllowed() {
        // ContextCompat.checkSelfPermission works on every API level, so no version check is
        // needed here, unlike in mayRequestwrite.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The write result is checked separately because the two permissions can be granted
        // independently.
        int resultstore = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED && resultstore == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission() {

        // Whatever this check returns, the request that follows asks for read and write storage
        // together under code 23. That is the code onRequestPermissionsResult matches, and only
        // the first grant result, the read permission, decides which toast appears.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block
        }
        //And finally ask for the permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},23);

    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == 23) {


            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Displaying a toast
                Toast.makeText(this, "Permission granted", Toast.LENGTH_LONG).show();
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * Returns true at once below API 23, where runtime permissions do not exist, or when write
     * access is already held. Otherwise it starts a request under STORAGE_PERMISSION_CODE and
     * returns false, and the outcome arrives later through onRequestPermissionsResult.
     */
    private boolean mayRequestwrite() {
        // Activity.checkSelfPermission and requestPermissions exist only from API 23, so this
        // version check must guard them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            // Both branches send the same request, so the rationale answer does not change what
            // happens.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            }
            // false means the request is pending, not that it was denied.
            return false;
        }
        // Below API 23, permissions declared in the manifest are granted at install.
        return true;
    }

    /**
     * Same flow as mayRequestwrite for READ_EXTERNAL_STORAGE, with the same request code. A result
     * handler cannot tell the two requests apart by code alone.
     */
    private boolean mayrequestread() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            // As in the write variant, both branches issue the same single-permission request.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            }
            // The result of the request arrives asynchronously, after this method has returned.
            return false;
        }
        return true;
    }

    /**
     * Replaces the default back action. super is not called, so the activity closes only through
     * the no_thanks option, and each back press builds and shows a new dialog.
     */
    @Override
    public void onBackPressed() {
        // Plain Dialog tied to this activity. The no_thanks listener captures it so it can dismiss
        // it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the popup_text layout draw its own shape without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_text);

        // All four ids must exist in popup_text. A missing one returns null, and its
        // setOnClickListener call below would throw.
        ImageView rate_us = dialog.findViewById(R.id.rate_us);
        ImageView more_app = dialog.findViewById(R.id.more_app);
        ImageView shareapp = dialog.findViewById(R.id.shareapp);
        ImageView no_thanks = dialog.findViewById(R.id.no_thanks);



        // The dialog stays open while the store page is shown, so the user can come back and
        // choose again.
        rate_us.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tries the store app's URI scheme first. If no activity handles it,
                // ActivityNotFoundException triggers the web page fallback for the same package
                // name.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });

        // Sharing keeps the dialog open and leaves the activity running.
        shareapp.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // share.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Shares whatever text Glob.package_name holds. The chooser asks the user to pick
                // the receiving app each time.
                shareIntent.putExtra(Intent.EXTRA_TEXT, Glob.package_name);
                startActivity(Intent.createChooser(shareIntent, "Share App using"));
            }
        });

        // Opens the developer page through ACTION_VIEW in whichever app handles the URI.
        more_app.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The URI is fixed and does not depend on this app's package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                Intent playstore = new Intent(Intent.ACTION_VIEW, uri);
                MainActivity.this.startActivity(playstore);

            }
        });

        // The only path in the dialog that ends the activity.
        no_thanks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Dismissing before finish closes the dialog window while its activity is still
                // alive.
                dialog.dismiss();
                MainActivity.this.finish();

            }
        });

        dialog.show();
    }


    /**
     * The menu is inflated on every call because navItemIndex stays 0. Returning true makes the
     * menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (this.navItemIndex == 0) {
            // R.menu.main supplies the ids that onOptionsItemSelected compares.
            getMenuInflater().inflate(R.menu.main, menu);
        }


        // Returned outside the if, so the menu is reported as shown even if nothing was inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids are compared in order. Any item that is not shareap, privacy or more falls through
        // to the last branch.
        int id = item.getItemId();

        // Same share intent as the exit dialog's share option.
        if (id == R.id.shareap) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, Glob.package_name);
            startActivity(Intent.createChooser(shareIntent, "Share App using"));

            return true;
        } else if (id == R.id.privacy) {
            Uri uri = Uri.parse("http://privacy-policy.example/policy.html");
            Intent pripol = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(pripol);

            return true;
        } else if (id == R.id.more) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
            Intent playstore = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(playstore);


            return true;
        } else {
            // Any other item opens the app's store page, with the same store-then-web fallback as
            // rate_us, before the base class handles it.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

            // Returns the base Activity's result instead of true for these unmatched items.
            return super.onOptionsItemSelected(item);
        }


    }
    /**
     * Creates a new InterstitialAd on each call, loads a request for the unit id in the
     * interstitial_full_screen string, and shows the ad from onAdLoaded. The ad therefore appears
     * whenever loading finishes, not at the moment of the call.
     */
    private void showFullAd() {
        // A fresh instance each time, so an earlier instance's load can still finish and call
        // showInterstitial.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from string resources, so it can change without editing this code.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The default builder adds no targeting or test settings.
        mInterstitialAd.loadAd(adRequest2);

        // Loading completes asynchronously, so a listener attached right after loadAd still
        // receives onAdLoaded.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /**
     * Shows the ad held in mInterstitialAd only if it has finished loading.
     */
    private void showInterstitial() {
        // The field is read when the callback fires. Normally that is the instance whose load just
        // finished, unless a newer showFullAd call has already replaced it, in which case the
        // newer, unloaded ad fails this check and nothing shows.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

}
