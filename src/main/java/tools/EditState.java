package tools;

/**
 * The state an edited bitmap comes back in from an editor: still being changed, or finished.
 */
public enum EditState {
    Editing,
    Done
}
