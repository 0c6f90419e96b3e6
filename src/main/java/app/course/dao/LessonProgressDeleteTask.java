package app.course.dao;

import app.data.entity.progress.CourseEntity;

import java.util.concurrent.Callable;

/**
 * Passes entity to updateAdapter.e and returns n0.l.a. m() runs only if e() does not throw, and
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
        dao.database.c();
        try {
            dao.updateAdapter.e(entity);
            dao.database.m();
            return n0.l.a;
        } finally {
            dao.database.h();
        }
    }
}
