/*
 * Holds a raw, mutable list of items; the field starts null.
 */
package app.items;

import java.util.ArrayList;

public final class ItemList {
    public ArrayList items;
}
