/*
 * Stores and reads per-video play records in SQLite through Room, with rows identified by the pair
 * of uid and video_id. The constructor builds insert-or-replace, delete and update adapters that
 * bind uid, vid, play_duration and last_play_time_millis. The write methods run these adapters
 * inside transactions on the shared RoomDatabase. findByID and findList run parameterised SELECTs
 * and rebuild VideoPlayRecordInfo objects from each row. A null vid is written as SQL NULL, and
 * because `=` and IN never match NULL, a record with a null vid cannot later be found, updated or
 * deleted by vid.
 */
package com.aliyun.video.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aliyun.video.database.entity.VideoPlayRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPlayRecordDao_Impl implements VideoPlayRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoPlayRecordInfo> __insertionAdapterOfVideoPlayRecordInfo;

  private final EntityDeletionOrUpdateAdapter<VideoPlayRecordInfo> __deletionAdapterOfVideoPlayRecordInfo;

  private final EntityDeletionOrUpdateAdapter<VideoPlayRecordInfo> __updateAdapterOfVideoPlayRecordInfo;

  public VideoPlayRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A record that conflicts with an existing row replaces that row instead of failing the
    // insert.
    this.__insertionAdapterOfVideoPlayRecordInfo = new EntityInsertionAdapter<VideoPlayRecordInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `VideoPlayRecordInfo` (`uid`,`video_id`,`play_duration`,`last_play_time_millis`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlayRecordInfo value) {
        stmt.bindLong(1, value.getUid());
        // A null vid is bound as SQL NULL; the same null check repeats for every vid bind below.
        if (value.getVid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVid());
        }
        stmt.bindLong(3, value.getPlayDuration());
        stmt.bindLong(4, value.getLastPlayTimeMillis());
      }
    };
    this.__deletionAdapterOfVideoPlayRecordInfo = new EntityDeletionOrUpdateAdapter<VideoPlayRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // Both uid and video_id must match; with a null vid the clause `video_id = NULL` is never
        // true, so nothing is deleted.
        return "DELETE FROM `VideoPlayRecordInfo` WHERE `uid` = ? AND `video_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlayRecordInfo value) {
        stmt.bindLong(1, value.getUid());
        if (value.getVid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVid());
        }
      }
    };
    this.__updateAdapterOfVideoPlayRecordInfo = new EntityDeletionOrUpdateAdapter<VideoPlayRecordInfo>(__db) {
      @Override
      public String createQuery() {
        // Positions 5 and 6 are the WHERE key taken from the same entity, so uid and vid stay
        // unchanged and only play_duration and last_play_time_millis are rewritten.
        return "UPDATE OR ABORT `VideoPlayRecordInfo` SET `uid` = ?,`video_id` = ?,`play_duration` = ?,`last_play_time_millis` = ? WHERE `uid` = ? AND `video_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPlayRecordInfo value) {
        stmt.bindLong(1, value.getUid());
        if (value.getVid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVid());
        }
        stmt.bindLong(3, value.getPlayDuration());
        stmt.bindLong(4, value.getLastPlayTimeMillis());
        stmt.bindLong(5, value.getUid());
        if (value.getVid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVid());
        }
      }
    };
  }

  @Override
  public void insert(final VideoPlayRecordInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert is still wrapped in a transaction, so a failure rolls back before
      // endTransaction returns.
      __insertionAdapterOfVideoPlayRecordInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoPlayRecordInfo uid) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The parameter named uid is the whole record; its uid and vid together pick the row to
      // remove.
      __deletionAdapterOfVideoPlayRecordInfo.handle(uid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInfo(final VideoPlayRecordInfo... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each record is updated by its own uid and vid within one transaction; if any update
      // throws, every update in the call is rolled back.
      __updateAdapterOfVideoPlayRecordInfo.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VideoPlayRecordInfo findByID(final long uid, final String vid) {
    final String _sql = "SELECT * FROM VideoPlayRecordInfo WHERE uid =? AND video_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // A null vid binds NULL, which `video_id=?` never matches, so the method then returns null.
    if (vid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_duration");
      final int _cursorIndexOfLastPlayTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time_millis");
      final VideoPlayRecordInfo _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        final int _tmpPlayDuration;
        // play_duration is read as an int and last_play_time_millis as a long, matching the longs
        // bound on write.
        _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
        final long _tmpLastPlayTimeMillis;
        _tmpLastPlayTimeMillis = _cursor.getLong(_cursorIndexOfLastPlayTimeMillis);
        _result = new VideoPlayRecordInfo(_tmpUid,_tmpVid,_tmpPlayDuration,_tmpLastPlayTimeMillis);
      } else {
        // No record for this uid and vid gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoPlayRecordInfo> findList(final long uid, final List<String> vidList) {
    // The SQL is built per call because the IN list needs one placeholder for each requested vid.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from VideoPlayRecordInfo WHERE uid=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND  video_id IN(");
    final int _inputSize = vidList.size();
    // For three vids this yields "SELECT * from VideoPlayRecordInfo WHERE uid=? AND  video_id
    // IN(?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // uid takes index 1 and the vids take indices 2 to size+1, e.g. 3 vids give 4 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // Vids are bound in list order starting at index 2; a null item is bound as NULL and matches
    // no row.
    for (String _item : vidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfPlayDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "play_duration");
      final int _cursorIndexOfLastPlayTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time_millis");
      // With no ORDER BY, rows need not follow vidList order, and vids that have no record are
      // simply absent from the list.
      final List<VideoPlayRecordInfo> _result = new ArrayList<VideoPlayRecordInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoPlayRecordInfo _item_1;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final String _tmpVid;
        if (_cursor.isNull(_cursorIndexOfVid)) {
          _tmpVid = null;
        } else {
          _tmpVid = _cursor.getString(_cursorIndexOfVid);
        }
        final int _tmpPlayDuration;
        _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
        final long _tmpLastPlayTimeMillis;
        _tmpLastPlayTimeMillis = _cursor.getLong(_cursorIndexOfLastPlayTimeMillis);
        _item_1 = new VideoPlayRecordInfo(_tmpUid,_tmpVid,_tmpPlayDuration,_tmpLastPlayTimeMillis);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are listed, since the columns bind as longs, ints and strings directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
