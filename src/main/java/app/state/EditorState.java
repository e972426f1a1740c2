package app.state;

/**
 * Whether the document open in the PDF editor has changes that are not saved. The unlock screen
 * clears it before it opens its unlocked copy in the viewer.
 */
public final class EditorState {
    public static boolean edited;

    private EditorState() {
    }
}
