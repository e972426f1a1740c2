package app.database.schema;

/**
 * Favorite flag keyed by {@link #slugName}.
 */
public final class FavModel {
    public int id;
    public String slugName;
    /**
     * Stored as 1 when true and 0 when false.
     */
    public boolean isFav;
}
