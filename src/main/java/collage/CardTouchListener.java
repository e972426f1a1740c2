package collage;

/** What a collage hands its card touches to; the editor's handler holds the editor and its top icon. */
public interface CardTouchListener {
}
