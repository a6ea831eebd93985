/*
 * Maps EpisodeEntity objects to and from the `episodes` SQLite table through Room, implementing
 * EpisodeDao on top of one shared RoomDatabase. Writes go through adapters and shared statements
 * that the constructor builds once. Each write method wraps its single statement in a begin,
 * mark-successful, end sequence, so a thrown error rolls it back. Reads bind their arguments into
 * a pooled RoomSQLiteQuery, look up every column index by name, then copy each cursor row field by
 * field into a new EpisodeEntity, turning SQL NULL into Java null for boxed fields and 0/1
 * integers into Boolean. One read is exposed as an RxJava Observable that reruns its query
 * whenever Room reports the table changed, and the 33-column order in the insert and update SQL
 * must match the bind indices that every reader mirrors by name.
 */
package com.melremex.vxstream.mobile.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melremex.vxstream.mobile.model.db.EpisodeEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is bound to __db at construction, so one instance serves only that database. The
 * class keeps one adapter for each entity-level write and one shared statement for each fixed-SQL
 * write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeDao_Impl implements EpisodeDao {
    // Every statement, transaction and cursor in this class goes through this database. If the
    // caller already holds a transaction on this thread, the begin calls here nest inside it, and
    // an inner end without success marks the whole outer transaction as failed.
    private final RoomDatabase __db;

    // Compiles the INSERT once and, on each call, binds all 33 columns from one entity; only
    // insert uses it.
    private final EntityInsertionAdapter<EpisodeEntity> __insertionAdapterOfEpisodeEntity;

    // Deletes by the id column alone, so every other field of the passed entity is ignored; only
    // delete(EpisodeEntity) uses it.
    private final EntityDeletionOrUpdateAdapter<EpisodeEntity> __deletionAdapterOfEpisodeEntity;

    // Rewrites all 33 columns of the row whose id equals the entity's id; only update uses it.
    private final EntityDeletionOrUpdateAdapter<EpisodeEntity> __updateAdapterOfEpisodeEntity;

    // Shared compiled DELETE keyed by episodeId, reused across delete(long) calls through acquire
    // and release.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // Shared compiled UPDATE that changes cwPosition only; updateCurrentDuration fills its two
    // parameters.
    private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentDuration;

    // Shared parameterless DELETE that clearAll uses to empty the table.
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    // Builds the anonymous adapter and statement objects and touches no table. Their createQuery
    // text is compiled only when a statement is first acquired, so a mistake in that SQL surfaces
    // on the first call that uses it, not here.
    public EpisodeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous subclass that supplies the SQL text and the per-entity binding; the compiled
        // statement is kept and rebound for each insert.
        this.__insertionAdapterOfEpisodeEntity = new EntityInsertionAdapter<EpisodeEntity>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR ABORT, a constraint conflict makes this statement throw, so
                // insert's transaction is never marked successful and nothing is written.
                // Placeholder n receives the n-th column named in the list, matching the bind
                // indices below.
                return "INSERT OR ABORT INTO `episodes` (`id`,`episodeId`,`seriesId`,`downloadUrl`,`posterUrl`,`videoIndex`,`seasonIndex`,`state`,`title`,`code`,`contentCode`,`totalSize`,`progressSize`,`timestamp`,`path`,`userId`,`storage`,`errorCode`,`percantage`,`videoType`,`onScreenLogoEnabled`,`onScreenLogoPositionX`,`onScreenLogoPositionY`,`onScreenLogoWidth`,`onScreenLogoHeight`,`contentTitle`,`contentPosterUrl`,`contentStoryline`,`videoStoryline`,`videoTitle`,`totalDuration`,`cwPosition`,`isKidsProfile`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the 33 placeholders: a null boxed field becomes SQL NULL, and
            // primitives are bound as they are. Index k must stay aligned with the k-th column in
            // createQuery; SQLite is loosely typed, so a misaligned index usually stores the value
            // in the wrong column without raising any error.
            @Override
            public void bind(SupportSQLiteStatement stmt, EpisodeEntity value) {
                // A null id is bound as SQL NULL instead of being skipped, so the column list and
                // the placeholder count stay fixed at 33 whatever the entity holds.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.episodeId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.episodeId);
                }
                if (value.seriesId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.seriesId);
                }
                if (value.downloadUrl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.downloadUrl);
                }
                if (value.posterUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.posterUrl);
                }
                // videoIndex, seasonIndex and state are bound without a null check, so every row
                // written here stores an integer in these three columns.
                stmt.bindLong(6, value.videoIndex);
                stmt.bindLong(7, value.seasonIndex);
                stmt.bindLong(8, value.state);
                if (value.title == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.title);
                }
                if (value.code == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.code);
                }
                if (value.contentCode == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.contentCode);
                }
                // The size and timestamp fields are boxed numbers. A null one becomes a NULL
                // column, not 0, and the readers turn that NULL back into null.
                if (value.totalSize == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.totalSize);
                }
                if (value.progressSize == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.progressSize);
                }
                if (value.timestamp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.timestamp);
                }
                if (value.path == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.path);
                }
                if (value.userId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.userId);
                }
                // storage and errorCode also have no null branch. Rows written through this
                // adapter or the update adapter therefore carry a number in both columns.
                stmt.bindLong(17, value.storage);
                stmt.bindLong(18, value.errorCode);
                // percantage is written with bindDouble and read back with getFloat. The readers
                // assign getFloat into this nullable field, so it holds a Float; widening a float
                // to double and narrowing it back loses nothing, so the value round-trips exactly.
                if (value.percantage == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindDouble(19, value.percantage);
                }
                if (value.videoType == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.videoType);
                }
                // The logo fields mix types. Enabled, width and height bind as integers, the two
                // position fields bind as doubles, and the readers mirror this with getInt and
                // getDouble.
                stmt.bindLong(21, value.onScreenLogoEnabled);
                stmt.bindDouble(22, value.onScreenLogoPositionX);
                stmt.bindDouble(23, value.onScreenLogoPositionY);
                stmt.bindLong(24, value.onScreenLogoWidth);
                stmt.bindLong(25, value.onScreenLogoHeight);
                if (value.contentTitle == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.contentTitle);
                }
                if (value.contentPosterUrl == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.contentPosterUrl);
                }
                if (value.contentStoryline == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.contentStoryline);
                }
                if (value.videoStoryline == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.videoStoryline);
                }
                if (value.videoTitle == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.videoTitle);
                }
                // totalDuration and cwPosition are nullable, so a row can have no saved position
                // at all; updateCurrentDuration later writes cwPosition on its own.
                if (value.totalDuration == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, value.totalDuration);
                }
                if (value.cwPosition == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.cwPosition);
                }
                // isKidsProfile holds three states: null, true or false. It is first narrowed to
                // an Integer so that null survives as SQL NULL instead of being forced to 0.
                final Integer _tmp;
                if (value.isKidsProfile == null) {
                    _tmp = null;
                } else {
                    // Example: Boolean.TRUE gives 1 and Boolean.FALSE gives 0; the readers turn
                    // any non-zero integer back into true.
                    _tmp = value.isKidsProfile ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp);
                }
            }
        };
        // Binds only the id into the WHERE clause. handle returns the count of rows removed, and
        // delete(EpisodeEntity) discards that count.
        this.__deletionAdapterOfEpisodeEntity = new EntityDeletionOrUpdateAdapter<EpisodeEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on id, while delete(long) and the shared statements match on episodeId;
                // the two are separate columns with separate values.
                return "DELETE FROM `episodes` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EpisodeEntity value) {
                // A null id binds NULL, and in SQL `id = NULL` is never true, so deleting an
                // entity with no id removes no rows and raises no error.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
            }
        };
        // The SET list follows the insert column order, followed by one extra placeholder for the
        // WHERE id.
        this.__updateAdapterOfEpisodeEntity = new EntityDeletionOrUpdateAdapter<EpisodeEntity>(__db) {
            @Override
            public String createQuery() {
                // id appears twice: placeholder 1 sets it and placeholder 34 selects the row. Both
                // come from the same field, so this statement cannot move a row to a new id.
                // UPDATE OR ABORT throws on a constraint conflict, which leaves update's
                // transaction unmarked and rolled back.
                return "UPDATE OR ABORT `episodes` SET `id` = ?,`episodeId` = ?,`seriesId` = ?,`downloadUrl` = ?,`posterUrl` = ?,`videoIndex` = ?,`seasonIndex` = ?,`state` = ?,`title` = ?,`code` = ?,`contentCode` = ?,`totalSize` = ?,`progressSize` = ?,`timestamp` = ?,`path` = ?,`userId` = ?,`storage` = ?,`errorCode` = ?,`percantage` = ?,`videoType` = ?,`onScreenLogoEnabled` = ?,`onScreenLogoPositionX` = ?,`onScreenLogoPositionY` = ?,`onScreenLogoWidth` = ?,`onScreenLogoHeight` = ?,`contentTitle` = ?,`contentPosterUrl` = ?,`contentStoryline` = ?,`videoStoryline` = ?,`videoTitle` = ?,`totalDuration` = ?,`cwPosition` = ?,`isKidsProfile` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EpisodeEntity value) {
                // Indices 1 to 33 follow exactly the order of the insert adapter's bind, so a new
                // column must be added in both places at the same position.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.episodeId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.episodeId);
                }
                if (value.seriesId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.seriesId);
                }
                if (value.downloadUrl == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.downloadUrl);
                }
                if (value.posterUrl == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.posterUrl);
                }
                stmt.bindLong(6, value.videoIndex);
                stmt.bindLong(7, value.seasonIndex);
                stmt.bindLong(8, value.state);
                if (value.title == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.title);
                }
                if (value.code == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.code);
                }
                if (value.contentCode == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.contentCode);
                }
                if (value.totalSize == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.totalSize);
                }
                if (value.progressSize == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.progressSize);
                }
                if (value.timestamp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.timestamp);
                }
                if (value.path == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.path);
                }
                if (value.userId == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.userId);
                }
                stmt.bindLong(17, value.storage);
                stmt.bindLong(18, value.errorCode);
                if (value.percantage == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindDouble(19, value.percantage);
                }
                if (value.videoType == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.videoType);
                }
                stmt.bindLong(21, value.onScreenLogoEnabled);
                stmt.bindDouble(22, value.onScreenLogoPositionX);
                stmt.bindDouble(23, value.onScreenLogoPositionY);
                stmt.bindLong(24, value.onScreenLogoWidth);
                stmt.bindLong(25, value.onScreenLogoHeight);
                if (value.contentTitle == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.contentTitle);
                }
                if (value.contentPosterUrl == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.contentPosterUrl);
                }
                if (value.contentStoryline == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.contentStoryline);
                }
                if (value.videoStoryline == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.videoStoryline);
                }
                if (value.videoTitle == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.videoTitle);
                }
                if (value.totalDuration == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, value.totalDuration);
                }
                if (value.cwPosition == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.cwPosition);
                }
                // Repeats the insert's Boolean-to-integer step: null stays NULL, true is 1 and
                // false is 0, so an update can also clear the flag back to NULL.
                final Integer _tmp;
                if (value.isKidsProfile == null) {
                    _tmp = null;
                } else {
                    _tmp = value.isKidsProfile ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp);
                }
                // Placeholder 34 is the WHERE key. With a null id nothing matches, so zero rows
                // change and handle returns 0 without throwing.
                if (value.id == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.id);
                }
            }
        };
        // Deletes by episodeId, not by the id key the entity adapters use, so every row sharing
        // that episodeId is removed.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM episodes WHERE episodeId = ?";
            }
        };
        // Sets cwPosition on every row with a matching episodeId and leaves all other columns,
        // including totalDuration, as they were.
        this.__preparedStmtOfUpdateCurrentDuration = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is the new cwPosition value and the second is the
                // episodeId filter; updateCurrentDuration binds them in that order.
                return "UPDATE episodes SET cwPosition =? WHERE episodeId=?";
            }
        };
        // Has no parameters, so the same compiled statement is reused with no binding between
        // calls.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM episodes";
            }
        };
    }

    // Inserts one row inside its own transaction. If the INSERT OR ABORT hits a constraint, the
    // adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back, so the
    // exception reaches the caller with the table unchanged.
    @Override
    public void insert(final EpisodeEntity entity) {
        // Room's guard against running this blocking call while a suspending transaction is in
        // progress; it is checked before any work starts.
        __db.assertNotSuspendingTransaction();
        // Begun only after the guard has passed, so a rejected call never opens a transaction.
        __db.beginTransaction();
        try {
            __insertionAdapterOfEpisodeEntity.insert(entity);
            // Success is marked only after the adapter has returned normally; reaching
            // endTransaction without this mark discards the insert.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both the normal and the exception path, committing or rolling back. Skipping
            // it would leave the transaction open on this thread.
            __db.endTransaction();
        }
    }

    // Removes the row whose id equals entity.id inside a transaction. All other fields of the
    // entity are ignored, and a missing row is not an error.
    @Override
    public void delete(final EpisodeEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the id, runs the DELETE and returns the affected row count. That count
            // is dropped here, so callers cannot tell whether a row existed.
            __deletionAdapterOfEpisodeEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Overwrites every column of the row with the same id using the entity's current values, nulls
    // included. Fields the caller left unset are written as NULL or as their primitive value and
    // are not preserved from the stored row.
    @Override
    public void update(final EpisodeEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Zero matching rows is not an error: handle then returns 0 and the transaction still
            // commits.
            __updateAdapterOfEpisodeEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes every row whose episodeId equals epsiodeId, ignoring the id key that
    // delete(EpisodeEntity) uses; when nothing matches, the table is left as it was.
    @Override
    public void delete(final long epsiodeId) {
        __db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement when it is free, or a new one when another
        // caller holds it, so concurrent calls never overwrite each other's bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Example: delete(42) binds 42 to the only placeholder, running DELETE FROM episodes WHERE
        // episodeId = 42. The binding is done before the transaction begins; only execution sits
        // inside it.
        _stmt.bindLong(_argIndex, epsiodeId);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows deleted, and that value is not used
            // here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement is not handed to another caller
            // while this transaction is still open; release also lets the next acquire reuse the
            // compiled form.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    // Writes currentDuration into the cwPosition column of every row whose episodeId matches,
    // inside one transaction.
    @Override
    public void updateCurrentDuration(final long currentDuration, final long episodeId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentDuration.acquire();
        int _argIndex = 1;
        // Example: updateCurrentDuration(90000, 7) binds 90000 at index 1 and 7 at index 2,
        // running UPDATE episodes SET cwPosition = 90000 WHERE episodeId = 7. Swapping the two
        // arguments at a call site would store the episode id as the position.
        _stmt.bindLong(_argIndex, currentDuration);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, episodeId);
        __db.beginTransaction();
        try {
            // If no row has that episodeId, zero rows change and the method still returns normally
            // with nothing to show it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCurrentDuration.release(_stmt);
        }
    }

    // Empties the table in one transaction; a failure during the statement rolls back, so either
    // all rows go or none do.
    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            // The count of removed rows is discarded, so clearing an empty table looks the same to
            // the caller as clearing a full one.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction lets the next clearAll reuse the compiled DELETE.
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    // Returns an Observable that runs SELECT * FROM episodes when subscribed and again each time
    // Room's invalidation tracker reports a change to the episodes table, emitting a fresh list on
    // each run until the subscriber disposes. The query object is built once here and reused by
    // every run of the callable.
    @Override
    public Observable<List<EpisodeEntity>> queryUntilUnsubscribe() {
        final String _sql = "SELECT * FROM episodes";
        // No placeholders, so the one pooled RoomSQLiteQuery can be rerun any number of times
        // without rebinding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument means each run is not wrapped in a transaction. The table array tells
        // Room which invalidations trigger a rerun, so writes to other tables never cause an
        // emission.
        return RxRoom.createObservable(__db, false, new String[]{"episodes"}, new Callable<List<EpisodeEntity>>() {
            // Runs once per emission and builds a new list of new entities each time, so lists
            // emitted earlier are never changed. Unlike the blocking reads, this path makes no
            // assertNotSuspendingTransaction call.
            @Override
            public List<EpisodeEntity> call() throws Exception {
                // The cursor reads straight from the database, with no in-memory copy and no
                // cancellation signal, and the finally block closes it whether mapping succeeds or
                // throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are looked up by column name, so the mapping does not depend on the
                    // table's physical column order. A missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
                    final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
                    final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
                    final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
                    final int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfContentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentCode");
                    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
                    final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "storage");
                    final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
                    final int _cursorIndexOfPercantage = CursorUtil.getColumnIndexOrThrow(_cursor, "percantage");
                    final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
                    final int _cursorIndexOfOnScreenLogoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoEnabled");
                    final int _cursorIndexOfOnScreenLogoPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionX");
                    final int _cursorIndexOfOnScreenLogoPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionY");
                    final int _cursorIndexOfOnScreenLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoWidth");
                    final int _cursorIndexOfOnScreenLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoHeight");
                    final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
                    final int _cursorIndexOfContentPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPosterUrl");
                    final int _cursorIndexOfContentStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStoryline");
                    final int _cursorIndexOfVideoStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStoryline");
                    final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
                    final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
                    final int _cursorIndexOfCwPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cwPosition");
                    final int _cursorIndexOfIsKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidsProfile");
                    // Sized from the cursor's row count; an empty table yields an empty list,
                    // never null.
                    final List<EpisodeEntity> _result = new ArrayList<EpisodeEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so each pass maps exactly one row,
                    // in the order the cursor returns them.
                    while (_cursor.moveToNext()) {
                        final EpisodeEntity _item;
                        _item = new EpisodeEntity();
                        // Each boxed field is set to null explicitly when its column is NULL, so
                        // the entity never keeps a value its constructor may have set for that
                        // field.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                            _item.episodeId = null;
                        } else {
                            _item.episodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
                        }
                        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                            _item.seriesId = null;
                        } else {
                            _item.seriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                            _item.downloadUrl = null;
                        } else {
                            _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
                            _item.posterUrl = null;
                        } else {
                            _item.posterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
                        }
                        // Read without a NULL check. Rows written through this class always hold
                        // an integer here, because the binders never write NULL to these columns.
                        _item.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
                        _item.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
                        _item.state = _cursor.getInt(_cursorIndexOfState);
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _item.title = null;
                        } else {
                            _item.title = _cursor.getString(_cursorIndexOfTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfCode)) {
                            _item.code = null;
                        } else {
                            _item.code = _cursor.getString(_cursorIndexOfCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfContentCode)) {
                            _item.contentCode = null;
                        } else {
                            _item.contentCode = _cursor.getString(_cursorIndexOfContentCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
                            _item.totalSize = null;
                        } else {
                            _item.totalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                        }
                        if (_cursor.isNull(_cursorIndexOfProgressSize)) {
                            _item.progressSize = null;
                        } else {
                            _item.progressSize = _cursor.getLong(_cursorIndexOfProgressSize);
                        }
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _item.timestamp = null;
                        } else {
                            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _item.path = null;
                        } else {
                            _item.path = _cursor.getString(_cursorIndexOfPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _item.userId = null;
                        } else {
                            _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        _item.storage = _cursor.getInt(_cursorIndexOfStorage);
                        _item.errorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                        if (_cursor.isNull(_cursorIndexOfPercantage)) {
                            _item.percantage = null;
                        } else {
                            // Read with getFloat to match the Float field; values that were stored
                            // from that field through bindDouble come back unchanged.
                            _item.percantage = _cursor.getFloat(_cursorIndexOfPercantage);
                        }
                        if (_cursor.isNull(_cursorIndexOfVideoType)) {
                            _item.videoType = null;
                        } else {
                            _item.videoType = _cursor.getString(_cursorIndexOfVideoType);
                        }
                        // The logo settings are read as primitives with no NULL check, mirroring
                        // how the binders always write them.
                        _item.onScreenLogoEnabled = _cursor.getInt(_cursorIndexOfOnScreenLogoEnabled);
                        _item.onScreenLogoPositionX = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionX);
                        _item.onScreenLogoPositionY = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionY);
                        _item.onScreenLogoWidth = _cursor.getInt(_cursorIndexOfOnScreenLogoWidth);
                        _item.onScreenLogoHeight = _cursor.getInt(_cursorIndexOfOnScreenLogoHeight);
                        if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                            _item.contentTitle = null;
                        } else {
                            _item.contentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfContentPosterUrl)) {
                            _item.contentPosterUrl = null;
                        } else {
                            _item.contentPosterUrl = _cursor.getString(_cursorIndexOfContentPosterUrl);
                        }
                        if (_cursor.isNull(_cursorIndexOfContentStoryline)) {
                            _item.contentStoryline = null;
                        } else {
                            _item.contentStoryline = _cursor.getString(_cursorIndexOfContentStoryline);
                        }
                        if (_cursor.isNull(_cursorIndexOfVideoStoryline)) {
                            _item.videoStoryline = null;
                        } else {
                            _item.videoStoryline = _cursor.getString(_cursorIndexOfVideoStoryline);
                        }
                        if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                            _item.videoTitle = null;
                        } else {
                            _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                        }
                        if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                            _item.totalDuration = null;
                        } else {
                            _item.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                        }
                        if (_cursor.isNull(_cursorIndexOfCwPosition)) {
                            _item.cwPosition = null;
                        } else {
                            _item.cwPosition = _cursor.getLong(_cursorIndexOfCwPosition);
                        }
                        // Two steps: first the raw integer, or null for SQL NULL, then the
                        // Boolean. Example: a stored 1 gives true, 0 gives false, NULL gives null,
                        // and any other non-zero value such as 2 also gives true.
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsKidsProfile)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsKidsProfile);
                        }
                        if (_tmp == null) {
                            _item.isKidsProfile = null;
                        } else {
                            _item.isKidsProfile = _tmp != 0;
                        }
                        _result.add(_item);
                    }
                    // Every run loads the whole table into memory, so each emission's list grows
                    // with the table.
                    return _result;
                } finally {
                    // Closing here frees each run's cursor, while the shared query stays acquired
                    // for the next rerun.
                    _cursor.close();
                }
            }

            // The pooled query is shared by every emission, so it is only released once the callable is collected.
            @Override
            protected void finalize() {
                // After this release Room's pool may hand the same object to another acquire, so
                // this must remain the last use of _statement.
                _statement.release();
            }
        });
    }

    // Blocking one-shot read of every row, mapped the same way as the observable's callable; an
    // empty table gives an empty list.
    @Override
    public List<EpisodeEntity> query() {
        final String _sql = "SELECT * FROM episodes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The guard runs before the read. Unlike the writes, this method opens no transaction of
        // its own, so it sees whatever each row holds when the cursor reads it.
        __db.assertNotSuspendingTransaction();
        // Reads straight from the database without an in-memory copy; the finally block below
        // closes the cursor this method owns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
            final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
            final int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfContentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentCode");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "storage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfPercantage = CursorUtil.getColumnIndexOrThrow(_cursor, "percantage");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            final int _cursorIndexOfOnScreenLogoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoEnabled");
            final int _cursorIndexOfOnScreenLogoPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionX");
            final int _cursorIndexOfOnScreenLogoPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionY");
            final int _cursorIndexOfOnScreenLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoWidth");
            final int _cursorIndexOfOnScreenLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoHeight");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
            final int _cursorIndexOfContentPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPosterUrl");
            final int _cursorIndexOfContentStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStoryline");
            final int _cursorIndexOfVideoStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStoryline");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfCwPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cwPosition");
            final int _cursorIndexOfIsKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidsProfile");
            final List<EpisodeEntity> _result = new ArrayList<EpisodeEntity>(_cursor.getCount());
            // Each row gets its own new EpisodeEntity, so the entities in the returned list share
            // no state with each other.
            while (_cursor.moveToNext()) {
                final EpisodeEntity _item;
                _item = new EpisodeEntity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _item.episodeId = null;
                } else {
                    _item.episodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
                }
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _item.seriesId = null;
                } else {
                    _item.seriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _item.downloadUrl = null;
                } else {
                    _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
                    _item.posterUrl = null;
                } else {
                    _item.posterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
                }
                // These primitive columns skip the NULL check and are filled on every row.
                _item.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
                _item.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
                _item.state = _cursor.getInt(_cursorIndexOfState);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _item.code = null;
                } else {
                    _item.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfContentCode)) {
                    _item.contentCode = null;
                } else {
                    _item.contentCode = _cursor.getString(_cursorIndexOfContentCode);
                }
                if (_cursor.isNull(_cursorIndexOfTotalSize)) {
                    _item.totalSize = null;
                } else {
                    _item.totalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                }
                if (_cursor.isNull(_cursorIndexOfProgressSize)) {
                    _item.progressSize = null;
                } else {
                    _item.progressSize = _cursor.getLong(_cursorIndexOfProgressSize);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _item.timestamp = null;
                } else {
                    _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.path = null;
                } else {
                    _item.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _item.storage = _cursor.getInt(_cursorIndexOfStorage);
                _item.errorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                if (_cursor.isNull(_cursorIndexOfPercantage)) {
                    _item.percantage = null;
                } else {
                    _item.percantage = _cursor.getFloat(_cursorIndexOfPercantage);
                }
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _item.videoType = null;
                } else {
                    _item.videoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                _item.onScreenLogoEnabled = _cursor.getInt(_cursorIndexOfOnScreenLogoEnabled);
                _item.onScreenLogoPositionX = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionX);
                _item.onScreenLogoPositionY = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionY);
                _item.onScreenLogoWidth = _cursor.getInt(_cursorIndexOfOnScreenLogoWidth);
                _item.onScreenLogoHeight = _cursor.getInt(_cursorIndexOfOnScreenLogoHeight);
                if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                    _item.contentTitle = null;
                } else {
                    _item.contentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                }
                if (_cursor.isNull(_cursorIndexOfContentPosterUrl)) {
                    _item.contentPosterUrl = null;
                } else {
                    _item.contentPosterUrl = _cursor.getString(_cursorIndexOfContentPosterUrl);
                }
                if (_cursor.isNull(_cursorIndexOfContentStoryline)) {
                    _item.contentStoryline = null;
                } else {
                    _item.contentStoryline = _cursor.getString(_cursorIndexOfContentStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoStoryline)) {
                    _item.videoStoryline = null;
                } else {
                    _item.videoStoryline = _cursor.getString(_cursorIndexOfVideoStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _item.videoTitle = null;
                } else {
                    _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                    _item.totalDuration = null;
                } else {
                    _item.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfCwPosition)) {
                    _item.cwPosition = null;
                } else {
                    _item.cwPosition = _cursor.getLong(_cursorIndexOfCwPosition);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsKidsProfile)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsKidsProfile);
                }
                if (_tmp == null) {
                    _item.isKidsProfile = null;
                } else {
                    _item.isKidsProfile = _tmp != 0;
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, then the RoomSQLiteQuery goes back to Room's pool, where
            // a later acquire may rebind it; nothing may use _statement after this.
            _cursor.close();
            _statement.release();
        }
    }

    // Reads one page of rows. The parameters arrive as offset then limit, but the SQL names LIMIT
    // first, so they are bound in the reverse of their declared order. With no ORDER BY, the rows
    // in a page follow whatever order SQLite scans them in.
    @Override
    public List<EpisodeEntity> query(final int offset, final int limit) {
        final String _sql = "SELECT * FROM episodes LIMIT ? OFFSET ?";
        // Two placeholders, so the pooled query is sized for two bindings.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Example: query(20, 10) binds 10 here and 20 at index 2, giving LIMIT 10 OFFSET 20, which
        // skips 20 rows and returns up to the next 10. In SQLite a negative limit means no upper
        // bound, and an offset past the last row returns an empty list.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
            final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
            final int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfContentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentCode");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "storage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfPercantage = CursorUtil.getColumnIndexOrThrow(_cursor, "percantage");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            final int _cursorIndexOfOnScreenLogoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoEnabled");
            final int _cursorIndexOfOnScreenLogoPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionX");
            final int _cursorIndexOfOnScreenLogoPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionY");
            final int _cursorIndexOfOnScreenLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoWidth");
            final int _cursorIndexOfOnScreenLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoHeight");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
            final int _cursorIndexOfContentPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPosterUrl");
            final int _cursorIndexOfContentStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStoryline");
            final int _cursorIndexOfVideoStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStoryline");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfCwPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cwPosition");
            final int _cursorIndexOfIsKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidsProfile");
            // A short last page, or a page past the end, gives a list shorter than limit, possibly
            // empty, never null.
            final List<EpisodeEntity> _result = new ArrayList<EpisodeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EpisodeEntity _item;
                _item = new EpisodeEntity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _item.episodeId = null;
                } else {
                    _item.episodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
                }
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _item.seriesId = null;
                } else {
                    _item.seriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _item.downloadUrl = null;
                } else {
                    _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
                    _item.posterUrl = null;
                } else {
                    _item.posterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
                }
                _item.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
                _item.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
                _item.state = _cursor.getInt(_cursorIndexOfState);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _item.code = null;
                } else {
                    _item.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfContentCode)) {
                    _item.contentCode = null;
                } else {
                    _item.contentCode = _cursor.getString(_cursorIndexOfContentCode);
                }
                if (_cursor.isNull(_cursorIndexOfTotalSize)) {
                    _item.totalSize = null;
                } else {
                    _item.totalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                }
                if (_cursor.isNull(_cursorIndexOfProgressSize)) {
                    _item.progressSize = null;
                } else {
                    _item.progressSize = _cursor.getLong(_cursorIndexOfProgressSize);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _item.timestamp = null;
                } else {
                    _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.path = null;
                } else {
                    _item.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _item.storage = _cursor.getInt(_cursorIndexOfStorage);
                _item.errorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                if (_cursor.isNull(_cursorIndexOfPercantage)) {
                    _item.percantage = null;
                } else {
                    _item.percantage = _cursor.getFloat(_cursorIndexOfPercantage);
                }
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _item.videoType = null;
                } else {
                    _item.videoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                _item.onScreenLogoEnabled = _cursor.getInt(_cursorIndexOfOnScreenLogoEnabled);
                _item.onScreenLogoPositionX = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionX);
                _item.onScreenLogoPositionY = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionY);
                _item.onScreenLogoWidth = _cursor.getInt(_cursorIndexOfOnScreenLogoWidth);
                _item.onScreenLogoHeight = _cursor.getInt(_cursorIndexOfOnScreenLogoHeight);
                if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                    _item.contentTitle = null;
                } else {
                    _item.contentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                }
                if (_cursor.isNull(_cursorIndexOfContentPosterUrl)) {
                    _item.contentPosterUrl = null;
                } else {
                    _item.contentPosterUrl = _cursor.getString(_cursorIndexOfContentPosterUrl);
                }
                if (_cursor.isNull(_cursorIndexOfContentStoryline)) {
                    _item.contentStoryline = null;
                } else {
                    _item.contentStoryline = _cursor.getString(_cursorIndexOfContentStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoStoryline)) {
                    _item.videoStoryline = null;
                } else {
                    _item.videoStoryline = _cursor.getString(_cursorIndexOfVideoStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _item.videoTitle = null;
                } else {
                    _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                    _item.totalDuration = null;
                } else {
                    _item.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfCwPosition)) {
                    _item.cwPosition = null;
                } else {
                    _item.cwPosition = _cursor.getLong(_cursorIndexOfCwPosition);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsKidsProfile)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsKidsProfile);
                }
                if (_tmp == null) {
                    _item.isKidsProfile = null;
                } else {
                    _item.isKidsProfile = _tmp != 0;
                }
                _result.add(_item);
            }
            // A new ArrayList is built for each page. If the table changes between calls, the next
            // offset may skip or repeat rows relative to this page.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one entity by downloadUrl and returns null when no row matches. When several rows
    // match, only the first row the cursor yields is mapped and the rest are ignored.
    @Override
    public EpisodeEntity query(final String downloadUrl) {
        final String _sql = "SELECT * FROM episodes WHERE downloadUrl = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Since downloadUrl = NULL is never true in SQL, the
        // result is then null even when rows have a NULL downloadUrl.
        if (downloadUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, downloadUrl);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
            final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
            final int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfContentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentCode");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "storage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfPercantage = CursorUtil.getColumnIndexOrThrow(_cursor, "percantage");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            final int _cursorIndexOfOnScreenLogoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoEnabled");
            final int _cursorIndexOfOnScreenLogoPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionX");
            final int _cursorIndexOfOnScreenLogoPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionY");
            final int _cursorIndexOfOnScreenLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoWidth");
            final int _cursorIndexOfOnScreenLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoHeight");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
            final int _cursorIndexOfContentPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPosterUrl");
            final int _cursorIndexOfContentStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStoryline");
            final int _cursorIndexOfVideoStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStoryline");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfCwPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cwPosition");
            final int _cursorIndexOfIsKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidsProfile");
            final EpisodeEntity _result;
            // moveToFirst returns false on an empty cursor, which selects the null result. The
            // index lookups above have already run, so a schema lacking any of these columns
            // throws even when no row matches.
            if (_cursor.moveToFirst()) {
                _result = new EpisodeEntity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _result.episodeId = null;
                } else {
                    _result.episodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
                }
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _result.seriesId = null;
                } else {
                    _result.seriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _result.downloadUrl = null;
                } else {
                    _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
                    _result.posterUrl = null;
                } else {
                    _result.posterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
                }
                _result.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
                _result.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
                _result.state = _cursor.getInt(_cursorIndexOfState);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _result.code = null;
                } else {
                    _result.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfContentCode)) {
                    _result.contentCode = null;
                } else {
                    _result.contentCode = _cursor.getString(_cursorIndexOfContentCode);
                }
                if (_cursor.isNull(_cursorIndexOfTotalSize)) {
                    _result.totalSize = null;
                } else {
                    _result.totalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                }
                if (_cursor.isNull(_cursorIndexOfProgressSize)) {
                    _result.progressSize = null;
                } else {
                    _result.progressSize = _cursor.getLong(_cursorIndexOfProgressSize);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _result.timestamp = null;
                } else {
                    _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _result.path = null;
                } else {
                    _result.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.userId = null;
                } else {
                    _result.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _result.storage = _cursor.getInt(_cursorIndexOfStorage);
                _result.errorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                if (_cursor.isNull(_cursorIndexOfPercantage)) {
                    _result.percantage = null;
                } else {
                    _result.percantage = _cursor.getFloat(_cursorIndexOfPercantage);
                }
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _result.videoType = null;
                } else {
                    _result.videoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                _result.onScreenLogoEnabled = _cursor.getInt(_cursorIndexOfOnScreenLogoEnabled);
                _result.onScreenLogoPositionX = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionX);
                _result.onScreenLogoPositionY = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionY);
                _result.onScreenLogoWidth = _cursor.getInt(_cursorIndexOfOnScreenLogoWidth);
                _result.onScreenLogoHeight = _cursor.getInt(_cursorIndexOfOnScreenLogoHeight);
                if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                    _result.contentTitle = null;
                } else {
                    _result.contentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                }
                if (_cursor.isNull(_cursorIndexOfContentPosterUrl)) {
                    _result.contentPosterUrl = null;
                } else {
                    _result.contentPosterUrl = _cursor.getString(_cursorIndexOfContentPosterUrl);
                }
                if (_cursor.isNull(_cursorIndexOfContentStoryline)) {
                    _result.contentStoryline = null;
                } else {
                    _result.contentStoryline = _cursor.getString(_cursorIndexOfContentStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoStoryline)) {
                    _result.videoStoryline = null;
                } else {
                    _result.videoStoryline = _cursor.getString(_cursorIndexOfVideoStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _result.videoTitle = null;
                } else {
                    _result.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                    _result.totalDuration = null;
                } else {
                    _result.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfCwPosition)) {
                    _result.cwPosition = null;
                } else {
                    _result.cwPosition = _cursor.getLong(_cursorIndexOfCwPosition);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsKidsProfile)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsKidsProfile);
                }
                // Same Integer-to-Boolean rule as the list readers, written as one conditional:
                // null stays null, otherwise any non-zero value is true.
                _result.isKidsProfile = _tmp == null ? null : _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one entity by episodeId, not by id, and returns null when none matches. If several
    // rows share that episodeId, the first one the cursor yields wins.
    @Override
    public EpisodeEntity query(final long episodeId) {
        final String _sql = "SELECT * FROM episodes WHERE episodeId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Example: query(7L) runs SELECT * FROM episodes WHERE episodeId = 7. The argument's type
        // picks this long overload over the String one.
        _statement.bindLong(_argIndex, episodeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
            final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
            final int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfContentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentCode");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "storage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfPercantage = CursorUtil.getColumnIndexOrThrow(_cursor, "percantage");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            final int _cursorIndexOfOnScreenLogoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoEnabled");
            final int _cursorIndexOfOnScreenLogoPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionX");
            final int _cursorIndexOfOnScreenLogoPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionY");
            final int _cursorIndexOfOnScreenLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoWidth");
            final int _cursorIndexOfOnScreenLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoHeight");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
            final int _cursorIndexOfContentPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPosterUrl");
            final int _cursorIndexOfContentStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStoryline");
            final int _cursorIndexOfVideoStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStoryline");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfCwPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cwPosition");
            final int _cursorIndexOfIsKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidsProfile");
            final EpisodeEntity _result;
            // Only the first row is mapped; any further rows in the cursor are dropped when it is
            // closed below.
            if (_cursor.moveToFirst()) {
                _result = new EpisodeEntity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _result.episodeId = null;
                } else {
                    _result.episodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
                }
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _result.seriesId = null;
                } else {
                    _result.seriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _result.downloadUrl = null;
                } else {
                    _result.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
                    _result.posterUrl = null;
                } else {
                    _result.posterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
                }
                _result.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
                _result.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
                _result.state = _cursor.getInt(_cursorIndexOfState);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _result.title = null;
                } else {
                    _result.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _result.code = null;
                } else {
                    _result.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfContentCode)) {
                    _result.contentCode = null;
                } else {
                    _result.contentCode = _cursor.getString(_cursorIndexOfContentCode);
                }
                if (_cursor.isNull(_cursorIndexOfTotalSize)) {
                    _result.totalSize = null;
                } else {
                    _result.totalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                }
                if (_cursor.isNull(_cursorIndexOfProgressSize)) {
                    _result.progressSize = null;
                } else {
                    _result.progressSize = _cursor.getLong(_cursorIndexOfProgressSize);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _result.timestamp = null;
                } else {
                    _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _result.path = null;
                } else {
                    _result.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _result.userId = null;
                } else {
                    _result.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _result.storage = _cursor.getInt(_cursorIndexOfStorage);
                _result.errorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                if (_cursor.isNull(_cursorIndexOfPercantage)) {
                    _result.percantage = null;
                } else {
                    _result.percantage = _cursor.getFloat(_cursorIndexOfPercantage);
                }
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _result.videoType = null;
                } else {
                    _result.videoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                _result.onScreenLogoEnabled = _cursor.getInt(_cursorIndexOfOnScreenLogoEnabled);
                _result.onScreenLogoPositionX = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionX);
                _result.onScreenLogoPositionY = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionY);
                _result.onScreenLogoWidth = _cursor.getInt(_cursorIndexOfOnScreenLogoWidth);
                _result.onScreenLogoHeight = _cursor.getInt(_cursorIndexOfOnScreenLogoHeight);
                if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                    _result.contentTitle = null;
                } else {
                    _result.contentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                }
                if (_cursor.isNull(_cursorIndexOfContentPosterUrl)) {
                    _result.contentPosterUrl = null;
                } else {
                    _result.contentPosterUrl = _cursor.getString(_cursorIndexOfContentPosterUrl);
                }
                if (_cursor.isNull(_cursorIndexOfContentStoryline)) {
                    _result.contentStoryline = null;
                } else {
                    _result.contentStoryline = _cursor.getString(_cursorIndexOfContentStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoStoryline)) {
                    _result.videoStoryline = null;
                } else {
                    _result.videoStoryline = _cursor.getString(_cursorIndexOfVideoStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _result.videoTitle = null;
                } else {
                    _result.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                    _result.totalDuration = null;
                } else {
                    _result.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfCwPosition)) {
                    _result.cwPosition = null;
                } else {
                    _result.cwPosition = _cursor.getLong(_cursorIndexOfCwPosition);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsKidsProfile)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsKidsProfile);
                }
                _result.isKidsProfile = _tmp == null ? null : _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row whose seriesId matches, as a list that is empty rather than null when none
    // do. Rows with a NULL seriesId never match.
    @Override
    public List<EpisodeEntity> querySeries(final long seriesId) {
        final String _sql = "SELECT * FROM episodes WHERE seriesId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, seriesId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
            final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
            final int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfContentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentCode");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "storage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfPercantage = CursorUtil.getColumnIndexOrThrow(_cursor, "percantage");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            final int _cursorIndexOfOnScreenLogoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoEnabled");
            final int _cursorIndexOfOnScreenLogoPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionX");
            final int _cursorIndexOfOnScreenLogoPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionY");
            final int _cursorIndexOfOnScreenLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoWidth");
            final int _cursorIndexOfOnScreenLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoHeight");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
            final int _cursorIndexOfContentPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPosterUrl");
            final int _cursorIndexOfContentStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStoryline");
            final int _cursorIndexOfVideoStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStoryline");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfCwPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cwPosition");
            final int _cursorIndexOfIsKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidsProfile");
            // Sized to the number of rows in this series; a series with no stored episodes gives
            // an empty list.
            final List<EpisodeEntity> _result = new ArrayList<EpisodeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EpisodeEntity _item;
                _item = new EpisodeEntity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _item.episodeId = null;
                } else {
                    _item.episodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
                }
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _item.seriesId = null;
                } else {
                    _item.seriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _item.downloadUrl = null;
                } else {
                    _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
                    _item.posterUrl = null;
                } else {
                    _item.posterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
                }
                _item.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
                _item.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
                _item.state = _cursor.getInt(_cursorIndexOfState);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _item.code = null;
                } else {
                    _item.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfContentCode)) {
                    _item.contentCode = null;
                } else {
                    _item.contentCode = _cursor.getString(_cursorIndexOfContentCode);
                }
                if (_cursor.isNull(_cursorIndexOfTotalSize)) {
                    _item.totalSize = null;
                } else {
                    _item.totalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                }
                if (_cursor.isNull(_cursorIndexOfProgressSize)) {
                    _item.progressSize = null;
                } else {
                    _item.progressSize = _cursor.getLong(_cursorIndexOfProgressSize);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _item.timestamp = null;
                } else {
                    _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.path = null;
                } else {
                    _item.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _item.storage = _cursor.getInt(_cursorIndexOfStorage);
                _item.errorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                if (_cursor.isNull(_cursorIndexOfPercantage)) {
                    _item.percantage = null;
                } else {
                    _item.percantage = _cursor.getFloat(_cursorIndexOfPercantage);
                }
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _item.videoType = null;
                } else {
                    _item.videoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                _item.onScreenLogoEnabled = _cursor.getInt(_cursorIndexOfOnScreenLogoEnabled);
                _item.onScreenLogoPositionX = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionX);
                _item.onScreenLogoPositionY = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionY);
                _item.onScreenLogoWidth = _cursor.getInt(_cursorIndexOfOnScreenLogoWidth);
                _item.onScreenLogoHeight = _cursor.getInt(_cursorIndexOfOnScreenLogoHeight);
                if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                    _item.contentTitle = null;
                } else {
                    _item.contentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                }
                if (_cursor.isNull(_cursorIndexOfContentPosterUrl)) {
                    _item.contentPosterUrl = null;
                } else {
                    _item.contentPosterUrl = _cursor.getString(_cursorIndexOfContentPosterUrl);
                }
                if (_cursor.isNull(_cursorIndexOfContentStoryline)) {
                    _item.contentStoryline = null;
                } else {
                    _item.contentStoryline = _cursor.getString(_cursorIndexOfContentStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoStoryline)) {
                    _item.videoStoryline = null;
                } else {
                    _item.videoStoryline = _cursor.getString(_cursorIndexOfVideoStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _item.videoTitle = null;
                } else {
                    _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                    _item.totalDuration = null;
                } else {
                    _item.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfCwPosition)) {
                    _item.cwPosition = null;
                } else {
                    _item.cwPosition = _cursor.getLong(_cursorIndexOfCwPosition);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsKidsProfile)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsKidsProfile);
                }
                if (_tmp == null) {
                    _item.isKidsProfile = null;
                } else {
                    _item.isKidsProfile = _tmp != 0;
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Filters rows by the stored isKidsProfile flag: true matches rows storing 1 and false matches
    // rows storing 0. Rows whose flag is NULL match neither value and are never returned here. A
    // row holding some other non-zero integer is read as true by the mappers but is not matched by
    // true in this WHERE.
    @Override
    public List<EpisodeEntity> queryEpisodesForProfile(final boolean isKidsProfile) {
        final String _sql = "SELECT * FROM episodes WHERE isKidsProfile = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Converts the Boolean argument with the same 1/0 rule the binders use, so the WHERE
        // compares like with like.
        final int _tmp = isKidsProfile ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
            final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
            final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
            final int _cursorIndexOfVideoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "videoIndex");
            final int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfContentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentCode");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfProgressSize = CursorUtil.getColumnIndexOrThrow(_cursor, "progressSize");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "storage");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfPercantage = CursorUtil.getColumnIndexOrThrow(_cursor, "percantage");
            final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
            final int _cursorIndexOfOnScreenLogoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoEnabled");
            final int _cursorIndexOfOnScreenLogoPositionX = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionX");
            final int _cursorIndexOfOnScreenLogoPositionY = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoPositionY");
            final int _cursorIndexOfOnScreenLogoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoWidth");
            final int _cursorIndexOfOnScreenLogoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "onScreenLogoHeight");
            final int _cursorIndexOfContentTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTitle");
            final int _cursorIndexOfContentPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contentPosterUrl");
            final int _cursorIndexOfContentStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "contentStoryline");
            final int _cursorIndexOfVideoStoryline = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStoryline");
            final int _cursorIndexOfVideoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoTitle");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfCwPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "cwPosition");
            final int _cursorIndexOfIsKidsProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isKidsProfile");
            // Rows are collected in cursor order; nothing here sorts them by seasonIndex or
            // videoIndex.
            final List<EpisodeEntity> _result = new ArrayList<EpisodeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EpisodeEntity _item;
                _item = new EpisodeEntity();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getLong(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfEpisodeId)) {
                    _item.episodeId = null;
                } else {
                    _item.episodeId = _cursor.getLong(_cursorIndexOfEpisodeId);
                }
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _item.seriesId = null;
                } else {
                    _item.seriesId = _cursor.getLong(_cursorIndexOfSeriesId);
                }
                if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
                    _item.downloadUrl = null;
                } else {
                    _item.downloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                }
                if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
                    _item.posterUrl = null;
                } else {
                    _item.posterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
                }
                _item.videoIndex = _cursor.getInt(_cursorIndexOfVideoIndex);
                _item.seasonIndex = _cursor.getInt(_cursorIndexOfSeasonIndex);
                _item.state = _cursor.getInt(_cursorIndexOfState);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfCode)) {
                    _item.code = null;
                } else {
                    _item.code = _cursor.getString(_cursorIndexOfCode);
                }
                if (_cursor.isNull(_cursorIndexOfContentCode)) {
                    _item.contentCode = null;
                } else {
                    _item.contentCode = _cursor.getString(_cursorIndexOfContentCode);
                }
                if (_cursor.isNull(_cursorIndexOfTotalSize)) {
                    _item.totalSize = null;
                } else {
                    _item.totalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                }
                if (_cursor.isNull(_cursorIndexOfProgressSize)) {
                    _item.progressSize = null;
                } else {
                    _item.progressSize = _cursor.getLong(_cursorIndexOfProgressSize);
                }
                if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                    _item.timestamp = null;
                } else {
                    _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.path = null;
                } else {
                    _item.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getLong(_cursorIndexOfUserId);
                }
                _item.storage = _cursor.getInt(_cursorIndexOfStorage);
                _item.errorCode = _cursor.getInt(_cursorIndexOfErrorCode);
                if (_cursor.isNull(_cursorIndexOfPercantage)) {
                    _item.percantage = null;
                } else {
                    _item.percantage = _cursor.getFloat(_cursorIndexOfPercantage);
                }
                if (_cursor.isNull(_cursorIndexOfVideoType)) {
                    _item.videoType = null;
                } else {
                    _item.videoType = _cursor.getString(_cursorIndexOfVideoType);
                }
                _item.onScreenLogoEnabled = _cursor.getInt(_cursorIndexOfOnScreenLogoEnabled);
                _item.onScreenLogoPositionX = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionX);
                _item.onScreenLogoPositionY = _cursor.getDouble(_cursorIndexOfOnScreenLogoPositionY);
                _item.onScreenLogoWidth = _cursor.getInt(_cursorIndexOfOnScreenLogoWidth);
                _item.onScreenLogoHeight = _cursor.getInt(_cursorIndexOfOnScreenLogoHeight);
                if (_cursor.isNull(_cursorIndexOfContentTitle)) {
                    _item.contentTitle = null;
                } else {
                    _item.contentTitle = _cursor.getString(_cursorIndexOfContentTitle);
                }
                if (_cursor.isNull(_cursorIndexOfContentPosterUrl)) {
                    _item.contentPosterUrl = null;
                } else {
                    _item.contentPosterUrl = _cursor.getString(_cursorIndexOfContentPosterUrl);
                }
                if (_cursor.isNull(_cursorIndexOfContentStoryline)) {
                    _item.contentStoryline = null;
                } else {
                    _item.contentStoryline = _cursor.getString(_cursorIndexOfContentStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoStoryline)) {
                    _item.videoStoryline = null;
                } else {
                    _item.videoStoryline = _cursor.getString(_cursorIndexOfVideoStoryline);
                }
                if (_cursor.isNull(_cursorIndexOfVideoTitle)) {
                    _item.videoTitle = null;
                } else {
                    _item.videoTitle = _cursor.getString(_cursorIndexOfVideoTitle);
                }
                if (_cursor.isNull(_cursorIndexOfTotalDuration)) {
                    _item.totalDuration = null;
                } else {
                    _item.totalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                }
                if (_cursor.isNull(_cursorIndexOfCwPosition)) {
                    _item.cwPosition = null;
                } else {
                    _item.cwPosition = _cursor.getLong(_cursorIndexOfCwPosition);
                }
                // Named _tmp_1 because _tmp in this method already holds the bound argument; this
                // one holds the per-row column value.
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsKidsProfile)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsKidsProfile);
                }
                if (_tmp_1 == null) {
                    _item.isKidsProfile = null;
                } else {
                    _item.isKidsProfile = _tmp_1 != 0;
                }
                _result.add(_item);
            }
            // A new list is built on every call, so changing it does not affect the table or any
            // other caller's result.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the type converter classes this DAO needs. The list is empty because every field maps
    // to a native SQLite type, and the Boolean flag is handled by the inline 1/0 conversions.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
