/*
 * Inserts one exercise progress row in its own transaction and returns the row id. It is the
 * callable that the exercise progress DAO's insert hands to Room's coroutine executor.
 */
package app.course.dao;

import app.data.entity.progress.ExerciseProgressEntity;

import java.util.concurrent.Callable;

public class ExerciseInsertCallable implements Callable<Long> {
    public final ExerciseProgressDao_Impl dao;

    public final ExerciseProgressEntity entity;

    public ExerciseInsertCallable(ExerciseProgressDao_Impl dao, ExerciseProgressEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            long _result = dao.__insertionAdapter.insertAndReturnId(entity);
            // This line is reached only when the insert did not throw. On a failure it is skipped,
            // and endTransaction in the finally block rolls the insert back.
            dao.__db.setTransactionSuccessful();
            return _result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
