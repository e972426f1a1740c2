/*
 * Opens three Room databases from one class, each with its own schema. The constructor used sets
 * databaseIndex, and every override switches on it: 0 is the word database, 1 the documents and
 * pages database, 2 the history database. Room calls createAllTables when a database file is
 * created and onValidateSchema to check the live tables against the expected ones. It calls
 * onPreMigrate and onPostMigrate around migrations and onOpen once the connection is ready. Each
 * superclass identity hash is the same string that the matching createAllTables branch writes into
 * room_master_table, and Room compares the two when it opens the file.
 */
package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase_Impl;
import com.ixnetro.signaturemakerpros.DocumentViewer.database.HistoryDataBase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class RoomSchemaDelegate extends RoomOpenDelegate {
  /**
   * Set to 0, 1 or 2 by the constructors and never changed afterwards. In onValidateSchema, index
   * 2 is handled by the default branch rather than by a case 2 label.
   */
  public final int databaseIndex;
  /**
   * Holds the concrete database passed to the constructor. onOpen casts it back to the type that
   * matches databaseIndex, and the cast succeeds because each constructor pairs its parameter type
   * with a fixed index.
   */
  public final  RoomDatabase database;
  /**
   * Schema version 1 for the documents and pages tables. The first hash is the one that
   * createAllTables case 1 stores in room_master_table.
   */
  public RoomSchemaDelegate(AppDatabase_Impl impl) {
    super(1, "ed180924ad0b0f67f7be794dda6b13c2", "91c0017009ce350fb160f7652012c654");
    databaseIndex = 1;
    database = impl;
  }
  /**
   * The word database is at schema version 5, the highest of the three. Its first hash is the one
   * written by createAllTables case 0.
   */
  public RoomSchemaDelegate(WordRoomDatabase_Impl impl) {
    super(5, "b5c2333e48521dfffd536387569104b5", "fd8d325d02797beac22b05e0aeb18ee4");
    databaseIndex = 0;
    database = impl;
  }
  /**
   * Schema version 1 for history_table. Its first hash matches the value inserted by
   * createAllTables case 2.
   */
  public RoomSchemaDelegate(HistoryDataBase_Impl impl) {
    super(1, "5ea30448eaf556c3e1ef55df218dd82b", "c81bca8e827fb564003a4c80efeaa169");
    databaseIndex = 2;
    database = impl;
  }

  private final void onBeforeCreate(SQLiteConnection db) {}

  private final void onBeforeUpgrade(SQLiteConnection db) {}

  private final void onAfterUpgrade(SQLiteConnection db) {}

  private final void onBeforeDrop(SQLiteConnection db) {}

  private final void onAfterDrop(SQLiteConnection db) {}

  private final void onAfterCreate(SQLiteConnection db) {}

  /**
   * Every CREATE uses IF NOT EXISTS, so rerunning a branch against tables that already exist does
   * nothing. Each branch ends by creating room_master_table and writing its own hash into row 42
   * with INSERT OR REPLACE. That row is then overwritten rather than duplicated.
   */
  @Override
  public final void createAllTables(SQLiteConnection db) {
    switch (databaseIndex) {
      case 1:
          SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `documents` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentName` TEXT NOT NULL, `defaultImageUri` TEXT NOT NULL, `document_type` TEXT NOT NULL)");
          // ON DELETE CASCADE removes a document's pages when its documents row is deleted. SQLite
          // only enforces this while foreign keys are enabled on the connection, which onOpen case
          // 1 does on every open.
          SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `pages` (`pageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalImageUri` TEXT NOT NULL, `croppedImageUri` TEXT NOT NULL, `filteredImageUri` TEXT NOT NULL, `documentId` INTEGER NOT NULL, `pageNumber` INTEGER NOT NULL, FOREIGN KEY(`documentId`) REFERENCES `documents`(`documentId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          // The index name and column must stay identical to the TableInfo.Index built in
          // onValidateSchema, or validation fails for pages.
          SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_pages_documentId` ON `pages` (`documentId`)");
          SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed180924ad0b0f67f7be794dda6b13c2')");
          break;
      case 0:
          // UUID TEXT is the primary key, while id is a plain NOT NULL integer with no
          // autoincrement. This is the same layout that SignatureMigration builds when it rebuilds
          // word_table.
          SQLite.execSQL(db,"CREATE TABLE IF NOT EXISTS `word_table` (`id` INTEGER NOT NULL, `signaturetext` TEXT, `color` INTEGER NOT NULL, `typeface` INTEGER NOT NULL, `fontsize` INTEGER NOT NULL, `backgroundcolor` INTEGER NOT NULL, `fontstyle` INTEGER NOT NULL, `fontname` TEXT, `signature_path` TEXT, `sign_type` TEXT, `UUID` TEXT NOT NULL, PRIMARY KEY(`UUID`))");
          SQLite.execSQL(db,"CREATE TABLE IF NOT EXISTS `all_signature_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `document_type` INTEGER NOT NULL, `pdf_img` INTEGER NOT NULL)");
          SQLite.execSQL(db,"CREATE TABLE IF NOT EXISTS `all_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `second_table_id` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
          // The columns here are id, SlugName and isFav, and onValidateSchema case 0 checks
          // FavModel against exactly these.
          SQLite.execSQL(db,"CREATE TABLE IF NOT EXISTS `FavModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SlugName` TEXT, `isFav` INTEGER NOT NULL)");
          SQLite.execSQL(db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          SQLite.execSQL(db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5c2333e48521dfffd536387569104b5')");
          break;
      case 2:
          // date is stored as a NOT NULL INTEGER and doc_path may be null, matching the notNull
          // flags checked in the default branch of onValidateSchema.
          SQLite.execSQL(db,"CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `doc_path` TEXT, `date` INTEGER NOT NULL)");
          SQLite.execSQL(db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          SQLite.execSQL(db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ea30448eaf556c3e1ef55df218dd82b')");
      }
  }

  /**
   * Drops only the data tables of the selected database and leaves room_master_table in place. A
   * later createAllTables therefore replaces the stored hash through INSERT OR REPLACE.
   */
  @Override
  public final void dropAllTables(SQLiteConnection db) {
    switch (this.databaseIndex) {
      case 2:
          SQLite.execSQL(db, "DROP TABLE IF EXISTS `history_table`");
          break;
      case 1:
          SQLite.execSQL(db, "DROP TABLE IF EXISTS `documents`");
          SQLite.execSQL(db, "DROP TABLE IF EXISTS `pages`");
          break;
      case 0:
          SQLite.execSQL(db, "DROP TABLE IF EXISTS `word_table`");
          SQLite.execSQL(db, "DROP TABLE IF EXISTS `all_signature_table`");
          SQLite.execSQL(db, "DROP TABLE IF EXISTS `all_data`");
          SQLite.execSQL(db, "DROP TABLE IF EXISTS `FavModel`");
      }
  }

  /**
   * Every case is empty, so creating a database does nothing beyond the statements in
   * createAllTables.
   */
  @Override
  public final void onCreate(SQLiteConnection db) {
    switch (this.databaseIndex) {
      case 2:
      case 1:
      case 0:
      }
  }

  /**
   * Each branch hands the open connection to the database's invalidation tracker, which lets Room
   * notify observers of table changes.
   */
  @Override
  public final void onOpen(SQLiteConnection db) {
    switch (this.databaseIndex) {
      case 2:
        RoomDatabase historyDataBase = this.database;
        ((HistoryDataBase_Impl) historyDataBase).initInvalidationTracker(db);
        break;
      case 1:
        // In SQLite, foreign_keys is a per-connection setting that starts off. It therefore has to
        // be set on each open, or deleting a documents row would leave its pages behind.
        SQLite.execSQL(db,"PRAGMA foreign_keys = ON");
        ((AppDatabase_Impl) this.database).initInvalidationTracker(db);
        break;
      case 0:
          WordRoomDatabase_Impl wordDatabase = (WordRoomDatabase_Impl) this.database;
          // reading the static field initializes WordRoomDatabase_Impl first
          int initToken = WordRoomDatabase_Impl.initToken;
          wordDatabase.initInvalidationTracker(db);
          break;
        }
  }

  @Override
  public final void onPostMigrate(SQLiteConnection db) {
    switch (this.databaseIndex) {
      case 2:
      case 1:
      case 0:
      }
  }

  /**
   * All three branches make the same call. It removes Room's FTS content-sync triggers before
   * migrations run, so migration statements do not fire them.
   */
  @Override
  public final void onPreMigrate(SQLiteConnection db) {
    switch (this.databaseIndex) {
      case 2:
          DBUtil.dropFtsSyncTriggers(db);
          break;
      case 1:
          DBUtil.dropFtsSyncTriggers(db);
          break;
      case 0:
          DBUtil.dropFtsSyncTriggers(db);
          break;
        }
  }

  /**
   * Builds the expected TableInfo for each table in code, reads the live table with
   * TableInfo.read, and compares the two. It returns a failing result with both descriptions at
   * the first mismatch, and a passing result only after every table of that database matches. The
   * Column arguments are name, type, notNull, primary-key position (0 means not part of the key)
   * and default value.
   */
  @Override
  public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection _connection) {
    switch (this.databaseIndex) {
      case 1:
          final HashMap _columnsDocuments = new HashMap(4);
          // Position 1 marks documentId as the sole primary-key column, matching INTEGER PRIMARY
          // KEY AUTOINCREMENT in createAllTables.
          _columnsDocuments.put("documentId", new TableInfo.Column("documentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsDocuments.put("documentName", new TableInfo.Column("documentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsDocuments.put("defaultImageUri", new TableInfo.Column("defaultImageUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsDocuments.put("document_type", new TableInfo.Column("document_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysDocuments = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesDocuments = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoDocuments = new TableInfo("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
          final TableInfo _existingDocuments = TableInfo.read(_connection, "documents");
          // TableInfo equality covers columns, foreign keys and indices. A missing table also
          // fails here, because the table read back from the connection has no columns.
          if (!_infoDocuments.equals(_existingDocuments)) {
            return new RoomOpenDelegate.ValidationResult(false, "documents(com.ixnetro.signaturemakerpros.DocumentScanner.database.Document).\n Expected:\n" + _infoDocuments + "\n Found:\n" + _existingDocuments);
          }
          final HashMap _columnsPages = new HashMap(6);
          _columnsPages.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsPages.put("originalImageUri", new TableInfo.Column("originalImageUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsPages.put("croppedImageUri", new TableInfo.Column("croppedImageUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsPages.put("filteredImageUri", new TableInfo.Column("filteredImageUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsPages.put("documentId", new TableInfo.Column("documentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsPages.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysPages = new HashSet<TableInfo.ForeignKey>(1);
          // The arguments are referenced table, onDelete, onUpdate, local columns and referenced
          // columns. They must mirror the FOREIGN KEY clause in createAllTables case 1.
          _foreignKeysPages.add(new TableInfo.ForeignKey("documents", "CASCADE", "NO ACTION", Arrays.<String>asList("documentId"), Arrays.<String>asList("documentId")));
          final HashSet<TableInfo.Index> _indicesPages = new HashSet<TableInfo.Index>(1);
          // A non-unique, ascending index on documentId, built under the same name that
          // createAllTables creates.
          _indicesPages.add(new TableInfo.Index("index_pages_documentId", false, Arrays.<String>asList("documentId"), Arrays.<String>asList("ASC")));
          final TableInfo _infoPages = new TableInfo("pages", _columnsPages, _foreignKeysPages, _indicesPages);
          final TableInfo _existingPages = TableInfo.read(_connection, "pages");
          if (!_infoPages.equals(_existingPages)) {
            return new RoomOpenDelegate.ValidationResult(false, "pages(com.ixnetro.signaturemakerpros.DocumentScanner.database.Page).\n Expected:\n" + _infoPages + "\n Found:\n" + _existingPages);
          }
          // Reached only when both documents and pages matched.
          return new RoomOpenDelegate.ValidationResult(true, null);
      case 0:
          final HashMap _columnsWordTable = new HashMap(11);
          // id is NOT NULL but has key position 0, because word_table's key is UUID at position 1,
          // as the UUID entry below shows.
          _columnsWordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          // signaturetext has notNull false because the CREATE statement declares it as TEXT
          // without NOT NULL. The same applies to fontname, signature_path and sign_type.
          _columnsWordTable.put("signaturetext", new TableInfo.Column("signaturetext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWordTable.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWordTable.put("typeface", new TableInfo.Column("typeface", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWordTable.put("fontsize", new TableInfo.Column("fontsize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWordTable.put("backgroundcolor", new TableInfo.Column("backgroundcolor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWordTable.put("fontstyle", new TableInfo.Column("fontstyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWordTable.put("fontname", new TableInfo.Column("fontname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWordTable.put("signature_path", new TableInfo.Column("signature_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWordTable.put("sign_type", new TableInfo.Column("sign_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsWordTable.put("UUID", new TableInfo.Column("UUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysWordTable = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesWordTable = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoWordTable = new TableInfo("word_table", _columnsWordTable, _foreignKeysWordTable, _indicesWordTable);
          final TableInfo _existingWordTable = TableInfo.read(_connection, "word_table");
          // On a mismatch, the result names the table and its entity class so the expected and
          // found layouts can be compared.
          if (!_infoWordTable.equals(_existingWordTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "word_table(com.ixnetro.signaturemakerpros.Database_Signature.SignatureModelWord).\n Expected:\n" + _infoWordTable + "\n Found:\n" + _existingWordTable);
          }
          final HashMap _columnsAllSignatureTable = new HashMap(5);
          _columnsAllSignatureTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsAllSignatureTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsAllSignatureTable.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsAllSignatureTable.put("document_type", new TableInfo.Column("document_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsAllSignatureTable.put("pdf_img", new TableInfo.Column("pdf_img", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysAllSignatureTable = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesAllSignatureTable = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoAllSignatureTable = new TableInfo("all_signature_table", _columnsAllSignatureTable, _foreignKeysAllSignatureTable, _indicesAllSignatureTable);
          final TableInfo _existingAllSignatureTable = TableInfo.read(_connection, "all_signature_table");
          if (!_infoAllSignatureTable.equals(_existingAllSignatureTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "all_signature_table(com.ixnetro.signaturemakerpros.Database_Signature.AllSignatureModel).\n Expected:\n" + _infoAllSignatureTable + "\n Found:\n" + _existingAllSignatureTable);
          }
          final HashMap _columnsAllData = new HashMap(3);
          _columnsAllData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsAllData.put("second_table_id", new TableInfo.Column("second_table_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsAllData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysAllData = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesAllData = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoAllData = new TableInfo("all_data", _columnsAllData, _foreignKeysAllData, _indicesAllData);
          final TableInfo _existingAllData = TableInfo.read(_connection, "all_data");
          if (!_infoAllData.equals(_existingAllData)) {
            return new RoomOpenDelegate.ValidationResult(false, "all_data(com.ixnetro.signaturemakerpros.Database_Signature.DAO.AllData).\n Expected:\n" + _infoAllData + "\n Found:\n" + _existingAllData);
          }
          final HashMap _columnsFavModel = new HashMap(3);
          // FavModel's id is the primary key here, unlike word_table, where id is not part of the
          // key.
          _columnsFavModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsFavModel.put("SlugName", new TableInfo.Column("SlugName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsFavModel.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysFavModel = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesFavModel = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoFavModel = new TableInfo("FavModel", _columnsFavModel, _foreignKeysFavModel, _indicesFavModel);
          final TableInfo _existingFavModel = TableInfo.read(_connection, "FavModel");
          if (!_infoFavModel.equals(_existingFavModel)) {
            return new RoomOpenDelegate.ValidationResult(false, "FavModel(com.ixnetro.signaturemakerpros.Database_Signature.FavModel).\n Expected:\n" + _infoFavModel + "\n Found:\n" + _existingFavModel);
          }
          // Reached only after word_table, all_signature_table, all_data and FavModel have all
          // matched.
          return new RoomOpenDelegate.ValidationResult(true, null);
      // Handles databaseIndex 2, the history database, which has history_table as its only table.
      default:
          final HashMap _columnsHistoryTable = new HashMap(3);
          _columnsHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsHistoryTable.put("doc_path", new TableInfo.Column("doc_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          _columnsHistoryTable.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoHistoryTable = new TableInfo("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
          final TableInfo _existingHistoryTable = TableInfo.read(_connection, "history_table");
          if (!_infoHistoryTable.equals(_existingHistoryTable)) {
            return new RoomOpenDelegate.ValidationResult(false, "history_table(com.ixnetro.signaturemakerpros.DocumentViewer.database.HistoryModel).\n Expected:\n" + _infoHistoryTable + "\n Found:\n" + _existingHistoryTable);
          }
          return new RoomOpenDelegate.ValidationResult(true, null);
    }
  }
}
