package app.callbacks;

/** A drawing screen, told of the brush transparency chosen in its panel. */
public interface BrushTransparencyCallback {
    void onTransparencyChanged(int transparency);
}
