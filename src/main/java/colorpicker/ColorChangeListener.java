package colorpicker;

/**
 * Told when the colour picked in a colour view changes.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
