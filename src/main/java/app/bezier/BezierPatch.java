/*
 * Holds one cubic Bezier patch and the static helpers used to turn such patches into colored
 * triangles. The patch has control points indexed [0..3][0..3] and one color row per corner 0..3.
 * The constructor sets only the type and colors. controlPoints, indices and triangles stay null,
 * so they must be assigned before calling the border getters or the side tests, which index
 * controlPoints directly. bernsteinTable gives cubic basis weights at evenly spaced parameters.
 * buildTriangles converts an evaluated ColoredPoint grid into Triangle objects.
 */
package app.bezier;

import android.graphics.PointF;

import java.util.ArrayList;

public final class BezierPatch {

    /**
     * A value of 0 makes getBorderPoints and getBorderPointsB read rows. Any other value makes
     * them read columns.
     */
    public final int patchType;

    public PointF[][] controlPoints;
    public int[] indices;

    public final float[][] colors;

    public ArrayList triangles;

    public BezierPatch(float[][] pointGrid, int patchType) {
        this.patchType = patchType;
        // clone copies only the outer array, so each color row is still shared with the caller's
        // pointGrid.
        this.colors = pointGrid.clone();
    }

    /**
     * Returns the z component of (a - b) x (c - b): zero when the three points are collinear, and
     * its sign tells which side of line b-c point a lies on. Example: a=(0,1), b=(0,0), c=(1,0)
     * gives 0*0 - 1*1 = -1.
     */
    public static double crossProduct(PointF a, PointF b, PointF c) {
        return (a.x - b.x) * (c.y - b.y) - (a.y - b.y) * (c.x - b.x);
    }

    /**
     * Plain Euclidean distance. For example, (0,0) to (3,4) gives 5.
     */
    public static double distance(PointF a, PointF b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        return Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Each axis is tested separately against 0.001, so (0,0) and (0.0005,0.0009) count as the same
     * point.
     */
    public static boolean samePoint(PointF a, PointF b) {
        return Math.abs(a.x - b.x) < 0.001 && Math.abs(a.y - b.y) < 0.001;
    }

    // Generate Bernstein basis values: B[0..3][i] for i = 0..(1 << depth)
    // Returns double[4][(1 << depth) + 1] in one allocation.
    public static double[][] bernsteinTable(int depth) {
        int n = 1 << depth;
        double[][] B = new double[4][n + 1];
        double step = 1.0 / n;
        // t starts one step below zero so that the increment at the top of each pass gives t =
        // i/n. With depth 2, n = 4 and t runs 0, 0.25, 0.5, 0.75, 1.
        double t = -step;
        for (int i = 0; i <= n; i++) {
            t += step;
            double omt = 1.0 - t;
            B[0][i] = omt * omt * omt;
            // The four weights for each i sum to 1. At t = 0.5 they are 0.125, 0.375, 0.375,
            // 0.125.
            double t3 = 3.0 * t;
            B[1][i] = t3 * omt * omt;
            B[2][i] = t3 * t * omt;
            B[3][i] = t * t * t;
        }
        return B;
    }

    // Splits each grid cell into two triangles, skipping degenerate ones
    public static ArrayList buildTriangles(ColoredPoint[][] grid) {
        ArrayList list = new ArrayList<>();
        int rows = grid.length;
        // grid[0] throws on an empty array, and every row must be at least as long as the first. A
        // grid with one row or one column yields an empty list.
        int cols = grid[0].length;
        for (int i = 1; i < rows; i++) {
            for (int j = 1; j < cols; j++) {
                // Corners go around the cell: p0 and p1 are the upper row's left and right points,
                // p2 and p3 the lower row's right and left points.
                PointF p0 = grid[i - 1][j - 1].point;
                PointF p1 = grid[i - 1][j].point;
                PointF p2 = grid[i][j].point;
                PointF p3 = grid[i][j - 1].point;
                // The first triangle p0,p1,p3 is added only when p0 differs from both of its
                // neighbours. If it is added and p2 coincides with p1 or p3, the second triangle
                // would be degenerate and is skipped. If the first is skipped, the second is added
                // without a check.
                if (!samePoint(p0, p1) && !samePoint(p0, p3)) {
                    PointF[] points = {p0, p1, p3};
                    float[][] pointColors = {grid[i - 1][j - 1].color, grid[i - 1][j].color, grid[i][j - 1].color};
                    list.add(new Triangle(points, pointColors));
                    if (samePoint(p2, p1) || samePoint(p2, p3)) {
                        continue;
                    }
                }
                PointF[] points = {p3, p1, p2};
                float[][] pointColors = {grid[i][j - 1].color, grid[i - 1][j].color, grid[i][j].color};
                list.add(new Triangle(points, pointColors));
            }
        }
        return list;
    }

    public final float[][] getSideA() {
        // Copies corner colors 1 and 2. The length comes from colors[0], so every color row must
        // be at least that long.
        int len = colors[0].length;
        float[][] side = new float[2][len];
        for (int i = 0; i < len; i++) {
            side[0][i] = colors[1][i];
            side[1][i] = colors[2][i];
        }
        return side;
    }

    public final PointF[] getBorderPoints() {
        // Type 0 returns a shallow copy of row 1. Otherwise it returns column 3, read from row 0
        // down to row 3; the PointF objects are shared in both cases.
        switch (patchType) {
            case 0:
                return controlPoints[1].clone();

            default:
                PointF[] CtoD = new PointF[4];
                for (int i = 0; i < 4; i++)
                    CtoD[i] = controlPoints[i][3];
                return CtoD;
        }
    }

    public final float[][] getSideB() {
        // Same as getSideA, but copies corners 2 and 3.
        int len = colors[0].length;
        float[][] side = new float[2][len];
        for (int i = 0; i < len; i++) {
            side[0][i] = colors[2][i];
            side[1][i] = colors[3][i];
        }
        return side;
    }

    public final PointF[] getReversedBorder() {
        // Both branches return row 3 from index 3 down to index 0, so patchType makes no
        // difference here.
        switch (patchType) {
            case 0:
                final PointF[] bottom = controlPoints[3];
                return new PointF[]{bottom[3], bottom[2], bottom[1], bottom[0]};

            default:
                PointF[] BtoC = new PointF[4];
                for (int i = 0; i < 4; i++)
                    BtoC[i] = controlPoints[3][3 - i];
                return BtoC;
        }
    }

    public final float[][] getSideC() {
        // Copies corners 3 and 0, closing the loop started by getSideA and getSideB.
        int len = colors[0].length;
        float[][] side = new float[2][len];
        for (int i = 0; i < len; i++) {
            side[0][i] = colors[3][i];
            side[1][i] = colors[0][i];
        }
        return side;
    }

    public final PointF[] getBorderPointsB() {
        // Type 0 returns row 0 from its last point to its first. Otherwise it returns column 0,
        // read from row 3 up to row 0.
        switch (patchType) {
            case 0:
                final PointF[] top = controlPoints[0];
                return new PointF[]{top[3], top[2], top[1], top[0]};

            default:
                PointF[] DtoA = new PointF[4];
                for (int i = 0; i < 4; i++)
                    DtoA[i] = controlPoints[3 - i][0];
                return DtoA;
        }
    }

    // Tests whether the inner control points lie close to the line
    // through the first and last control point
    public static boolean isFlat(PointF[] cpts) {
        // Each cross product equals the chord length times the inner point's distance from the
        // chord. If both endpoints coincide, both products are 0 and the curve always counts as
        // flat.
        double a1 = Math.abs(crossProduct(cpts[1], cpts[0], cpts[3]));
        double a2 = Math.abs(crossProduct(cpts[2], cpts[0], cpts[3]));
        double a1d = Math.abs(cpts[0].x - cpts[3].x);
        double a2d = Math.abs(cpts[0].y - cpts[3].y);

        // Flat when both products fit under the chord's x or y extent. Example:
        // (0,0),(1,0.5),(2,0.5),(3,0) gives a1 = a2 = 1.5, which is at most a1d = 3, so the curve
        // is flat.
        return ((a1 <= a1d && a2 <= a1d) || (a1 <= a2d && a2 <= a2d));
    }

    // True when the point lies on the same side of both the first and the last column edge
    public boolean isOnLeftSide(PointF p) {
        // A point lying exactly on either column edge makes the product 0, so it returns false.
        return crossProduct(p, controlPoints[0][0], controlPoints[3][0]) * crossProduct(p, controlPoints[0][3], controlPoints[3][3]) > 0;
    }

    // True when the point lies on the same side of both the first and the last row edge
    public boolean isOnRightSide(PointF p) {
        return crossProduct(p, controlPoints[0][0], controlPoints[0][3]) * crossProduct(p, controlPoints[3][0], controlPoints[3][3]) > 0;
    }
}
