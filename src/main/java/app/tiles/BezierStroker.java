package app.tiles;

import android.graphics.Rect;

import app.database.schema.DatabaseHolder;

import camera.compat.TaggedHolder;

import drawing.BrushTipPainter;

import stroke.StrokePoint;

import tasks.BrushStrokeState;

public final class BezierStroker {

    /**
     * The desired space between sample events in the stroke.
     */
    public final float stepSize;
    /**
     * The Processor to receive the sampled events.
     */
    public final TileRenderer target;
    /**
     * Temporary storage of the start, control and endpoint.
     */
    public final StrokePoint start, control, end, sample;

    /**
     * start, control, end and sample are allocated once and reused on every call, so their
     * contents change between calls.
     */
    public BezierStroker(float stepSize, TileRenderer target) {
        this.stepSize = stepSize;
        this.target = target;

        start = new StrokePoint();
        control = new StrokePoint();
        end = new StrokePoint();
        sample = new StrokePoint();
    }

    /**
     * Generate equally-spaced points along the Bezier curve based on the distance
     * between the endpoints This is done iteratively, simply evaluating the
     * quadratic formula at delta-t intervals of the parameter "t".
     */
    public void strokeCurve(StrokePoint event) {
        // use the distance between points to find a reasonable delta-t for our
        // sampling.
        float length = start.distanceTo(event);
        // divide by space
        int n = (int) (float) Math.ceil(length / stepSize);

        // sample the interpolated points
        for (int i = 1; i < n; i++) {
            // n = ceil(length / stepSize). For example, length 10 and stepSize 4 give n = 3, so t
            // = 1/3 and 2/3 are emitted here and the event itself is sent after the loop. A zero
            // length gives n = 0, so only the event is sent.
            float t = i / (float) n;
            float t2 = t * t, omt = 1 - t, omt2 = omt * omt;

            // This is the quadratic Bezier (1-t)^2 start + 2t(1-t) control + t^2 event. The same
            // sample object is passed for every point, so the target must copy what it keeps.
            sample.x = (event.x * t2 + (2 * t * omt) * control.x + start.x * omt2);
            sample.y = (event.y * t2 + (2 * t * omt) * control.y + start.y * omt2);
            sample.pressure = (event.pressure * t2 + (2 * t * omt) * control.pressure + start.pressure * omt2);

            // send each point to the target.
            target.addPoint(sample);
        }

        // send the end point
        target.addPoint(event);

        // redraw the last point of the stroke and mark its area as dirty
        DatabaseHolder databaseHolder = (DatabaseHolder) target.data;
        TaggedHolder taggedHolder = (TaggedHolder) databaseHolder.renderer;
        StrokePoint point = (StrokePoint) databaseHolder.lastPoint;
        // Before the stroke has a last point, the initial point is redrawn instead.
        if (point == null) {
            point = (StrokePoint) databaseHolder.initialPoint;
        }
        BrushStrokeState strokeState = (BrushStrokeState) taggedHolder.task;
        BrushTipPainter tipPainter = (BrushTipPainter) strokeState.cacheManager;
        Rect rect = (Rect) taggedHolder.dirtyRect;
        // rect is handed to drawPoint before being merged into the task's invalid bounds.
        tipPainter.drawPoint(point, rect);
        ((Rect) strokeState.invalidBounds).union(rect);
    }

}
