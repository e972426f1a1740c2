package editing;

/** A listener that a host may hand to the editor view. */
public interface EditorViewListener {
}
