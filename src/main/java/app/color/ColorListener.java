package app.color;

/**
 * Receives the colour picked in a colour list or palette.
 */
public interface ColorListener {
    void onColorSelected(int color);
}
