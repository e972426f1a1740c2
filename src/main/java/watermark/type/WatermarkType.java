package watermark.type;

/**
 * What a watermark is made of. The screens branch on the ordinal: Image (0) opens the image
 * picker or draws the picked image, Text (1) draws the text, Stamp (2) draws nothing of its own.
 */
public enum WatermarkType {
    Image,
    Text,
    Stamp
}
