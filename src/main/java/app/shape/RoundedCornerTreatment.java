/*
 * Draws a corner as an arc that starts at 180 degrees and sweeps 90, then a line to its end. Both
 * depend on size times interpolation, so interpolation 0 collapses the corner to a point.
 */
package app.shape;

import app.data.ResultKt;

public final class RoundedCornerTreatment extends ResultKt {
    @Override
    public final void getCornerPath(ShapePath shapePath, float interpolation, float size) {
        shapePath.addArc(0.0f, size * interpolation, 180.0f, 90.0f);
        double radius = size;
        double factor = interpolation;
        // Ends at (size × interpolation, 0), since sin 90° is 1 and sin 0° is 0.
        shapePath.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * radius * factor), (float) (Math.sin(Math.toRadians(0.0f)) * radius * factor));
    }
}
