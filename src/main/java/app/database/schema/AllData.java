package app.database.schema;

/** One row of all_data: a link from a saved item (second_table_id) to its type. */
public final class AllData {
    public int id;
    public int secondTableId;
    public int type;
}
