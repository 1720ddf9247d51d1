/*
 * Feeds a grid from drawable resource ids: count is the array length, an item is the id itself,
 * its item id the position, and each cell is an ImageView showing that id.
 */
package imaginary.photomixphotocollagemaker.Adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter for the chooser popups: one cell for each drawable of the array, showing that
 * drawable. The cell position is the index MainActivity passes on as SelectedFrame.
 */
public class PopupAdapter extends BaseAdapter {

    private Activity activity;
    private int[] images;

    public PopupAdapter(Activity activity, int[] images) {
        super();
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Integer getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a cell the grid recycles; the cast holds since getView only ever returns
        // ImageViews.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(activity);
            image.setAdjustViewBounds(true);
        }
        // Set on every call, new or recycled, since a recycled cell still shows the drawable of
        // its last position.
        image.setImageResource(images[position]);
        return image;
    }
}
