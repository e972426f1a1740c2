/*
 * Turns an SVG-style elliptical arc into cubic Bezier curves appended to an Android Path.
 * addSvgArc maps both endpoints into a frame where the ellipse is unrotated with unit radii and
 * finds the center there. It measures the start angle and sweep in that frame, maps the center
 * back, and then emits one cubicTo for each slice of at most 45 degrees. The path's current point
 * should already be (startX, startY), since cubicTo continues from it and no moveTo is issued.
 */
package app.recycler.adapters;

import android.graphics.Path;

public final class PathArcs {

  /**
   * Appends the elliptical arc from (startX, startY) to (endX, endY) to the path as cubic Bezier segments.
   */
  public static void addSvgArc(Path path,
                        final float startX, final float startY,
                        float endX, float endY,
                        float radiiX, float radiiY, float angle,
                        boolean largeArcFlag, boolean sweepFlag) {

    // angle is in degrees. Its cosine and sine rotate points by -angle on the way into the unit
    // frame and by +angle on the way back.
    final double angleRad = Math.toRadians(angle);
    final double cosAngle = Math.cos(angleRad);
    final double sinAngle = Math.sin(angleRad);
    double x0 = startX;
    double y0 = startY;
    double rX = radiiX;
    double rY = radiiY;

    // Treat the ellipse as if it's not rotated and has unit radii
    final double startXRot = (y0 * sinAngle + x0 * cosAngle) / rX;
    final double negStartX = -startX;
    final double startYRot = (y0 * cosAngle + negStartX * sinAngle) / rY;
    final double endXd = endX;
    final double endYd = endY;
    final double endXRot = (endYd * sinAngle + endXd * cosAngle) / rX;
    final double negEndX = -endX;
    final double endYRot = (endYd * cosAngle + negEndX * sinAngle) / rY;

    final double dX = startXRot - endXRot;
    final double dY = startYRot - endYRot;
    final double midX = (startXRot + endXRot) / 2.0;
    final double midY = (startYRot + endYRot) / 2.0;

    final double dLenSq = dY * dY + dX * dX;
    // Identical endpoints define no arc, so nothing is appended.
    if (dLenSq == 0.0) {
      return;
    }
    // In the unit frame the center sits off the chord midpoint by sqrt(1 - L²/4) along the
    // perpendicular, with L² = dLenSq. d times dLenSq is that squared distance, so d below zero
    // means the chord is longer than the diameter 2.
    double d = 1.0 / dLenSq - 0.25;
    if (d < 0.0) {       // scale up uniformly and recalc
      // Example: a unit-frame chord of 4 gives scale ≈ 2.00001, and both radii grow by that
      // factor. The recursive call then sees a chord of about 1.99999, so d is just above zero.
      // Dividing by 1.99999 rather than 2 keeps rounding from pushing d below zero again.
      float scale = (float) (Math.sqrt(dLenSq) / 1.99999);
      addSvgArc(path,
          startX, startY,
          endX, endY,
          radiiX * scale, scale * radiiY,
          angle, largeArcFlag, sweepFlag
      );
      return;
    }
    final double derivativeFactor = Math.sqrt(d);

    // Arc center in the unrotated frame
    final double centerXOffset = dX * derivativeFactor;
    final double centerYOffset = derivativeFactor * dY;
    double centerXRot;
    double centerYRot;
    // Two centers lie on either side of the chord. Equal flags pick one and unequal flags the
    // other, which decides whether the arc runs the long or the short way round.
    if (largeArcFlag == sweepFlag) {
      centerXRot = midX - centerYOffset;
      centerYRot = midY + centerXOffset;
    } else {
      centerXRot = midX + centerYOffset;
      centerYRot = midY - centerXOffset;
    }

    double startAngle = Math.atan2(startYRot - centerYRot, startXRot - centerXRot);
    double sweepAngle = Math.atan2(endYRot - centerYRot, endXRot - centerXRot) - startAngle;
    // When the sweep's direction disagrees with sweepFlag, it is shifted by a full turn (2π), so
    // the arc is traced in the direction the flag asks for.
    if (sweepFlag != sweepAngle >= 0.0) {
      if (sweepAngle > 0.0) {
        sweepAngle -= 6.283185307179586;
      } else {
        sweepAngle += 6.283185307179586;
      }
    }

    // Back to the original coordinate system
    final double scaledCenterX = centerXRot * rX;
    // Only the center is scaled and rotated back. startAngle and sweepAngle stay angles of the
    // ellipse parameter.
    final double scaledCenterY = centerYRot * rY;
    final double centerX = scaledCenterX * cosAngle - scaledCenterY * sinAngle;
    final double centerY = scaledCenterY * cosAngle + scaledCenterX * sinAngle;

    // Each curve spans at most π/4. A sweep of π gives 4 curves, and a sweep of 0.9π gives
    // ceil(3.6) = 4.
    int numCurves = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));

    final double cosTheta = Math.cos(angleRad);
    final double sinTheta = Math.sin(angleRad);
    final double cosStart = Math.cos(startAngle);
    final double sinStart = Math.sin(startAngle);
    final double negRX = -rX;
    final double negRXCos = negRX * cosTheta;
    final double rYSin = rY * sinTheta;
    // dx1 and dy1 are the derivative of the ellipse point with respect to the parameter at
    // startAngle. They give the tangent direction for the first control point.
    double dx1 = negRXCos * sinStart - rYSin * cosStart;
    final double negRXSin = negRX * sinTheta;
    final double rYCos = rY * cosTheta;
    // Every slice gets the same angle, so all curves are equal in span.
    final double anglePerCurve = sweepAngle / numCurves;
    double dy1 = cosStart * rYCos + sinStart * negRXSin;

    int i = 0;
    while (i < numCurves) {
      double theta2 = startAngle + anglePerCurve;
      double sinTheta2 = Math.sin(theta2);
      double cosTheta2 = Math.cos(theta2);

      // End point and derivative at that point
      double xe = rX * cosTheta * cosTheta2 + centerX - rYSin * sinTheta2;
      double ye = rYCos * sinTheta2 + (rX * sinTheta * cosTheta2 + centerY);
      double dxe = negRXCos * sinTheta2 - rYSin * cosTheta2;
      double dye = cosTheta2 * rYCos + sinTheta2 * negRXSin;

      // delta always equals anglePerCurve, since theta2 is startAngle plus that amount.
      double delta = theta2 - startAngle;
      double tan = Math.tan(delta / 2.0);
      double sinDelta = Math.sin(delta);
      // f turns each end tangent into a control-point offset. For a 45° slice it is about 0.265,
      // so on a unit circle both control points sit about 0.265 from their ends along the
      // tangents.
      double f = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;

      // The first control point leaves the current start along the start tangent, and the second
      // enters the end point along the end tangent.
      path.cubicTo((float) (dx1 * f + x0), (float) (dy1 * f + y0), (float) (xe - f * dxe),
          (float) (ye - f * dye), (float) xe, (float) ye);

      // Shift to the next curve.
      i++;
      // The end point and end tangent become the next slice's start, so consecutive curves meet
      // with matching tangents.
      x0 = xe;
      startAngle = theta2;
      dy1 = dye;
      dx1 = dxe;
      y0 = ye;
    }
  }

  public char command;
  public float[] points;
}
