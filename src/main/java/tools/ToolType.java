package tools;

/** The tools of the photo editor's tool bar, in the order of the tool bar's click handler. */
public enum ToolType {
    EFFECT, STAMP, BRUSH, IMAGE, MARKER, TEXT, LINK, OVERLAY, COLOR
}
