/*
 * Writes LessonSession rows to user_lesson_sessions through Room: the constructor builds an
 * insertion adapter and an update adapter that bind entity fields into prepared statements, and
 * the public methods wrap them in Callables that CoroutinesRoom runs on the database's transaction
 * executor. Single inserts and updates go through LessonSessionInsertTask and
 * LessonSessionUpdateTask, which read the adapters and database from this object's public fields,
 * while insertAll uses an inline Callable. Every write happens inside an explicit transaction that
 * commits only when the adapter call returns normally.
 */
package app.course.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;
import app.data.converter.LevelConverter;
import app.data.entity.progress.LessonSession;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class LessonSessionDao extends TrendDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<LessonSession> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<LessonSession> updateAdapter;

    // Shared by both adapters; its fromLevel result, which may be null, is what goes into the
    // third placeholder.
    public final LevelConverter timestampConverter = new LevelConverter();

    public LessonSessionDao(RoomDatabase database) {
        this.database = database;

        // Binds by position: 1 gets lessonId or NULL, 2 gets courseId, 3 gets the converted
        // sessionTime or NULL.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                LessonSession session = (LessonSession) item;
                if (session.lessonId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, session.lessonId);
                }

                statement.bindLong(2, session.courseId);
                Long time = timestampConverter.fromLevel(session.sessionTime);
                if (time == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, time);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes a constraint conflict skip the row instead of throwing, so
                // insertAndReturnId then yields -1.
                return "INSERT OR IGNORE INTO `user_lesson_sessions` (`id`,`lesson_id`,`session_time`) VALUES (?,?,?)";
            }
        };
        new AtomicBoolean(false);

        // Binds the same three values as the insert adapter, then lessonId again at position 4 for
        // the WHERE clause; if lessonId is null, `id` = NULL is never true in SQL, so no row is
        // updated.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                LessonSession session = (LessonSession) item;
                if (session.lessonId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, session.lessonId);
                }

                statement.bindLong(2, session.courseId);
                Long time = timestampConverter.fromLevel(session.sessionTime);
                if (time == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, time);
                }

                if (session.lessonId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, session.lessonId);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT turns a constraint violation into an exception, which leaves the
                // transaction unmarked so the caller's endTransaction rolls it back.
                return "UPDATE OR ABORT `user_lesson_sessions` SET `id` = ?,`lesson_id` = ?,`session_time` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object insert(LessonSession item, Continuation<? super Long> continuation) {
        final LessonSession s = (LessonSession) item;
        return CoroutinesRoom.execute(database, true, new LessonSessionInsertTask(this, s), continuation);
    }

    @Override
    public Object update(LessonSession item, Continuation<? super kotlin.Unit> continuation) {
        final LessonSession s = (LessonSession) item;
        return CoroutinesRoom.execute(database, true, new LessonSessionUpdateTask(this, s), continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends LessonSession> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    final java.util.List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
