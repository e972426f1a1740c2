package gesture;

import app.pdf.view.SignatureOverlay;

/**
 * The scale of the object an overlay places on the page, relative to its stored size; 1 at start.
 */
public final class ScaleState {
    public float scale;
    public SignatureOverlay overlay;
}
