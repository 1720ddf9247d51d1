/*
 * Indexes CategoryFilm by the raw pick: pick 9 shows thum10.
 */
package imaginary.photomixphotocollagemaker;

/**
 * Film strip page for picks 7 to 9 of popup_film_single.
 */
public class Film_SetPage_Three extends FramePage {
    public Film_SetPage_Three() {
        super(MainActivity.CategoryFilm);
    }
}
