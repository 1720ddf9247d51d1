/*
 * Fixes FramePage to Frames_Six, so the picked index selects from that array.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Collage page for Frames_Six, opened from popup_six.
 */
public class Collage_SetPage_Six extends FramePage {
    public Collage_SetPage_Six() {
        super(MainActivity.Frames_Six);
    }
}
