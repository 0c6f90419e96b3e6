/*
 * Inserts one lesson progress row in its own transaction and returns the row id. It is the
 * callable that the lesson progress DAO's insert hands to Room's coroutine executor.
 */
package app.course.dao;

import app.data.entity.progress.LessonProgressEntity;

import java.util.concurrent.Callable;

public class LessonInsertCallable implements Callable<Long> {
    public final LessonProgressDao_Impl dao;

    public final LessonProgressEntity entity;

    public LessonInsertCallable(LessonProgressDao_Impl dao, LessonProgressEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            long _result = dao.__insertionAdapter.insertAndReturnId(entity);
            // This line is reached only when the insert did not throw. Otherwise endTransaction in
            // the finally block rolls it back.
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
