package app.pdf.actions;

/**
 * What the viewer's editing tools ask of the screen: a picture from the camera, a signature, or an
 * image from the gallery.
 */
public interface PdfActionCallback {
    void onCameraRequested();

    void onSignatureRequested();

    void onImageRequested();
}
