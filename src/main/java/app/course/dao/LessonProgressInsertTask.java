/*
 * Inserts one CourseEntity through the insertionAdapter of CourseDaoImpl inside a transaction and
 * returns the resulting row id as a boxed long.
 */
package app.course.dao;

import app.data.entity.progress.CourseEntity;

import java.util.concurrent.Callable;

public class LessonProgressInsertTask implements Callable {

    public final CourseDaoImpl dao;

    public final CourseEntity entity;

    public LessonProgressInsertTask(CourseDaoImpl dao, CourseEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            long _result = dao.insertionAdapter.insertAndReturnId(entity);
            // Marked successful only after the insert returns; any exception leaves it unmarked,
            // and endTransaction then rolls back.
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
