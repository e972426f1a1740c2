package colorpicker;

/** A view the user picks a colour in. */
public interface ColorSource {
    int getSelectedColor();
}
