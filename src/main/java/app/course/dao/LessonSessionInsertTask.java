/*
 * Inserts one LessonSession in its own transaction and returns the row id, -1 when INSERT OR
 * IGNORE skipped the row; if the insert throws, setTransactionSuccessful is never reached and
 * endTransaction rolls back.
 */
package app.course.dao;

import java.util.concurrent.Callable;
import app.data.entity.progress.LessonSession;

public class LessonSessionInsertTask implements Callable {
    public final LessonSessionDao dao;
    public final LessonSession session;

    public LessonSessionInsertTask(LessonSessionDao dao, LessonSession session) {
        this.dao = dao;
        this.session = session;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            long result = dao.insertionAdapter.insertAndReturnId(session);
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
