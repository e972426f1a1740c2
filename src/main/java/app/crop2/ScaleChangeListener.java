package app.crop2;

/**
 * Called with the new scale factor after the scale changes.
 */
public interface ScaleChangeListener {
    void onScaleChanged(float scaleFactor);
}
