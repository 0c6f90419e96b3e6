package app.course.dao;

import java.util.concurrent.atomic.AtomicBoolean;
import app.data.converter.LevelConverter;
import app.data.entity.progress.LessonSession;

/**
 * Entities arrive as Object and are cast, which is why raw and unchecked warnings are suppressed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LessonSessionDao extends TrendDao {
    public final i0.t.k database;

    public final i0.t.f<LessonSession> insertionAdapter;
    public final i0.t.e<LessonSession> updateAdapter;

    public final LevelConverter timestampConverter = new LevelConverter();

    public LessonSessionDao(i0.t.k database) {
        this.database = database;

        // With INSERT OR IGNORE, a row that conflicts with an existing one is skipped instead of
        // raising an error.
        this.insertionAdapter = new i0.t.f(database) {
            @Override
            public void d(i0.v.a.f.f statement, Object item) {
                LessonSession session = (LessonSession) item;
                if (session.lessonId == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, session.lessonId);
                }

                statement.a.bindLong(2, session.courseId);
                // A time that converts to null is stored as SQL NULL rather than failing the bind.
                Long time = timestampConverter.fromLevel(session.sessionTime);
                if (time == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindLong(3, time);
                }
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `user_lesson_sessions` (`id`,`lesson_id`,`session_time`) VALUES (?,?,?)";
            }
        };
        new AtomicBoolean(false);

        // UPDATE OR ABORT stops at a constraint violation and undoes only this statement's
        // changes.
        this.updateAdapter = new i0.t.e(database) {
            @Override
            public void d(i0.v.a.f.f statement, Object item) {
                LessonSession session = (LessonSession) item;
                if (session.lessonId == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, session.lessonId);
                }

                statement.a.bindLong(2, session.courseId);
                Long time = timestampConverter.fromLevel(session.sessionTime);
                if (time == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindLong(3, time);
                }

                // WHERE takes the same lessonId as the first SET value, so the key is rewritten
                // with itself; a null lessonId binds NULL, which matches no row in SQL.
                if (session.lessonId == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindLong(4, session.lessonId);
                }
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `user_lesson_sessions` SET `id` = ?,`lesson_id` = ?,`session_time` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object insert(Object item, n0.p.d_2 continuation) {
        final LessonSession s = (LessonSession) item;
        return i0.t.c.b(database, true, new LessonSessionInsertTask(this, s), continuation);
    }

    @Override
    public Object update(Object item, n0.p.d_2 continuation) {
        final LessonSession s = (LessonSession) item;
        return i0.t.c.b(database, true, new LessonSessionUpdateTask(this, s), continuation);
    }

}
