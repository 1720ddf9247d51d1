/*
 * Appends one ImageView per returned image to the photos layout, in the order results arrive;
 * views are only ever added.
 */
package imaginary.photomixphotocollagemaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Collage of the user's own photos, with no frame. Add Photo asks the system for an image, and
 * each image that comes back is added to the photos area.
 */
public class FreeCollage extends Activity {
    /**
     * Request code matched in onActivityResult, so results for other request codes add nothing.
     */
    private static final int PICK_PHOTO = 1;
    private LinearLayout photos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_collage);

        // Kept in a field because onActivityResult adds to it later.
        photos = findViewById(R.id.photos);

        findViewById(R.id.add_photo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                // The MIME filter lets the picker offer only images.
                pick.setType("image/*");
                startActivityForResult(pick, PICK_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick comes back without RESULT_OK and adds nothing.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            // Every OK result gets a new view, so the same image picked twice appears twice.
            ImageView photo = new ImageView(this);
            // Lets the view take the photo's aspect ratio instead of a fixed box.
            photo.setAdjustViewBounds(true);
            photo.setImageURI(data.getData());
            photos.addView(photo);
        }
    }
}
