package app.items;

import bd.i_2;

/**
 * Holds an item id and its index; the index is stored unchecked.
 */
public final class ItemKey {
    public final String itemId;
    public final int index;

    public ItemKey(String itemId, int index) {
        i_2.f(itemId, "itemId");
        this.itemId = itemId;
        this.index = index;
    }
}
