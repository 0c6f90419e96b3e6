/*
 * Inserts one CourseProgressEntity through the insertion adapter of CourseProgressDao inside a
 * transaction, and returns the row id as a boxed long for CoroutinesRoom.execute to resume the
 * suspended insert with.
 */
package app.course.dao;

import app.data.entity.progress.CourseProgressEntity;

import java.util.concurrent.Callable;

public class CourseInsertTask implements Callable {
    public final CourseProgressDao dao;
    public final CourseProgressEntity entity;

    public CourseInsertTask(CourseProgressDao dao, CourseProgressEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.beginTransaction();
        try {
            // The adapter uses INSERT OR IGNORE, so an ignored row gives -1 rather than an
            // exception.
            long _result = dao.__insertionAdapterOfCourseProgressEntity.insertAndReturnId(entity);
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
