package watermark;

/**
 * Where a bitmap handed to SignatureListener.onBitmapSelected came from.
 */
public enum ImageSource {
    Gallery,
    Signature,
    Stamp
}
