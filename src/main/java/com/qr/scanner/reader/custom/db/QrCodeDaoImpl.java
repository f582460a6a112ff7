/*
 * Implements the scan-entry data access on top of Room. Inserts go through a prepared insertion
 * adapter inside a transaction. Each read runs a fixed SELECT ordered by time, walks the cursor
 * and builds one entity per row. Every method works on the database handed in at construction and
 * first checks that no suspending transaction is active. Both reads close their cursor and release
 * their pooled query in a finally block.
 */
package com.qr.scanner.reader.custom.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class QrCodeDaoImpl implements QrCodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QrCodeEntity> __insertionAdapterOfQrCodeEntity;

  public QrCodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds time to slot 1 and name to slot 2. Because of OR ABORT, inserting an entity whose time
    // matches an existing row fails on the primary key instead of replacing that row.
    this.__insertionAdapterOfQrCodeEntity = new EntityInsertionAdapter<QrCodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `QrCodeEntity` (`time`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrCodeEntity value) {
        stmt.bindLong(1, value.getTime());
        // A null name is bound as SQL NULL, which the nullable name column accepts.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // Delete and update adapters are built but never used.
    new EntityDeletionOrUpdateAdapter<QrCodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `QrCodeEntity` WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrCodeEntity value) {
        stmt.bindLong(1, value.getTime());
      }
    };
    new EntityDeletionOrUpdateAdapter<QrCodeEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `QrCodeEntity` SET `time` = ?,`name` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QrCodeEntity value) {
        stmt.bindLong(1, value.getTime());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getTime());
      }
    };
  }

  @Override
  public void insert(QrCodeEntity qrCodeEntity) {
    __db.assertNotSuspendingTransaction();
    // A constraint failure thrown by the adapter skips setTransactionSuccessful, so nothing from
    // that insert is committed.
    __db.beginTransaction();
    // The finally block makes `endTransaction()` run even when the insert throws, so the
    // `beginTransaction()` call above is always paired.
    try {
      __insertionAdapterOfQrCodeEntity.insert(qrCodeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<QrCodeEntity> getAllAscending() {
    // Oldest entry first; time is the primary key, so no two rows tie.
    final String _sql = "SELECT * FROM qrcodeentity ORDER BY time ASC";
    // Zero bind arguments, because the query string has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name and throw if the result lacks either column.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is sized to the row count up front; an empty table yields an empty list, not
      // null.
      final List<QrCodeEntity> _result = new ArrayList<QrCodeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QrCodeEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // The constructor takes name first and time second, the reverse of the column reads above.
        _item = new QrCodeEntity(_tmpName,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QrCodeEntity> getAllDescending() {
    // Same read as getAllAscending, but newest entry first.
    final String _sql = "SELECT * FROM qrcodeentity ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<QrCodeEntity> _result = new ArrayList<QrCodeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QrCodeEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new QrCodeEntity(_tmpName,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
