package clicks;

/**
 * A toolbar action by view id: ToolbarController hands each click of the PDF viewer's edit toolbar (save, done,
 * undo, redo) to its actionHandler (MultiTypeDispatcher kind 12) as onAction(view id, null).
 */
public interface ActionListener {
    void onAction(int id, Object item);
}
