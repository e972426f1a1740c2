package signature;

/**
 * What came with a signature made for the document: its strokes ("x,y,x,y:" in the 0..1000 stroke
 * space) and their extent, when it was drawn rather than picked as an image.
 */
public final class SignatureData {
    public String strokes;
    public int width;
    public int height;
}
