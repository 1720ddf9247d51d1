/*
 * Fixes FramePage to Frames_Three, so the picked index selects from that array.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Collage page for Frames_Three, opened from popup_three.
 */
public class Collage_SetPage_Three extends FramePage {
    public Collage_SetPage_Three() {
        super(MainActivity.Frames_Three);
    }
}
