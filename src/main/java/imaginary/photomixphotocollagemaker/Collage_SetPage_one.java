/*
 * Fixes FramePage to Frame_single; SelectedFrame 7 shows thum1_img_08.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Single frame page, opened from popup_single.
 */
public class Collage_SetPage_one extends FramePage {
    public Collage_SetPage_one() {
        super(MainActivity.Frame_single);
    }
}
