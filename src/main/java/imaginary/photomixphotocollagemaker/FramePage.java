/*
 * Shows one drawable full screen: each subclass fixes the array through its constructor, and
 * onCreate indexes it with the intent's SelectedFrame.
 */
package imaginary.photomixphotocollagemaker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * A page opened from a MainActivity chooser: it shows the frame at SelectedFrame in the frame
 * set that its chooser offered.
 */
public abstract class FramePage extends Activity {
    private final int[] frames;

    FramePage(int[] frames) {
        this.frames = frames;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView frame = new ImageView(this);
        // A missing extra gives index 0; an index past the array's end throws.
        frame.setImageResource(frames[getIntent().getIntExtra("SelectedFrame", 0)]);
        setContentView(frame);
    }
}
