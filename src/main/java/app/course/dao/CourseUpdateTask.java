package app.course.dao;

import app.data.entity.progress.CourseProgressEntity;

import java.util.concurrent.Callable;

/**
 * Returns n0.l.a after e() and m(). An exception from e() skips m(), but h() still runs in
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
        dao.__db.c();
        try {
            dao.__updateAdapterOfCourseProgressEntity.e(entity);
            dao.__db.m();
            return n0.l.a;
        } finally {
            dao.__db.h();
        }
    }
}
