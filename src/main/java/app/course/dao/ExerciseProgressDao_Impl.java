/*
 * Writes rows of the exercises_progress table through Room. The constructor builds these on one
 * database: an insertion adapter, an update adapter and two shared single-statement updates. The
 * suspend methods pass their work to Room's coroutine support, and each write is wrapped in a
 * transaction that rolls back if it throws. insert and update delegate to separate callable
 * classes, which reach back into this object's public fields. Those fields are set in the
 * constructor, before any call can use them.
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
import app.data.entity.progress.ExerciseProgressEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExerciseProgressDao_Impl extends AccuracyDao {
    public final RoomDatabase __db;

    /**
     * INSERT OR IGNORE skips a row that breaks a uniqueness constraint instead of throwing, so a
     * duplicate does not abort the surrounding transaction.
     */
    public final EntityInsertionAdapter<ExerciseProgressEntity> __insertionAdapter;

    /**
     * UPDATE OR ABORT throws on a constraint violation. The callers then skip
     * setTransactionSuccessful, and the whole transaction rolls back.
     */
    public final EntityDeletionOrUpdateAdapter<ExerciseProgressEntity> __updateAdapter;

    /**
     * Sets is_passed to 1 on rows whose id matches the single bound argument.
     */
    public final SharedSQLiteStatement __preparedStmtOfMarkPassed;

    /**
     * Clears is_passed on every exercise row of one lesson. Rows are matched by
     * lesson_progress_id, not by exercise id.
     */
    public final SharedSQLiteStatement __preparedStmtOfMarkUnpassed;

    public ExerciseProgressDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<ExerciseProgressEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `exercises_progress` (`id`,`lesson_progress_id`,`section_id`,`is_passed`,`screen_type`,`exercise_status`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExerciseProgressEntity value) {
                // Placeholders are 1-based and must follow the column list: id fills id and
                // lessonId fills lesson_progress_id.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.lessonId);
                stmt.bindLong(3, value.sectionId);
                final int _tmp;
                // SQLite has no boolean type, so isPassed is stored as 1 or 0.
                _tmp = value.isPassed ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.screenType);
                // exercisePublishStatus is written into the exercise_status column.
                stmt.bindLong(6, value.exercisePublishStatus);
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<ExerciseProgressEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `exercises_progress` SET `id` = ?,`lesson_progress_id` = ?,`section_id` = ?,`is_passed` = ?,`screen_type` = ?,`exercise_status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExerciseProgressEntity value) {
                // The first six bindings mirror the insert, so SET rewrites every column.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.lessonId);
                stmt.bindLong(3, value.sectionId);
                final int _tmp;
                _tmp = value.isPassed ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.screenType);
                stmt.bindLong(6, value.exercisePublishStatus);
                // Parameter 7 fills the WHERE key. Because SET also writes value.id, the key is
                // unchanged. For example, an entity with id 12 runs SET id = 12, ... WHERE id =
                // 12.
                stmt.bindLong(7, value.id);
            }
        };
        this.__preparedStmtOfMarkPassed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE exercises_progress SET is_passed=1 WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkUnpassed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE exercises_progress SET is_passed=0 WHERE lesson_progress_id=?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final ExerciseProgressEntity progress,
            final Continuation<? super Long> continuation) {
        // Passing true makes Room run the callable on its transaction executor, and the callable
        // then opens the transaction itself. The Object result is either the value or the
        // coroutine suspension marker.
        return CoroutinesRoom.execute(__db, true, new ExerciseInsertCallable(this, progress),
                continuation);
    }

    @Override
    public Object insertOrUpdateAll(final List<? extends ExerciseProgressEntity> entities,
            final Continuation<? super Unit> continuation) {
        // withTransaction runs the superclass's insertOrUpdate for the whole list inside one
        // transaction. Its writes therefore commit together, or roll back together if the block
        // throws.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> ExerciseProgressDao_Impl.super.insertOrUpdate(entities, __cont),
                continuation);
    }

    @Override
    public Object update(final ExerciseProgressEntity progress,
            final Continuation<? super Unit> continuation) {
        // The row count from the update is discarded. An entity with no matching row still
        // completes with Unit.
        return CoroutinesRoom.execute(__db, true, new ExerciseUpdateCallable(this, progress),
                continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends ExerciseProgressEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                __db.beginTransaction();
                try {
                    // One insertion statement is reused for every entity. If any insert throws,
                    // setTransactionSuccessful is skipped and none of the list is kept.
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
