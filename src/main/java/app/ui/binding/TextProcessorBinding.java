package app.ui.binding;

/**
 * The views of the page-to-text screen (TextProcessorActivity), filled in by its onCreate: the root, the four
 * action buttons (copy, share, select all, clear), the page photo, the loading animation, the Image/Text tabs, the
 * toolbar and the text editor. Fields are untyped; the screen casts each to the view class it stored.
 */
public final class TextProcessorBinding {
    public Object rootView;
    public Object container;
    public Object text;
    public Object title;
    public Object textView;
    public Object photoView;
    public Object cameraButton;
    public Object bottomSheet;
    public Object toolbar;
    public Object editText;
}
