/*
 * Keeps export settings in a SQLite table through Room: each row holds a uid and three integer
 * progress values. The constructor builds three statement adapters that hold the insert, delete
 * and update SQL and bind an entity's getters to the placeholders. Each write method runs its
 * adapter inside its own transaction on the shared database. The two read methods take a query
 * from Room's pool, turn cursor rows into new ExportSettingInfo objects by column name, then close
 * the cursor and give the query back in a finally block.
 */
package com.aliyun.video.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aliyun.video.database.entity.ExportSettingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExportSettingDao_Impl implements ExportSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ExportSettingInfo> __insertionAdapterOfExportSettingInfo;

  private final EntityDeletionOrUpdateAdapter<ExportSettingInfo> __deletionAdapterOfExportSettingInfo;

  private final EntityDeletionOrUpdateAdapter<ExportSettingInfo> __updateAdapterOfExportSettingInfo;

  public ExportSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert uses OR REPLACE, so inserting an entity whose uid already exists overwrites that
    // row instead of failing.
    this.__insertionAdapterOfExportSettingInfo = new EntityInsertionAdapter<ExportSettingInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ExportSettingInfo` (`uid`,`definition_progress`,`coderate_progress`,`fps_progress`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExportSettingInfo value) {
        // Bind indexes start at 1 and follow the column list in the SQL above, so reordering those
        // columns means reordering these calls too.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getDefinitionProgress());
        stmt.bindLong(3, value.getCodeRateProgress());
        stmt.bindLong(4, value.getFpsProgress());
      }
    };
    this.__deletionAdapterOfExportSettingInfo = new EntityDeletionOrUpdateAdapter<ExportSettingInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ExportSettingInfo` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExportSettingInfo value) {
        // Only the uid is bound, so a row is deleted by uid alone and the entity's other fields
        // play no part.
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfExportSettingInfo = new EntityDeletionOrUpdateAdapter<ExportSettingInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement, and the exception then rolls
        // back the caller's transaction.
        return "UPDATE OR ABORT `ExportSettingInfo` SET `uid` = ?,`definition_progress` = ?,`coderate_progress` = ?,`fps_progress` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExportSettingInfo value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getDefinitionProgress());
        stmt.bindLong(3, value.getCodeRateProgress());
        stmt.bindLong(4, value.getFpsProgress());
        // The fifth placeholder is the WHERE uid, filled from the same getter as the first, so an
        // update rewrites the row in place and can never move it to another uid.
        stmt.bindLong(5, value.getUid());
      }
    };
  }

  @Override
  public void insertAll(final ExportSettingInfo... info) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExportSettingInfo.insert(info);
      // If insert throws, this line is skipped and endTransaction rolls back. With several
      // entities, either all of them are written or none are.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ExportSettingInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows is ignored, so deleting an entity whose uid has no row quietly
      // does nothing.
      __deletionAdapterOfExportSettingInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInfo(final ExportSettingInfo... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once for each entity in the same transaction. Entities with no matching
      // row change nothing and raise no error.
      __updateAdapterOfExportSettingInfo.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExportSettingInfo> getAll() {
    // SQLite table names ignore case, so this uppercase name refers to the same ExportSettingInfo
    // table the adapters write to.
    final String _sql = "SELECT * FROM EXPORTSETTINGINFO";
    // The query comes from a shared pool and must be released, which the finally block does even
    // when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of the SELECT * columns doesn't matter. A
      // renamed column makes this throw instead of reading the wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDefinitionProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "definition_progress");
      final int _cursorIndexOfCodeRateProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "coderate_progress");
      final int _cursorIndexOfFpsProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fps_progress");
      // Sized to the row count. An empty table gives an empty list, not null.
      final List<ExportSettingInfo> _result = new ArrayList<ExportSettingInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExportSettingInfo _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final int _tmpDefinitionProgress;
        _tmpDefinitionProgress = _cursor.getInt(_cursorIndexOfDefinitionProgress);
        final int _tmpCodeRateProgress;
        _tmpCodeRateProgress = _cursor.getInt(_cursorIndexOfCodeRateProgress);
        final int _tmpFpsProgress;
        _tmpFpsProgress = _cursor.getInt(_cursorIndexOfFpsProgress);
        _item = new ExportSettingInfo(_tmpUid,_tmpDefinitionProgress,_tmpCodeRateProgress,_tmpFpsProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ExportSettingInfo findByID(final long uid) {
    final String _sql = "SELECT * FROM EXPORTSETTINGINFO WHERE uid =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills the single placeholder; index 1 matches the count of 1 passed to acquire above.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDefinitionProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "definition_progress");
      final int _cursorIndexOfCodeRateProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "coderate_progress");
      final int _cursorIndexOfFpsProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fps_progress");
      final ExportSettingInfo _result;
      // Only the first row is read. If no row has this uid the method returns null, which callers
      // must handle.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final int _tmpDefinitionProgress;
        _tmpDefinitionProgress = _cursor.getInt(_cursorIndexOfDefinitionProgress);
        final int _tmpCodeRateProgress;
        _tmpCodeRateProgress = _cursor.getInt(_cursorIndexOfCodeRateProgress);
        final int _tmpFpsProgress;
        _tmpFpsProgress = _cursor.getInt(_cursorIndexOfFpsProgress);
        _result = new ExportSettingInfo(_tmpUid,_tmpDefinitionProgress,_tmpCodeRateProgress,_tmpFpsProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because all four columns map straight to long or int and need no type
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
