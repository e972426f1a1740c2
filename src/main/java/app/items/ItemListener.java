/*
 * Callback that receives the id of an item that has changed.
 */
package app.items;

public interface ItemListener {
    void onItemChanged(String itemId);
}
