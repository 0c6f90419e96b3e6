package app.course.dao;

import kotlin.Unit;

import app.data.entity.progress.CourseProgressEntity;

import java.util.concurrent.Callable;

/**
 * Returns Unit.INSTANCE after e() and m(). An exception from e() skips m(), but h() still runs in
 * finally.
 */
public class CourseUpdateTask implements Callable {
    public final CourseProgressDao dao;

    public final CourseProgressEntity entity;

    public CourseUpdateTask(CourseProgressDao dao, CourseProgressEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfCourseProgressEntity.handle(entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
