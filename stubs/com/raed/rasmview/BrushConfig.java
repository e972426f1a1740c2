// Stand-in for RasmView's BrushConfig (com.raedapps:rasmview, not served here): how a stroke is laid down.
package com.raed.rasmview;

public final class BrushConfig {
    /** Stroke width as a fraction (0..1) of the view's shorter side / 8. */
    public float size = 0.25f;
    /** Paint flow (0..1): the stroke's alpha. */
    public float flow = 1f;
    /** Overall opacity (0..1), multiplied with flow. */
    public float opacity = 1f;
    /** Upper bound of the stroke width (0..1), scaling size. */
    public float maxSize = 1f;
    public boolean isEraser;
    /** Soft edges blur the stroke border. */
    public boolean softEdges;
    /** A flat (calligraphy) tip drawn at this angle in degrees; 0 means a round tip. */
    public float angle;

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = Math.max(0f, Math.min(1f, size));
    }

    public float getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(float maxSize) {
        this.maxSize = Math.max(0f, Math.min(1f, maxSize));
    }

    public float getFlow() {
        return flow;
    }

    public void setFlow(float flow) {
        this.flow = Math.max(0f, Math.min(1f, flow));
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = Math.max(0f, Math.min(1f, opacity));
    }
}
