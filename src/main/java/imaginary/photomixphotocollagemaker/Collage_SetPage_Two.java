/*
 * Fixes FramePage to Frames_Two, so the picked index selects from that array.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Collage page for Frames_Two, opened from popup_two.
 */
public class Collage_SetPage_Two extends FramePage {
    public Collage_SetPage_Two() {
        super(MainActivity.Frames_Two);
    }
}
