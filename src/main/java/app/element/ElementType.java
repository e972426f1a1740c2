package app.element;

/** What a picked picture is placed as on the page: a stamp, or a small icon. */
public enum ElementType {
    BitmapStamp,
    BitmapIcon
}
