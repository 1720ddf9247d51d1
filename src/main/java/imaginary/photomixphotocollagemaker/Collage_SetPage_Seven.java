/*
 * Fixes FramePage to Frames_Seven, so the picked index selects from that array.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Collage page for Frames_Seven, opened from popup_seven.
 */
public class Collage_SetPage_Seven extends FramePage {
    public Collage_SetPage_Seven() {
        super(MainActivity.Frames_Seven);
    }
}
