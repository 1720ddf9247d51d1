/*
 * Indexes CategoryFilm by SelectedFrame, the same array the other two film pages use.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Film strip page for picks 0 to 2 of popup_film_single.
 */
public class Film_SetPage_one extends FramePage {
    public Film_SetPage_one() {
        super(MainActivity.CategoryFilm);
    }
}
