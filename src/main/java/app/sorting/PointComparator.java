package app.sorting;

import org.opencv.core.Point;

import java.util.Comparator;

/**
 * Orders the corner points the corner editor finds (PreviewPagerAdapter.detectDocumentCorners): kind 5 top to bottom
 * (by y), kinds 6 and 7 left to right (by x) within the top and the bottom pair.
 */
public final class PointComparator implements Comparator<Point> {
    public final int kind;

    public PointComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Point first, Point second) {
        return kind == 5 ? Double.compare(first.y, second.y) : Double.compare(first.x, second.x);
    }
}
