package app.layers;

/**
 * What a row of the stamp maker's layers list does to its element: mark it selected or not,
 * delete it, focus (select) it on the canvas, show it or hide it.
 */
public enum StampAction {
    Select,
    Deselect,
    Delete,
    Focus,
    Show,
    Hide
}
