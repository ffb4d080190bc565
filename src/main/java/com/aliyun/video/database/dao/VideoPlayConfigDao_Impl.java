/*
 * Stores and reads VideoPlayConfig rows in SQLite through Room. The constructor builds three
 * statement adapters once: INSERT OR REPLACE, DELETE by uid, and UPDATE by uid. Each adapter turns
 * an entity's getters into bound parameters. The write methods run their adapter inside a
 * transaction on the shared RoomDatabase, while getAll and findByID run SELECTs and rebuild
 * entities column by column. Booleans are written as 1/0 and read back as nonzero-is-true, so bind
 * order, column names and that conversion must stay in step between the write and read paths.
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

import com.aliyun.video.database.entity.VideoPlayConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPlayConfigDao_Impl implements VideoPlayConfigDao {
  // Shared database handle; every method first calls assertNotSuspendingTransaction, then either
  // opens a transaction or runs a query on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoPlayConfig> __insertionAdapterOfVideoPlayConfig;

  private final EntityDeletionOrUpdateAdapter<VideoPlayConfig> __deletionAdapterOfVideoPlayConfig;

  private final EntityDeletionOrUpdateAdapter<VideoPlayConfig> __updateAdapterOfVideoPlayConfig;

  public VideoPlayConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a config that conflicts with an existing row replaces that row
    // instead of failing, so insertAll also serves to overwrite saved settings.
    this.__insertionAdapterOfVideoPlayConfig = new EntityInsertionAdapter<VideoPlayConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VideoPlayConfig` (`uid`,`list_play`,`list_play_mute`,`contrast_play`,`danmaku_open`,`danmaku_location`,`backgroud_play`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlayConfig value) {
        // Placeholder numbers must match the column list in createQuery: uid is 1, the booleans
        // are 2–5 and 7, and danmaku_location is 6, bound as its raw int value.
        stmt.bindLong(1, value.getUid());
        final int _tmp;
        // A boolean is stored as an integer, true as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        _tmp = value.getListPlayOpen() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getListPlayMute() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getContrastPlay() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDanmakuOpen() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        stmt.bindLong(6, value.getDanmakuLocation());
        final int _tmp_4;
        _tmp_4 = value.getBackgroundPlayOpen() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
      }
    };
    // Only the uid is bound, so every other field of the entity passed to delete is ignored when
    // choosing the row.
    this.__deletionAdapterOfVideoPlayConfig = new EntityDeletionOrUpdateAdapter<VideoPlayConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `VideoPlayConfig` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlayConfig value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // UPDATE OR ABORT stops the statement if it breaks a constraint; eight parameters are bound,
    // the first seven for SET and the eighth for the WHERE clause.
    this.__updateAdapterOfVideoPlayConfig = new EntityDeletionOrUpdateAdapter<VideoPlayConfig>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `VideoPlayConfig` SET `uid` = ?,`list_play` = ?,`list_play_mute` = ?,`contrast_play` = ?,`danmaku_open` = ?,`danmaku_location` = ?,`backgroud_play` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlayConfig value) {
        stmt.bindLong(1, value.getUid());
        final int _tmp;
        _tmp = value.getListPlayOpen() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getListPlayMute() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getContrastPlay() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getDanmakuOpen() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        stmt.bindLong(6, value.getDanmakuLocation());
        final int _tmp_4;
        _tmp_4 = value.getBackgroundPlayOpen() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        // The WHERE key is the same uid bound at position 1, so this update cannot move a row to a
        // new uid; it only rewrites the other six columns.
        stmt.bindLong(8, value.getUid());
      }
    };
  }

  // All entities are inserted in one transaction: if any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back every row, so either all of them are written or none
  // are.
  @Override
  public void insertAll(final VideoPlayConfig... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoPlayConfig.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoPlayConfig info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose uid matches; the affected-row count that handle returns is
      // discarded, so a missing row passes silently.
      __deletionAdapterOfVideoPlayConfig.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInfo(final VideoPlayConfig... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity within the same transaction; an entity
      // whose uid matches no row updates nothing.
      __updateAdapterOfVideoPlayConfig.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoPlayConfig> getAll() {
    // SQLite table names are case-insensitive, so the uppercase name reads the same table the
    // adapters write.
    final String _sql = "SELECT * FROM VIDEOPLAYCONFIG";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column such as danmaku_location is absent from the result.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfListPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "list_play");
      final int _cursorIndexOfListPlayMute = CursorUtil.getColumnIndexOrThrow(_cursor, "list_play_mute");
      final int _cursorIndexOfContrastPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast_play");
      final int _cursorIndexOfDanmakuOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "danmaku_open");
      final int _cursorIndexOfDanmakuLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "danmaku_location");
      final int _cursorIndexOfBackgroundPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroud_play");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<VideoPlayConfig> _result = new ArrayList<VideoPlayConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoPlayConfig _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final boolean _tmpListPlayOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfListPlay);
        // Any nonzero stored value counts as true, e.g. 2 reads as true and only 0 reads as false.
        _tmpListPlayOpen = _tmp != 0;
        final boolean _tmpListPlayMute;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfListPlayMute);
        _tmpListPlayMute = _tmp_1 != 0;
        final boolean _tmpContrastPlay;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContrastPlay);
        _tmpContrastPlay = _tmp_2 != 0;
        final boolean _tmpDanmakuOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDanmakuOpen);
        _tmpDanmakuOpen = _tmp_3 != 0;
        final int _tmpDanmakuLocation;
        _tmpDanmakuLocation = _cursor.getInt(_cursorIndexOfDanmakuLocation);
        final boolean _tmpBackgroundPlayOpen;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBackgroundPlay);
        _tmpBackgroundPlayOpen = _tmp_4 != 0;
        _item = new VideoPlayConfig(_tmpUid,_tmpListPlayOpen,_tmpListPlayMute,_tmpContrastPlay,_tmpDanmakuOpen,_tmpDanmakuLocation,_tmpBackgroundPlayOpen);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup throws, so the cursor is closed and the pooled statement is
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoPlayConfig findByID(final long uid) {
    final String _sql = "SELECT * FROM VIDEOPLAYCONFIG WHERE uid =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder at index 1 receives the uid.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfListPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "list_play");
      final int _cursorIndexOfListPlayMute = CursorUtil.getColumnIndexOrThrow(_cursor, "list_play_mute");
      final int _cursorIndexOfContrastPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "contrast_play");
      final int _cursorIndexOfDanmakuOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "danmaku_open");
      final int _cursorIndexOfDanmakuLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "danmaku_location");
      final int _cursorIndexOfBackgroundPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroud_play");
      final VideoPlayConfig _result;
      // Only the first matching row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final boolean _tmpListPlayOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfListPlay);
        _tmpListPlayOpen = _tmp != 0;
        final boolean _tmpListPlayMute;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfListPlayMute);
        _tmpListPlayMute = _tmp_1 != 0;
        final boolean _tmpContrastPlay;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfContrastPlay);
        _tmpContrastPlay = _tmp_2 != 0;
        final boolean _tmpDanmakuOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDanmakuOpen);
        _tmpDanmakuOpen = _tmp_3 != 0;
        final int _tmpDanmakuLocation;
        _tmpDanmakuLocation = _cursor.getInt(_cursorIndexOfDanmakuLocation);
        final boolean _tmpBackgroundPlayOpen;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBackgroundPlay);
        _tmpBackgroundPlayOpen = _tmp_4 != 0;
        _result = new VideoPlayConfig(_tmpUid,_tmpListPlayOpen,_tmpListPlayMute,_tmpContrastPlay,_tmpDanmakuOpen,_tmpDanmakuLocation,_tmpBackgroundPlayOpen);
      } else {
        // No matching uid gives null, so callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are listed, since every column binds as a long, int or boolean through the
  // built-in conversions used above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
