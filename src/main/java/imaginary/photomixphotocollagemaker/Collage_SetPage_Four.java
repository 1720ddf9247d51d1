/*
 * Fixes FramePage to Frames_Four; SelectedFrame 4 shows thum4_img_05.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Collage page for Frames_Four, opened from popup_four.
 */
public class Collage_SetPage_Four extends FramePage {
    public Collage_SetPage_Four() {
        super(MainActivity.Frames_Four);
    }
}
