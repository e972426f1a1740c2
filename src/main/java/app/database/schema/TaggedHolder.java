package app.database.schema;

import app.database.query.DaoQueryCallable;
import androidx.room.util.DBUtil;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import java.util.List;

/**
 * Multi-purpose holder: {@link #kind} selects the role an instance plays and
 * what the {@code first}, {@code second} and {@code third} slots contain.
 */
public class TaggedHolder {

    public int kind;
    public Object first;
    public Object second;
    public Object third;

    public TaggedHolder(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public List queryAll() {
        return (List) DBUtil.performBlocking((WordRoomDatabase_Impl) first, true, false, new DaoQueryCallable(6));
    }

    public TaggedHolder(WordRoomDatabase_Impl database) {
        this.kind = 0;
        this.first = database;
        this.second = new InsertStatementBinder(1);
        this.third = new UpdateStatementBinder(1);
    }
}
