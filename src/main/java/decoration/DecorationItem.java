package decoration;

/**
 * One entry of a decoration or template list: the drawable it shows and its position in the list.
 */
public final class DecorationItem {
    public final int drawableId;
    public final int position;

    public DecorationItem(int drawableId, int position) {
        this.drawableId = drawableId;
        this.position = position;
    }
}
