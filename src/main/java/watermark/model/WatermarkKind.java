/*
 * Kinds of watermark the editor offers; WatermarkViewModel starts with Text.
 */
package watermark.model;

public enum WatermarkKind {
    Text, Image, Stamp
}
