package app.callbacks;

/** A drawing screen, told of the brush transparency chosen in its panel. */
public interface EditorCallback2 {
    void onTransparencyChanged(int transparency);
}
