package stroke;

/**
 * A point of a brush stroke: position x, y and pressure.
 */
public final class StrokePoint {
    public float x;
    public float y;
    public float pressure;

    public float distanceTo(StrokePoint other) {
        float dx = other.x - x;
        float dy = other.y - y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public void set(StrokePoint other) {
        x = other.x;
        y = other.y;
        pressure = other.pressure;
    }
}
