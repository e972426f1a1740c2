package annotations;

import markup.MarkTarget;

/**
 * What was written for a signature or shape placed as strokes: page, anchor point (page space),
 * line scale, colour (red, green, blue in color, opacity, style), the strokes and their scale. The
 * redo of the edit writes it again from here.
 */
public final class TextAnnotationInfo implements MarkTarget {
    public int page;
    public int x;
    public int y;
    public float size;
    public Integer color;
    public Integer opacity;
    public Integer style;
    public String text;
    public float scale;
}
