/*
 * Stores and reads per-video volume and fade settings in the VolumeSettingInfo table through Room.
 * The constructor builds three statement adapters (insert, delete, update) bound to one database.
 * Each write method wraps its adapter call in a transaction that commits only if the call returns
 * normally. Each read method binds its arguments to a pooled query, maps cursor columns to the
 * VolumeSettingInfo constructor, and always closes the cursor and releases the statement in a
 * finally block.
 */
package com.aliyun.video.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aliyun.video.database.entity.VolumeSettingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

    public final class VolumeSettingDao_Impl implements VolumeSettingDao {
        /**
         * Shared by all three adapters and both queries; every transaction begun below is opened
         * and ended on this instance.
         */
        private final androidx.room.RoomDatabase db;

        /**
         * Uses INSERT OR REPLACE, so a row that conflicts on a unique or primary key is replaced
         * instead of making the insert fail.
         */
        private final EntityInsertionAdapter<VolumeSettingInfo> insertionAdapter;

        /**
         * Keyed only by videoId, so the entity's other fields play no part in choosing rows.
         */
        private final EntityDeletionOrUpdateAdapter<VolumeSettingInfo> deletionAdapter;

        /**
         * Also keyed by videoId; the entity's own videoId both sets the column and selects the
         * rows.
         */
        private final EntityDeletionOrUpdateAdapter<VolumeSettingInfo> updateAdapter;

        public VolumeSettingDao_Impl(androidx.room.RoomDatabase database) {
            super();
            this.db = database;
            this.insertionAdapter = new EntityInsertionAdapter<VolumeSettingInfo>(database) {
                @Override
                public String createQuery() {
                    return "INSERT OR REPLACE INTO `VolumeSettingInfo` (`videoId`,`volume_progress`,`fadin_progress`,`fadout_progress`,`video_index`) VALUES (?,?,?,?,?)";
                }

                @Override
                public void bind(SupportSQLiteStatement statement, VolumeSettingInfo entity) {
                    // Bind positions 1 to 5 must follow the column order in the INSERT text above;
                    // swapping two lines would silently store values in the wrong columns.
                    statement.bindLong(1, entity.getVideoId());
                    statement.bindLong(2, entity.getVolumeProgress());
                    statement.bindLong(3, entity.getFadInProgress());
                    statement.bindLong(4, entity.getFadOutProgress());
                    statement.bindLong(5, entity.getVideoIndex());
                }
            };
            this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VolumeSettingInfo>(database) {
                @Override
                public String createQuery() {
                    // Removes every row with this videoId, whatever its video_index.
                    return "DELETE FROM `VolumeSettingInfo` WHERE `videoId` = ?";
                }

                @Override
                public void bind(SupportSQLiteStatement statement, VolumeSettingInfo entity) {
                    statement.bindLong(1, entity.getVideoId());
                }
            };
            this.updateAdapter = new EntityDeletionOrUpdateAdapter<VolumeSettingInfo>(database) {
                @Override
                public String createQuery() {
                    // OR ABORT makes a constraint violation fail the statement and throw. Because
                    // the WHERE clause checks only videoId, all rows sharing that videoId receive
                    // this entity's values, video_index included.
                    return "UPDATE OR ABORT `VolumeSettingInfo` SET `videoId` = ?,`volume_progress` = ?,`fadin_progress` = ?,`fadout_progress` = ?,`video_index` = ? WHERE `videoId` = ?";
                }

                @Override
                public void bind(SupportSQLiteStatement statement, VolumeSettingInfo entity) {
                    statement.bindLong(1, entity.getVideoId());
                    statement.bindLong(2, entity.getVolumeProgress());
                    statement.bindLong(3, entity.getFadInProgress());
                    statement.bindLong(4, entity.getFadOutProgress());
                    statement.bindLong(5, entity.getVideoIndex());
                    // Position 6 is the WHERE key and takes the same value as position 1, so this
                    // statement cannot move a row to a different videoId.
                    statement.bindLong(6, entity.getVideoId());
                }
            };
        }

        @Override
        public void insertAll(final VolumeSettingInfo... info) {
            // Throws if called from inside a suspending transaction, where this blocking call
            // could misbehave.
            this.db.assertNotSuspendingTransaction();
            this.db.beginTransaction();
            try {
                this.insertionAdapter.insert(info);
                // Marks the transaction for commit only after every entity in the varargs array is
                // inserted; if one insert throws, endTransaction rolls back the whole batch.
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        }

        @Override
        public void delete(final VolumeSettingInfo info) {
            this.db.assertNotSuspendingTransaction();
            this.db.beginTransaction();
            try {
                // The number of deleted rows is ignored, so deleting an entity that has no row is
                // not an error.
                this.deletionAdapter.handle(info);
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        }

        @Override
        public void updateInfo(final VolumeSettingInfo... info) {
            this.db.assertNotSuspendingTransaction();
            this.db.beginTransaction();
            try {
                // Runs the update once per entity, in array order, inside one transaction; if a
                // later entity aborts, the earlier updates are rolled back too.
                this.updateAdapter.handleMultiple(info);
                this.db.setTransactionSuccessful();
            } finally {
                this.db.endTransaction();
            }
        }

        @Override
        public List<VolumeSettingInfo> findAll(final long videoId) {
            // SQLite matches table names without regard to case, so this upper-case name reaches
            // the same VolumeSettingInfo table.
            final String _sql = "SELECT * FROM VOLUMESETTINGINFO WHERE videoId =? ";
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            int _argIndex = 1;
            _statement.bindLong(_argIndex, videoId);
            this.db.assertNotSuspendingTransaction();
            // The false and null arguments ask for no cursor copy and no cancellation signal.
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
                // Column positions are looked up once, before the loop; a missing column throws at
                // this point instead of on each row.
                final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                final int _cursorIndexOfVolumeProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_progress");
                final int _cursorIndexOfFadInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fadin_progress");
                final int _cursorIndexOfFadOutProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fadout_progress");
                final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "video_index");
                // Sized from the row count. A videoId with no rows gives an empty list, never
                // null.
                final List<VolumeSettingInfo> _result = new ArrayList<VolumeSettingInfo>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final VolumeSettingInfo _item;
                    final long _tmpVideoId;
                    _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
                    final int _tmpVolumeProgress;
                    _tmpVolumeProgress = _cursor.getInt(_cursorIndexOfVolumeProgress);
                    final int _tmpFadInProgress;
                    _tmpFadInProgress = _cursor.getInt(_cursorIndexOfFadInProgress);
                    final int _tmpFadOutProgress;
                    _tmpFadOutProgress = _cursor.getInt(_cursorIndexOfFadOutProgress);
                    final int _tmpVideoIndex;
                    _tmpVideoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
                    // Constructor order is videoId, volume, fade-in, fade-out, index, matching the
                    // local values read just above.
                    _item = new VolumeSettingInfo(_tmpVideoId,_tmpVolumeProgress,_tmpFadInProgress,_tmpFadOutProgress,_tmpVideoIndex);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Runs even if mapping throws, so the cursor is not leaked and the pooled query
                // can be reused.
                _cursor.close();
                _statement.release();
            }
        }

        @Override
        public VolumeSettingInfo findByID(final long videoId, final int videoIndex) {
            final String _sql = "SELECT * FROM VOLUMESETTINGINFO WHERE videoId =? AND video_index=?";
            // Two placeholders: position 1 takes videoId and position 2 takes videoIndex, widened
            // to long.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
            int _argIndex = 1;
            _statement.bindLong(_argIndex, videoId);
            _argIndex = 2;
            _statement.bindLong(_argIndex, videoIndex);
            this.db.assertNotSuspendingTransaction();
            final Cursor _cursor = DBUtil.query(db, _statement, false, null);
            try {
                final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                final int _cursorIndexOfVolumeProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_progress");
                final int _cursorIndexOfFadInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fadin_progress");
                final int _cursorIndexOfFadOutProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fadout_progress");
                final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "video_index");
                final VolumeSettingInfo _result;
                // Only the first matching row is read. With no match the result is null; if two
                // rows share the same videoId and index, the second is ignored.
                if(_cursor.moveToFirst()) {
                    final long _tmpVideoId;
                    _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
                    final int _tmpVolumeProgress;
                    _tmpVolumeProgress = _cursor.getInt(_cursorIndexOfVolumeProgress);
                    final int _tmpFadInProgress;
                    _tmpFadInProgress = _cursor.getInt(_cursorIndexOfFadInProgress);
                    final int _tmpFadOutProgress;
                    _tmpFadOutProgress = _cursor.getInt(_cursorIndexOfFadOutProgress);
                    final int _tmpVideoIndex;
                    _tmpVideoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
                    _result = new VolumeSettingInfo(_tmpVideoId,_tmpVolumeProgress,_tmpFadInProgress,_tmpFadOutProgress,_tmpVideoIndex);
                } else  {
                    _result = null;
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        }

        /**
         * No type converters are needed, because every column maps straight to a long or int.
         */
        public static List<Class<?>> getRequiredConverters() {
            return Collections.emptyList();
        }
    }
