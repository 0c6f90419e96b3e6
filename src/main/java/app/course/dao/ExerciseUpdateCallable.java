/*
 * Applies one exercise progress update in its own transaction and returns Unit. It is the callable
 * behind the exercise progress DAO's update.
 */
package app.course.dao;

import app.data.entity.progress.ExerciseProgressEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class ExerciseUpdateCallable implements Callable<Unit> {
    public final ExerciseProgressDao_Impl dao;

    public final ExerciseProgressEntity entity;

    public ExerciseUpdateCallable(ExerciseProgressDao_Impl dao, ExerciseProgressEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // The number of changed rows is ignored. If the update throws,
            // setTransactionSuccessful is skipped and endTransaction rolls it back.
            dao.__updateAdapter.handle(entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
