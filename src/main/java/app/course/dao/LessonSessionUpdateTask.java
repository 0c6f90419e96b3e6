package app.course.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;
import app.data.entity.progress.LessonSession;

public class LessonSessionUpdateTask implements Callable {
    public final LessonSessionDao dao;
    public final LessonSession session;

    public LessonSessionUpdateTask(LessonSessionDao dao, LessonSession session) {
        this.dao = dao;
        this.session = session;
    }

    @Override
    public Object call() throws Exception {
        // h() sits in finally, so it follows c() even if e() or m() throws; Unit.INSTANCE is returned
        // only after m() completes.
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(session);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
