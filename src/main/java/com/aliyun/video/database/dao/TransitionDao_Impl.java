/*
 * Stores, updates, deletes and reads `DownloadResourceEntity` rows through a `RoomDatabase`,
 * mapping the entity's seventeen values onto seventeen columns of the table of that name. The
 * constructor builds three statement adapters over the shared database: one that inserts or
 * replaces, one that deletes by `id` and one that rewrites every column of the row matched by
 * `id`. `insertAll`, `delete` and `updateInfo` each wrap their adapter call in a transaction of
 * their own. `getAll` and `findByID` run plain SELECT queries, look up each column's index by name
 * and rebuild entities field by field, keeping SQL NULL as Java null for the string fields.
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

import com.aliyun.video.database.entity.DownloadResourceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransitionDao_Impl implements TransitionDao {
  // Shared by all three adapters and both queries; it also supplies the begin, commit and end
  // calls that bracket every write.
  private final RoomDatabase __db;

  // Binds an entity into the INSERT OR REPLACE statement built in the constructor; `insertAll`
  // uses it.
  private final EntityInsertionAdapter<DownloadResourceEntity> __insertionAdapterOfDownloadResourceEntity;

  // Binds only the entity's id into a DELETE statement; `delete` uses it.
  private final EntityDeletionOrUpdateAdapter<DownloadResourceEntity> __deletionAdapterOfDownloadResourceEntity;

  // Binds every field and then the id again into an UPDATE statement; `updateInfo` uses it.
  private final EntityDeletionOrUpdateAdapter<DownloadResourceEntity> __updateAdapterOfDownloadResourceEntity;

  public TransitionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadResourceEntity = new EntityInsertionAdapter<DownloadResourceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row conflicts with an existing row on a unique or
        // primary key, SQLite deletes the old row and inserts this one instead of failing. The
        // seventeen placeholders are filled in column order by `bind` below.
        return "INSERT OR REPLACE INTO `DownloadResourceEntity` (`id`,`name`,`nameEn`,`description`,`descriptionEn`,`resourceTypeCode`,`resourceTypeDesc`,`previewTypeCode`,`previewTypeDesc`,`previewUrl`,`resourceId`,`resourceUrl`,`iconId`,`iconUrl`,`sort`,`creationTime`,`path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadResourceEntity value) {
        // Bind positions are 1-based and must follow the column list in the SQL above. id,
        // resourceTypeCode and sort are the only values bound with no null branch.
        stmt.bindLong(1, value.getId());
        // Each nullable string goes through this pattern: a null value is bound as SQL NULL, so
        // bindString is never handed null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEn());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getDescriptionEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescriptionEn());
        }
        stmt.bindLong(6, value.getResourceTypeCode());
        if (value.getResourceTypeDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResourceTypeDesc());
        }
        if (value.getPreviewTypeCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPreviewTypeCode());
        }
        if (value.getPreviewTypeDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreviewTypeDesc());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPreviewUrl());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getResourceId());
        }
        if (value.getResourceUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResourceUrl());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconId());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIconUrl());
        }
        stmt.bindLong(15, value.getSort());
        if (value.getCreationTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreationTime());
        }
        // The download path is stored in the column named `path`. It is the one field whose getter
        // name differs from its column name, so the readers below look up "path" for it.
        if (value.getDownLoadPath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDownLoadPath());
        }
      }
    };
    this.__deletionAdapterOfDownloadResourceEntity = new EntityDeletionOrUpdateAdapter<DownloadResourceEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on `id` alone, so the other fields of the entity passed in play no part
        // in which row is deleted.
        return "DELETE FROM `DownloadResourceEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadResourceEntity value) {
        // The single placeholder is the WHERE id.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDownloadResourceEntity = new EntityDeletionOrUpdateAdapter<DownloadResourceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its changes, so the
        // error reaches the caller. The statement has eighteen placeholders: seventeen SET values
        // and a final one for the WHERE id.
        return "UPDATE OR ABORT `DownloadResourceEntity` SET `id` = ?,`name` = ?,`nameEn` = ?,`description` = ?,`descriptionEn` = ?,`resourceTypeCode` = ?,`resourceTypeDesc` = ?,`previewTypeCode` = ?,`previewTypeDesc` = ?,`previewUrl` = ?,`resourceId` = ?,`resourceUrl` = ?,`iconId` = ?,`iconUrl` = ?,`sort` = ?,`creationTime` = ?,`path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadResourceEntity value) {
        // Position 1 sets id to the same value that position 18 matches on, so this update
        // rewrites a row in place and never moves it to a new id.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEn());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getDescriptionEn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescriptionEn());
        }
        stmt.bindLong(6, value.getResourceTypeCode());
        if (value.getResourceTypeDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResourceTypeDesc());
        }
        if (value.getPreviewTypeCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPreviewTypeCode());
        }
        if (value.getPreviewTypeDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreviewTypeDesc());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPreviewUrl());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getResourceId());
        }
        if (value.getResourceUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResourceUrl());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconId());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIconUrl());
        }
        stmt.bindLong(15, value.getSort());
        if (value.getCreationTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreationTime());
        }
        if (value.getDownLoadPath() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDownLoadPath());
        }
        // Fills the WHERE clause. An entity whose id matches no row updates nothing, and no error
        // is raised.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  // All entities are written in one transaction. If any insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the whole batch back. An empty array writes nothing.
  @Override
  public void insertAll(final DownloadResourceEntity... info) {
    // Guards against running this blocking call inside a suspending transaction, before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadResourceEntity.insert(info);
      // Marks the transaction for commit. Only the endTransaction call in the finally block
      // actually commits, or rolls back when this line was not reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id, inside a transaction. The count of deleted
  // rows returned by handle is discarded, so a missing row goes unreported.
  @Override
  public void delete(final DownloadResourceEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadResourceEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the update adapter to each entity in turn within one transaction, so either every
  // update commits or, if one throws, none does.
  @Override
  public void updateInfo(final DownloadResourceEntity... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadResourceEntity.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row as a new entity list in the order the cursor yields them. No ORDER BY is
  // used, so the sort value does not govern the order of the list.
  @Override
  public List<DownloadResourceEntity> getAll() {
    // The table name is written in upper case here. SQLite table names are case-insensitive, so it
    // still matches `DownloadResourceEntity`.
    final String _sql = "SELECT * FROM DOWNLOADRESOURCEENTITY";
    // The query takes no bound arguments, so it is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null: the cursor is read directly rather than copied, and no cancellation signal
    // is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws if a
      // column is missing, so a table lacking any of the seventeen columns fails here rather than
      // returning partial entities.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionEn");
      final int _cursorIndexOfResourceTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypeCode");
      final int _cursorIndexOfResourceTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypeDesc");
      final int _cursorIndexOfPreviewTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTypeCode");
      final int _cursorIndexOfPreviewTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTypeDesc");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfDownLoadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<DownloadResourceEntity> _result = new ArrayList<DownloadResourceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadResourceEntity _item;
        final int _tmpId;
        // id is read with getInt, and the resulting int is what the entity constructor receives.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Each nullable string column is checked with isNull first, so a NULL column comes back as
        // Java null, mirroring how the adapters store null fields.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDescriptionEn;
        if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
          _tmpDescriptionEn = null;
        } else {
          _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
        }
        final int _tmpResourceTypeCode;
        // resourceTypeCode and sort, like id, are read with no null check.
        _tmpResourceTypeCode = _cursor.getInt(_cursorIndexOfResourceTypeCode);
        final String _tmpResourceTypeDesc;
        if (_cursor.isNull(_cursorIndexOfResourceTypeDesc)) {
          _tmpResourceTypeDesc = null;
        } else {
          _tmpResourceTypeDesc = _cursor.getString(_cursorIndexOfResourceTypeDesc);
        }
        final String _tmpPreviewTypeCode;
        if (_cursor.isNull(_cursorIndexOfPreviewTypeCode)) {
          _tmpPreviewTypeCode = null;
        } else {
          _tmpPreviewTypeCode = _cursor.getString(_cursorIndexOfPreviewTypeCode);
        }
        final String _tmpPreviewTypeDesc;
        if (_cursor.isNull(_cursorIndexOfPreviewTypeDesc)) {
          _tmpPreviewTypeDesc = null;
        } else {
          _tmpPreviewTypeDesc = _cursor.getString(_cursorIndexOfPreviewTypeDesc);
        }
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        final String _tmpResourceUrl;
        if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
          _tmpResourceUrl = null;
        } else {
          _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
        }
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpCreationTime;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmpCreationTime = null;
        } else {
          _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
        }
        final String _tmpDownLoadPath;
        if (_cursor.isNull(_cursorIndexOfDownLoadPath)) {
          _tmpDownLoadPath = null;
        } else {
          _tmpDownLoadPath = _cursor.getString(_cursorIndexOfDownLoadPath);
        }
        // Constructor arguments follow the column order of the INSERT statement, with the value
        // from `path` passed last.
        _item = new DownloadResourceEntity(_tmpId,_tmpName,_tmpNameEn,_tmpDescription,_tmpDescriptionEn,_tmpResourceTypeCode,_tmpResourceTypeDesc,_tmpPreviewTypeCode,_tmpPreviewTypeDesc,_tmpPreviewUrl,_tmpResourceId,_tmpResourceUrl,_tmpIconId,_tmpIconUrl,_tmpSort,_tmpCreationTime,_tmpDownLoadPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the statement to Room's pool even if
      // reading a row throws, so neither leaks on failure.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single row by id and returns it as an entity, or null when no row matches. For
  // example, findByID(5) on a table with no row whose id is 5 returns null.
  @Override
  public DownloadResourceEntity findByID(final long id) {
    final String _sql = "SELECT * FROM DownloadResourceEntity WHERE id =? ";
    // Acquired with room for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound at placeholder 1, the only argument index in this query.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name index lookup as in getAll, with the same failure when a column is
      // missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionEn");
      final int _cursorIndexOfResourceTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypeCode");
      final int _cursorIndexOfResourceTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceTypeDesc");
      final int _cursorIndexOfPreviewTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTypeCode");
      final int _cursorIndexOfPreviewTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "previewTypeDesc");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfDownLoadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final DownloadResourceEntity _result;
      // Only the first row is read. The cursor is never advanced past it, so if more than one row
      // shared the id, the others would be ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpDescriptionEn;
        if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
          _tmpDescriptionEn = null;
        } else {
          _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
        }
        final int _tmpResourceTypeCode;
        _tmpResourceTypeCode = _cursor.getInt(_cursorIndexOfResourceTypeCode);
        final String _tmpResourceTypeDesc;
        if (_cursor.isNull(_cursorIndexOfResourceTypeDesc)) {
          _tmpResourceTypeDesc = null;
        } else {
          _tmpResourceTypeDesc = _cursor.getString(_cursorIndexOfResourceTypeDesc);
        }
        final String _tmpPreviewTypeCode;
        if (_cursor.isNull(_cursorIndexOfPreviewTypeCode)) {
          _tmpPreviewTypeCode = null;
        } else {
          _tmpPreviewTypeCode = _cursor.getString(_cursorIndexOfPreviewTypeCode);
        }
        final String _tmpPreviewTypeDesc;
        if (_cursor.isNull(_cursorIndexOfPreviewTypeDesc)) {
          _tmpPreviewTypeDesc = null;
        } else {
          _tmpPreviewTypeDesc = _cursor.getString(_cursorIndexOfPreviewTypeDesc);
        }
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        final String _tmpResourceUrl;
        if (_cursor.isNull(_cursorIndexOfResourceUrl)) {
          _tmpResourceUrl = null;
        } else {
          _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
        }
        final String _tmpIconId;
        if (_cursor.isNull(_cursorIndexOfIconId)) {
          _tmpIconId = null;
        } else {
          _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final String _tmpCreationTime;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmpCreationTime = null;
        } else {
          _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
        }
        final String _tmpDownLoadPath;
        if (_cursor.isNull(_cursorIndexOfDownLoadPath)) {
          _tmpDownLoadPath = null;
        } else {
          _tmpDownLoadPath = _cursor.getString(_cursorIndexOfDownLoadPath);
        }
        // Built with the same argument order as in getAll, so both readers produce identical
        // entities from identical rows.
        _result = new DownloadResourceEntity(_tmpId,_tmpName,_tmpNameEn,_tmpDescription,_tmpDescriptionEn,_tmpResourceTypeCode,_tmpResourceTypeDesc,_tmpPreviewTypeCode,_tmpPreviewTypeDesc,_tmpPreviewUrl,_tmpResourceId,_tmpResourceUrl,_tmpIconId,_tmpIconUrl,_tmpSort,_tmpCreationTime,_tmpDownLoadPath);
      } else {
        // No row matched the id, so the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the found and the not-found path, releasing the cursor and the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is read and written as an int or a String directly,
  // with no type converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
