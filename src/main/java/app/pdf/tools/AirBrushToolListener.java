package app.pdf.tools;

/** Marks a screen whose option grid (MultiTypeAdapter) reports back to it, as the merge screen's does. */
public interface AirBrushToolListener {
}
