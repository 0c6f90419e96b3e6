package app.course.dao;

import kotlin.Unit;

import app.data.entity.progress.CourseEntity;

import java.util.concurrent.Callable;

/**
 * Passes entity to updateAdapter.e and returns Unit.INSTANCE. m() runs only if e() does not throw, and
 * h() always runs.
 */
public class LessonProgressDeleteTask implements Callable {

    public final CourseDaoImpl dao;

    public final CourseEntity entity;

    public LessonProgressDeleteTask(CourseDaoImpl dao, CourseEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
