package app.database.schema;

import ad.l_2;

/**
 * Runs one of three operations on the argument, chosen by actionId: 0 looks up a FavModel, 1
 * deletes a word_table row, and any other value merges strings.
 */
public final class FavModelQuery implements l_2 {
    /** Selects the operation performed by {@link #c(Object)}. */
    public final int actionId;
    public final String value;

    public FavModelQuery(String value, int actionId) {
        this.actionId = actionId;
        this.value = value;
    }

    @Override
    public final Object c(Object obj) {
        String text = this.value;
        switch (this.actionId) {
            // Looks up by SlugName and returns a FavModel, or null when nothing matches.
            case 0: {
                N1.c_2 statement = ((N1.a_2) obj).n0("Select * from FavModel where SlugName=?");
                FavModel favModel;
                try {
                    // A null value is bound as SQL NULL, and SlugName = NULL never matches a row,
                    // so the lookup returns null.
                    if (text == null) {
                        statement.f(1);
                    } else {
                        statement.u(1, text);
                    }
                    int idIndex = D.d_2.o(statement, "id");
                    int slugNameIndex = D.d_2.o(statement, "SlugName");
                    int isFavIndex = D.d_2.o(statement, "isFav");
                    if (statement.j0()) {
                        favModel = new FavModel();
                        favModel.id = (int) statement.getLong(idIndex);
                        favModel.slugName = statement.isNull(slugNameIndex) ? null : statement.Z(slugNameIndex);
                        // Any nonzero stored value reads as true.
                        favModel.isFav = ((int) statement.getLong(isFavIndex)) != 0;
                    } else {
                        favModel = null;
                    }
                } finally {
                    // The statement is closed even when binding or reading throws.
                    statement.close();
                }
                return favModel;
            }
            // This deletes from word_table by UUID, not from FavModel, and always returns null.
            case 1: {
                N1.c_2 statement = ((N1.a_2) obj).n0("Delete from word_table where UUID=? ");
                try {
                    if (text == null) {
                        statement.f(1);
                    } else {
                        statement.u(1, text);
                    }
                    statement.j0();
                } finally {
                    statement.close();
                }
                return null;
            }
            default: {
                // This branch expects a String argument; any other type throws ClassCastException.
                String it = (String) obj;
                // A blank input keeps the longer of the two strings; otherwise both are combined.
                if (kd.d_2.k0(it)) {
                    // When the input is blank, a shorter input is replaced by value; an equal or
                    // longer one is returned as is.
                    if (it.length() < text.length()) {
                        return text;
                    }
                } else {
                    it = A2.j.G(text, it);
                }
                return it;
            }
        }
    }
}
