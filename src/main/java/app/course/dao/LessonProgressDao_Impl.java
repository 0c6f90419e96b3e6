/*
 * Writes rows of the lessons_progress table through Room, and its updates match rows by
 * lesson_progress_id. The constructor builds these on one database: an insertion adapter, an
 * update adapter and two shared update statements. The suspend methods pass their work to Room's
 * coroutine support, while resetLevel runs synchronously on the calling thread. insert and update
 * delegate to separate callable classes that read this object's public fields. Every write here is
 * wrapped in a transaction that rolls back if the write throws.
 */
package app.course.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.BaseDao;
import app.data.entity.progress.LessonProgressEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LessonProgressDao_Impl extends ForecastDao {
    public final RoomDatabase __db;

    /**
     * INSERT OR IGNORE skips a row that breaks a uniqueness constraint instead of throwing.
     */
    public final EntityInsertionAdapter<LessonProgressEntity> __insertionAdapter;

    /**
     * UPDATE OR ABORT throws on a constraint violation. The calling transaction then never reaches
     * setTransactionSuccessful and rolls back.
     */
    public final EntityDeletionOrUpdateAdapter<LessonProgressEntity> __updateAdapter;

    /**
     * Sets is_synced to 0 on rows whose lesson_progress_id matches the one bound argument.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearSync;

    /**
     * Takes two arguments in this order: the is_selected value first, then the lesson_progress_id.
     */
    public final SharedSQLiteStatement __preparedStmtOfSelected;

    public LessonProgressDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<LessonProgressEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `lessons_progress` (`lesson_progress_id`,`course_progress_id`,`is_selected`,`is_completed`,`is_synced`,`lesson_status`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LessonProgressEntity value) {
                stmt.bindLong(1, value.lessonId);
                stmt.bindLong(2, value.courseId);
                final int _tmp;
                // The three booleans are stored as 1 or 0 in placeholders 3 to 5, matching
                // is_selected, is_completed and is_synced in the column list.
                _tmp = value.isSelected ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isCompleted ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isSynced ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                // exercisePublishStatus is written into the lesson_status column.
                stmt.bindLong(6, value.exercisePublishStatus);
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<LessonProgressEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `lessons_progress` SET `lesson_progress_id` = ?,`course_progress_id` = ?,`is_selected` = ?,`is_completed` = ?,`is_synced` = ?,`lesson_status` = ? WHERE `lesson_progress_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LessonProgressEntity value) {
                stmt.bindLong(1, value.lessonId);
                stmt.bindLong(2, value.courseId);
                final int _tmp;
                _tmp = value.isSelected ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isCompleted ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isSynced ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                stmt.bindLong(6, value.exercisePublishStatus);
                // Parameter 7 fills the WHERE key. Because SET also writes value.lessonId, the key
                // is unchanged. For example, lessonId 4 runs SET lesson_progress_id = 4, ... WHERE
                // lesson_progress_id = 4.
                stmt.bindLong(7, value.lessonId);
            }
        };
        this.__preparedStmtOfClearSync = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE lessons_progress SET is_synced=0 WHERE lesson_progress_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfSelected = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE lessons_progress SET is_selected=? WHERE lesson_progress_id=?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final LessonProgressEntity progress,
            final Continuation<? super Long> continuation) {
        // Passing true makes Room run the callable on its transaction executor, and the callable
        // opens the transaction itself.
        return CoroutinesRoom.execute(__db, true, new LessonInsertCallable(this, progress),
                continuation);
    }

    @Override
    public Object insertOrUpdateAll(final List<? extends LessonProgressEntity> entities,
            final Continuation<? super Unit> continuation) {
        // withTransaction runs the superclass's insertOrUpdate for the whole list in one
        // transaction. If the block throws, its writes roll back together.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> LessonProgressDao_Impl.super.insertOrUpdate(entities, __cont),
                continuation);
    }

    @Override
    public Object update(final LessonProgressEntity progress,
            final Continuation<? super Unit> continuation) {
        // The update callable discards the changed-row count, so a missing row still yields Unit.
        return CoroutinesRoom.execute(__db, true, new LessonUpdateCallable(this, progress),
                continuation);
    }

    @Override
    public void resetLevel(final int levelProgressId) {
        // resetLevel blocks its caller, unlike the suspend methods. Room's check throws here on
        // the main thread unless the database allows main-thread queries.
        __db.assertNotMainThread();
        // acquire hands out the shared statement. The finally block releases it even on failure,
        // so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSync.acquire();
        int _argIndex = 1;
        // levelProgressId fills the lesson_progress_id placeholder. For 42 this runs SET
        // is_synced=0 WHERE lesson_progress_id=42.
        _stmt.bindLong(_argIndex, levelProgressId);
        __db.beginTransaction();
        try {
            // The affected-row count is dropped, so an id with no row simply changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearSync.release(_stmt);
        }
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends LessonProgressEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                __db.beginTransaction();
                try {
                    // One insertion statement is reused for every entity. If any insert throws,
                    // nothing from the list is kept.
                    final java.util.List<Long> ids = __insertionAdapter.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return ids;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
