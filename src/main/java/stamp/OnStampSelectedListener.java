package stamp;

/**
 * Told by the stamp canvas when the selection changes: an element was selected or changed
 * (updateSelectionUi), or the selection was dropped (clearSelection).
 */
public interface OnStampSelectedListener {
    void updateSelectionUi();

    void clearSelection();
}
