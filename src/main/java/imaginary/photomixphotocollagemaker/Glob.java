package imaginary.photomixphotocollagemaker;

/**
 * Values shared by the app's screens.
 */
public class Glob {
    /** The app's store link, sent as the text of both Share actions. */
    public static String package_name = "https://play.google.com/store/apps/details?id=imaginary.photomixphotocollagemaker";
}
