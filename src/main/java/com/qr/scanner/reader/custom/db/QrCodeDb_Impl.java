/*
 * Concrete Room database for scan entries at schema version 1. Opening goes through a
 * RoomOpenHelper. Its delegate creates the entity table and Room's master table, checks the live
 * table against the expected schema, and forwards create, open and destructive-migration events to
 * registered callbacks. The data access object is created lazily once and then shared.
 * clearAllTables wipes the table and then reclaims file space.
 */
package com.qr.scanner.reader.custom.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class QrCodeDb_Impl extends QrCodeDb {
  /**
   * Volatile, so the unsynchronized first check in getQrCodeDao sees a fully built instance.
   */
  private volatile QrCodeDao _qrCodeDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only QrCodeEntity is tracked for change notifications; there are no shadow tables or view
    // tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "QrCodeEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. The two strings after it are identity hashes that
    // Room compares with the one stored in room_master_table.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // time is a non-null INTEGER primary key and name is nullable TEXT. IF NOT EXISTS leaves
        // an existing table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QrCodeEntity` (`time` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`time`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row is upserted so the stored hash matches the delegate's.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ddcf0ed79795a436189d43775d566a2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; each registered callback is then told through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `QrCodeEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker initialised before any callback's
        // onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsQrCodeEntity = new HashMap<String, TableInfo.Column>(2);
        // Expected columns: time is INTEGER, not null, primary-key position 1; name is TEXT,
        // nullable, not in the key; neither has a default.
        _columnsQrCodeEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrCodeEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQrCodeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQrCodeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQrCodeEntity = new TableInfo("QrCodeEntity", _columnsQrCodeEntity, _foreignKeysQrCodeEntity, _indicesQrCodeEntity);
        final TableInfo _existingQrCodeEntity = TableInfo.read(_db, "QrCodeEntity");
        // Any difference between expected and found table info, including a missing table, yields
        // a failed result whose message prints both.
        if (! _infoQrCodeEntity.equals(_existingQrCodeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "QrCodeEntity(com.qr.scanner.reader.custom.db.QrCodeEntity).\n"
                  + " Expected:\n" + _infoQrCodeEntity + "\n"
                  + " Found:\n" + _existingQrCodeEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7ddcf0ed79795a436189d43775d566a2", "8ae3a651fac0b6442aefdd1109379f36");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `QrCodeEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the delete commits, a full write-ahead-log checkpoint writes pending pages back to
      // the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public QrCodeDao getQrCodeDao() {
    // Double-checked locking. The fast path skips the lock once the object exists, and the
    // re-check inside the lock stops two threads from each creating one.
    if (_qrCodeDao != null) {
      return _qrCodeDao;
    } else {
      synchronized(this) {
        if(_qrCodeDao == null) {
          _qrCodeDao = new QrCodeDaoImpl(this);
        }
        return _qrCodeDao;
      }
    }
  }
}
