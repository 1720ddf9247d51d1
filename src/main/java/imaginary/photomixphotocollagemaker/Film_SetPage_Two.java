/*
 * Indexes CategoryFilm by the raw pick, not rebased to its range: pick 3 shows thum4.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Film strip page for picks 3 to 6 of popup_film_single.
 */
public class Film_SetPage_Two extends FramePage {
    public Film_SetPage_Two() {
        super(MainActivity.CategoryFilm);
    }
}
