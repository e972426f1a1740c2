package layers;

/** The screen that lists an editor's layers: told when a drag in the list has reordered them. */
public interface LayerPanel {
    void onLayersReordered();
}
