/*
 * Immutable pair of x and y offsets with a long timestamp, all set once by the constructor.
 */
package geometry;

public final class TimedPoint {
    public final float offsetX;

    public final long timestamp;
    
    public final float offsetY;

    public TimedPoint(float offsetX, float offsetY, long timestamp) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.timestamp = timestamp;
    }
}
