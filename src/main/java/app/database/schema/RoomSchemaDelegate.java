package app.database.schema;

import E1.A_2;
import E1.B_2;
import E1.C_2;

import D.d_2;
import I7.b_2;
import K1.i_2;
import K1.j;
import K1.k_2;
import K1.l_2;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase_Impl;
import com.ixnetro.signaturemakerpros.DocumentViewer.database.HistoryDataBase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One delegate serves three databases, and databaseIndex picks the branch in every override: 0 for
 * WordRoomDatabase_Impl, 1 for AppDatabase_Impl, 2 for HistoryDataBase_Impl. The cast in g()
 * relies on the index matching the constructor that was used.
 */
public final class RoomSchemaDelegate extends C_2 {
  public final int databaseIndex;
  public final  A_2 database;
  public RoomSchemaDelegate(AppDatabase_Impl impl) {
    // The first hash must equal the identity_hash that c() writes into room_master_table for index
    // 1.
    super(1, "ed180924ad0b0f67f7be794dda6b13c2", "9108d8cc78d05c53425166eae8dd66df");
    databaseIndex = 1;
    database = impl;
  }
  public RoomSchemaDelegate(WordRoomDatabase_Impl impl) {
    // Schema version 5, and the first hash must equal the identity_hash that c() writes for index
    // 0.
    super(5, "b5c2333e48521dfffd536387569104b5", "fd078a561982f6bed549f5f470e5eff7");
    databaseIndex = 0;
    database = impl;
  }
  public RoomSchemaDelegate(HistoryDataBase_Impl impl) {
    // The first hash must equal the identity_hash that c() writes for index 2.
    super(1, "5ea30448eaf556c3e1ef55df218dd82b", "c82c8605a49b5021d5dab57e96debff4");
    databaseIndex = 2;
    database = impl;
  }

  private final void onBeforeCreate(N1.a_2 db) {}

  private final void onBeforeUpgrade(N1.a_2 db) {}

  private final void onAfterUpgrade(N1.a_2 db) {}

  private final void onBeforeDrop(N1.a_2 db) {}

  private final void onAfterDrop(N1.a_2 db) {}

  private final void onAfterCreate(N1.a_2 db) {}

  @Override
  public final void c(N1.a_2 db) {
    switch (databaseIndex) {
      case 1:
          // documents is created before pages, which references it through documentId.
          d_2.n(db, "CREATE TABLE IF NOT EXISTS `documents` (`documentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentName` TEXT NOT NULL, `defaultImageUri` TEXT NOT NULL, `document_type` TEXT NOT NULL)");
          // Deleting a document removes its pages only while foreign keys are enabled, which g()
          // switches on for this database.
          d_2.n(db, "CREATE TABLE IF NOT EXISTS `pages` (`pageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalImageUri` TEXT NOT NULL, `croppedImageUri` TEXT NOT NULL, `filteredImageUri` TEXT NOT NULL, `documentId` INTEGER NOT NULL, `pageNumber` INTEGER NOT NULL, FOREIGN KEY(`documentId`) REFERENCES `documents`(`documentId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          d_2.n(db, "CREATE INDEX IF NOT EXISTS `index_pages_documentId` ON `pages` (`documentId`)");
          d_2.n(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // Row 42 is the single identity row, and INSERT OR REPLACE overwrites it instead of
          // adding a second row when creation reruns.
          d_2.n(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed180924ad0b0f67f7be794dda6b13c2')");
          break;
      case 0:
          // UUID is the primary key here, and id is a plain NOT NULL column that can repeat.
          d_2.n(db,"CREATE TABLE IF NOT EXISTS `word_table` (`id` INTEGER NOT NULL, `signaturetext` TEXT, `color` INTEGER NOT NULL, `typeface` INTEGER NOT NULL, `fontsize` INTEGER NOT NULL, `backgroundcolor` INTEGER NOT NULL, `fontstyle` INTEGER NOT NULL, `fontname` TEXT, `signature_path` TEXT, `sign_type` TEXT, `UUID` TEXT NOT NULL, PRIMARY KEY(`UUID`))");
          d_2.n(db,"CREATE TABLE IF NOT EXISTS `all_signature_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `document_type` INTEGER NOT NULL, `pdf_img` INTEGER NOT NULL)");
          d_2.n(db,"CREATE TABLE IF NOT EXISTS `all_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `second_table_id` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
          d_2.n(db,"CREATE TABLE IF NOT EXISTS `FavModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SlugName` TEXT, `isFav` INTEGER NOT NULL)");
          d_2.n(db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          d_2.n(db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5c2333e48521dfffd536387569104b5')");
          break;
      case 2:
          d_2.n(db,"CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `doc_path` TEXT, `date` INTEGER NOT NULL)");
          d_2.n(db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          d_2.n(db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ea30448eaf556c3e1ef55df218dd82b')");
      }
  }

  @Override
  public final void e(N1.a_2 db) {
    switch (this.databaseIndex) {
      case 2:
          d_2.n(db, "DROP TABLE IF EXISTS `history_table`");
          break;
      case 1:
          d_2.n(db, "DROP TABLE IF EXISTS `documents`");
          // SQLite drops index_pages_documentId together with pages, so the index needs no
          // statement of its own.
          d_2.n(db, "DROP TABLE IF EXISTS `pages`");
          break;
      case 0:
          d_2.n(db, "DROP TABLE IF EXISTS `word_table`");
          d_2.n(db, "DROP TABLE IF EXISTS `all_signature_table`");
          d_2.n(db, "DROP TABLE IF EXISTS `all_data`");
          d_2.n(db, "DROP TABLE IF EXISTS `FavModel`");
      }
  }

  @Override
  public final void f(N1.a_2 db) {
    switch (this.databaseIndex) {
      case 2:
      case 1:
      case 0:
      }
  }

  @Override
  public final void g(N1.a_2 db) {
    switch (this.databaseIndex) {
      case 2:
        A_2 historyDataBase = this.database;
        ((HistoryDataBase_Impl) historyDataBase).q(db);
        break;
      case 1:
        d_2.n(db,"PRAGMA foreign_keys = ON");
        ((AppDatabase_Impl) this.database).q(db);
        break;
      case 0:
          A_2 wordDatabase = (WordRoomDatabase_Impl) this.database;
          // reading the static field initializes WordRoomDatabase_Impl first
          int initToken = WordRoomDatabase_Impl.initToken;
          wordDatabase.q(db);
          break;
        }
  }

  @Override
  public final void h(N1.a_2 db) {
    switch (this.databaseIndex) {
      case 2:
      case 1:
      case 0:
      }
  }

  @Override
  public final void i(N1.a_2 db) {
    switch (this.databaseIndex) {
      case 2:
          p9.j.i(db);
          break;
      case 1:
          p9.j.i(db);
          break;
      case 0:
          p9.j.i(db);
          break;
        }
  }

  @Override
  public final B_2 j(N1.a_2 _connection) {
    switch (this.databaseIndex) {
      case 1:
          // Each entry must mirror the CREATE statement in c(). The leading int is 1 only for the
          // PRIMARY KEY column, and the boolean is true exactly for NOT NULL columns, so changing
          // one side alone makes this check fail.
          final HashMap _columnsDocuments = new HashMap(4);
          _columnsDocuments.put("documentId", new i_2(1, "documentId", "INTEGER", null, true, 1));
          _columnsDocuments.put("documentName", new i_2(0, "documentName", "TEXT", null, true, 1));
          _columnsDocuments.put("defaultImageUri", new i_2(0, "defaultImageUri", "TEXT", null, true, 1));
          _columnsDocuments.put("document_type", new i_2(0, "document_type", "TEXT", null, true, 1));
          final HashSet<j> _foreignKeysDocuments = new HashSet<j>(0);
          final HashSet<k_2> _indicesDocuments = new HashSet<k_2>(0);
          final l_2 _infoDocuments = new l_2("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
          final l_2 _existingDocuments = b_2.r(_connection, "documents");
          if (!_infoDocuments.equals(_existingDocuments)) {
            return new B_2(false, "documents(com.ixnetro.signaturemakerpros.DocumentScanner.database.Document).\n Expected:\n" + _infoDocuments + "\n Found:\n" + _existingDocuments);
          }
          final HashMap _columnsPages = new HashMap(6);
          _columnsPages.put("pageId", new i_2(1, "pageId", "INTEGER", null, true, 1));
          _columnsPages.put("originalImageUri", new i_2(0, "originalImageUri", "TEXT", null, true, 1));
          _columnsPages.put("croppedImageUri", new i_2(0, "croppedImageUri", "TEXT", null, true, 1));
          _columnsPages.put("filteredImageUri", new i_2(0, "filteredImageUri", "TEXT", null, true, 1));
          _columnsPages.put("documentId", new i_2(0, "documentId", "INTEGER", null, true, 1));
          _columnsPages.put("pageNumber", new i_2(0, "pageNumber", "INTEGER", null, true, 1));
          final HashSet<j> _foreignKeysPages = new HashSet<j>(1);
          // Mirrors ON DELETE CASCADE ON UPDATE NO ACTION from pages.documentId to
          // documents.documentId.
          _foreignKeysPages.add(new j("documents", "CASCADE", "NO ACTION", Arrays.<String>asList("documentId"), Arrays.<String>asList("documentId")));
          final HashSet<k_2> _indicesPages = new HashSet<k_2>(1);
          // A non-unique ascending index, matching the CREATE INDEX in c() down to its name.
          _indicesPages.add(new k_2("index_pages_documentId", false, Arrays.<String>asList("documentId"), Arrays.<String>asList("ASC")));
          final l_2 _infoPages = new l_2("pages", _columnsPages, _foreignKeysPages, _indicesPages);
          final l_2 _existingPages = b_2.r(_connection, "pages");
          if (!_infoPages.equals(_existingPages)) {
            return new B_2(false, "pages(com.ixnetro.signaturemakerpros.DocumentScanner.database.Page).\n Expected:\n" + _infoPages + "\n Found:\n" + _existingPages);
          }
          return new B_2(true, null);
      case 0:
          final HashMap _columnsWordTable = new HashMap(11);
          _columnsWordTable.put("id", new i_2(0, "id", "INTEGER", null, true, 1));
          _columnsWordTable.put("signaturetext", new i_2(0, "signaturetext", "TEXT", null, false, 1));
          _columnsWordTable.put("color", new i_2(0, "color", "INTEGER", null, true, 1));
          _columnsWordTable.put("typeface", new i_2(0, "typeface", "INTEGER", null, true, 1));
          _columnsWordTable.put("fontsize", new i_2(0, "fontsize", "INTEGER", null, true, 1));
          _columnsWordTable.put("backgroundcolor", new i_2(0, "backgroundcolor", "INTEGER", null, true, 1));
          _columnsWordTable.put("fontstyle", new i_2(0, "fontstyle", "INTEGER", null, true, 1));
          _columnsWordTable.put("fontname", new i_2(0, "fontname", "TEXT", null, false, 1));
          _columnsWordTable.put("signature_path", new i_2(0, "signature_path", "TEXT", null, false, 1));
          _columnsWordTable.put("sign_type", new i_2(0, "sign_type", "TEXT", null, false, 1));
          // Only UUID carries the key marker, and id does not, matching both c() and the table
          // SignatureMigration builds.
          _columnsWordTable.put("UUID", new i_2(1, "UUID", "TEXT", null, true, 1));
          final HashSet<j> _foreignKeysWordTable = new HashSet<j>(0);
          final HashSet<k_2> _indicesWordTable = new HashSet<k_2>(0);
          final l_2 _infoWordTable = new l_2("word_table", _columnsWordTable, _foreignKeysWordTable, _indicesWordTable);
          final l_2 _existingWordTable = b_2.r(_connection, "word_table");
          if (!_infoWordTable.equals(_existingWordTable)) {
            return new B_2(false, "word_table(com.ixnetro.signaturemakerpros.Database_Signature.SignatureModelWord).\n Expected:\n" + _infoWordTable + "\n Found:\n" + _existingWordTable);
          }
          final HashMap _columnsAllSignatureTable = new HashMap(5);
          _columnsAllSignatureTable.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
          _columnsAllSignatureTable.put("name", new i_2(0, "name", "TEXT", null, false, 1));
          _columnsAllSignatureTable.put("path", new i_2(0, "path", "TEXT", null, false, 1));
          _columnsAllSignatureTable.put("document_type", new i_2(0, "document_type", "INTEGER", null, true, 1));
          _columnsAllSignatureTable.put("pdf_img", new i_2(0, "pdf_img", "INTEGER", null, true, 1));
          final HashSet<j> _foreignKeysAllSignatureTable = new HashSet<j>(0);
          final HashSet<k_2> _indicesAllSignatureTable = new HashSet<k_2>(0);
          final l_2 _infoAllSignatureTable = new l_2("all_signature_table", _columnsAllSignatureTable, _foreignKeysAllSignatureTable, _indicesAllSignatureTable);
          final l_2 _existingAllSignatureTable = b_2.r(_connection, "all_signature_table");
          if (!_infoAllSignatureTable.equals(_existingAllSignatureTable)) {
            return new B_2(false, "all_signature_table(com.ixnetro.signaturemakerpros.Database_Signature.AllSignatureModel).\n Expected:\n" + _infoAllSignatureTable + "\n Found:\n" + _existingAllSignatureTable);
          }
          final HashMap _columnsAllData = new HashMap(3);
          _columnsAllData.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
          _columnsAllData.put("second_table_id", new i_2(0, "second_table_id", "INTEGER", null, true, 1));
          _columnsAllData.put("type", new i_2(0, "type", "INTEGER", null, true, 1));
          final HashSet<j> _foreignKeysAllData = new HashSet<j>(0);
          final HashSet<k_2> _indicesAllData = new HashSet<k_2>(0);
          final l_2 _infoAllData = new l_2("all_data", _columnsAllData, _foreignKeysAllData, _indicesAllData);
          final l_2 _existingAllData = b_2.r(_connection, "all_data");
          if (!_infoAllData.equals(_existingAllData)) {
            return new B_2(false, "all_data(com.ixnetro.signaturemakerpros.Database_Signature.DAO.AllData).\n Expected:\n" + _infoAllData + "\n Found:\n" + _existingAllData);
          }
          final HashMap _columnsFavModel = new HashMap(3);
          _columnsFavModel.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
          _columnsFavModel.put("SlugName", new i_2(0, "SlugName", "TEXT", null, false, 1));
          _columnsFavModel.put("isFav", new i_2(0, "isFav", "INTEGER", null, true, 1));
          final HashSet<j> _foreignKeysFavModel = new HashSet<j>(0);
          final HashSet<k_2> _indicesFavModel = new HashSet<k_2>(0);
          final l_2 _infoFavModel = new l_2("FavModel", _columnsFavModel, _foreignKeysFavModel, _indicesFavModel);
          final l_2 _existingFavModel = b_2.r(_connection, "FavModel");
          if (!_infoFavModel.equals(_existingFavModel)) {
            return new B_2(false, "FavModel(com.ixnetro.signaturemakerpros.Database_Signature.FavModel).\n Expected:\n" + _infoFavModel + "\n Found:\n" + _existingFavModel);
          }
          return new B_2(true, null);
      // Index 2 and any other unmatched value fall through to the history_table check.
      default:
          final HashMap _columnsHistoryTable = new HashMap(3);
          _columnsHistoryTable.put("id", new i_2(1, "id", "INTEGER", null, true, 1));
          _columnsHistoryTable.put("doc_path", new i_2(0, "doc_path", "TEXT", null, false, 1));
          _columnsHistoryTable.put("date", new i_2(0, "date", "INTEGER", null, true, 1));
          final HashSet<j> _foreignKeysHistoryTable = new HashSet<j>(0);
          final HashSet<k_2> _indicesHistoryTable = new HashSet<k_2>(0);
          final l_2 _infoHistoryTable = new l_2("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
          final l_2 _existingHistoryTable = b_2.r(_connection, "history_table");
          if (!_infoHistoryTable.equals(_existingHistoryTable)) {
            return new B_2(false, "history_table(com.ixnetro.signaturemakerpros.DocumentViewer.database.HistoryModel).\n Expected:\n" + _infoHistoryTable + "\n Found:\n" + _existingHistoryTable);
          }
          return new B_2(true, null);
    }
  }
}
