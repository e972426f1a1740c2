/*
 * A Room migration whose variant chooses one of two schema changes. Variant 0 drops and recreates
 * the favourites table, and any other value rebuilds word_table with a UUID primary key. The start
 * and end versions go unchanged to Migration, which Room uses to pick the migration to run.
 */
package app.database.schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.UUID;

public final class SignatureMigration extends  Migration {
  /**
   * Fixed by the constructor and read only by migrate.
   */
  public final int variant;

  public SignatureMigration(int startVersion, int endVersion, int variant) {
    super(startVersion, endVersion);
    this.variant = variant;
  }

  @Override
  public final void migrate(SupportSQLiteDatabase db) {
    switch (this.variant) {
      case 0:
        // IF EXISTS and IF NOT EXISTS let both statements run without error whether or not the
        // tables are already present.
        db.execSQL("Drop TABLE IF EXISTS FavMoldel");
        db.execSQL("CREATE TABLE if not exists FavModel (id INTEGER primary key autoincrement, isFavBoolean ,SlugName TEXT not null);");
        break;
      default:
         // rebuilds word_table with a UUID primary key column
         db.beginTransaction();
         try {
            db.execSQL("CREATE TABLE word_table_new (UUID TEXT NOT NULL PRIMARY KEY,id INTEGER NOT NULL,signaturetext TEXT,color INTEGER NOT NULL,typeface INTEGER NOT NULL,fontsize INTEGER NOT NULL,backgroundcolor INTEGER NOT NULL,fontstyle INTEGER NOT NULL,fontname TEXT,signature_path TEXT,sign_type TEXT)");
            // The random UUID is generated once in Java and shared by every row, then joined with
            // each row's rowid by ||, so the keys differ per row; rowid 7 gives the UUID text
            // followed by 7.
            db.execSQL("INSERT INTO word_table_new (UUID, id, signaturetext, color, typeface, fontsize, backgroundcolor, fontstyle, fontname, signature_path, sign_type) SELECT '" + UUID.randomUUID().toString() + "' || rowid, id, signaturetext, color, typeface, fontsize, backgroundcolor, fontstyle, fontname, signature_path, sign_type FROM word_table");
            // The old table is dropped only after its rows have been copied, and the rename then
            // gives the new table the old name.
            db.execSQL("DROP TABLE word_table");
            db.execSQL("ALTER TABLE word_table_new RENAME TO word_table");
            // This is reached only when all four statements succeeded, while the finally block
            // calls endTransaction() on every path.
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      }
   }
}
