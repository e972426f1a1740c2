package app.shape;

/**
 * EdgeTreatment.isTriangle returns true only for instances of this class. The kind passed up is 0,
 * so the kind-switching callbacks take their case-0 branches.
 */
public final class TriangleEdgeTreatment extends EdgeTreatment {
    public final float height;

    public TriangleEdgeTreatment(float size) {
        super(0);
        // For size 10 the stored height is 9.999, and the triangle is built from that value.
        this.height = size - 0.001f;
    }

    @Override
    public final void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float size = this.height;
        // The diagonal is height times √2. Half of it is the horizontal distance from center to
        // each base corner.
        float diagonal = (float) (Math.sqrt(2.0d) * size);
        float halfDiagonal = diagonal / 2.0f;
        double halfDiagonalSquared = Math.pow(halfDiagonal, 2.0d);
        double remainder = Math.pow(size, 2.0d) - halfDiagonalSquared;

        // offsetY works out equal to halfDiagonal, height/√2. For height 10 the path runs from
        // (center - 7.07, 2.93) to apex (center, -4.14) to (center + 7.07, 2.93).
        float offsetY = (float) Math.sqrt(remainder);
        float topY = -((float) ((Math.sqrt(2.0d) * size) - size));

        shapePath.addArc(center - halfDiagonal, offsetY + topY, 270.0f, 0.0f);
        shapePath.lineTo(center, topY);
        shapePath.lineTo(center + halfDiagonal, topY + offsetY);
    }
}
