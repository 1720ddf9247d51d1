/*
 * Fixes FramePage to the Frames_Five array, which SelectedFrame then indexes.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Collage page for Frames_Five, opened from popup_five.
 */
public class Collage_SetPage_Five extends FramePage {
    public Collage_SetPage_Five() {
        super(MainActivity.Frames_Five);
    }
}
