/*
 * Applies one daily exercise log update through the DAO's update adapter, inside its own
 * transaction, and completes with Unit.
 */
package app.data.dao;

import kotlin.Unit;

import app.data.entity.DailyExerciseLogEntity;

import java.util.concurrent.Callable;

public class UpdateDailyExerciseLogCallable implements Callable<Object> {
    public final DailyExerciseLogDao dao;
    public final DailyExerciseLogEntity entity;

    public UpdateDailyExerciseLogCallable(DailyExerciseLogDao dao, DailyExerciseLogEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // handle returns the changed-row count, which is dropped here, so an id that matches
            // no row completes normally. A constraint error from OR ABORT skips
            // setTransactionSuccessful and rolls back.
            this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
