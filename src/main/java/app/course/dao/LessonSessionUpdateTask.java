package app.course.dao;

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
        // h() sits in finally, so it follows c() even if e() or m() throws; n0.l.a is returned
        // only after m() completes.
        dao.database.c();
        try {
            dao.updateAdapter.e(session);
            dao.database.m();
            return n0.l.a;
        } finally {
            dao.database.h();
        }
    }
}
