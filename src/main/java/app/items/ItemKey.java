/*
 * Immutable pair of an item id and an index; the constructor rejects a null itemId.
 */
package app.items;

import kotlin.jvm.internal.Intrinsics;

public final class ItemKey {
    public final String itemId;
    public final int index;

    public ItemKey(String itemId, int index) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        this.itemId = itemId;
        this.index = index;
    }
}
