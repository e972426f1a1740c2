/*
 * Reports a new scale factor to whoever implements it.
 */
package app.taptarget;

public interface ScaleChangeListener {
    void onScaleChanged(float scaleFactor);
}
