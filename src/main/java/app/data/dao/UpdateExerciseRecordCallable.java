/*
 * Applies one TimestampsEntity update through UserSessionDaoImpl's update adapter, inside a
 * transaction on that DAO's database, and completes with Unit.
 */
package app.data.dao;

import kotlin.Unit;

import app.data.entity.TimestampsEntity;

import java.util.concurrent.Callable;

public class UpdateExerciseRecordCallable implements Callable<Object> {
    public final UserSessionDaoImpl dao;
    public final TimestampsEntity entity;

    public UpdateExerciseRecordCallable(UserSessionDaoImpl dao, TimestampsEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // The changed-row count that handle returns is discarded. If handle throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            this.dao.__updateAdapterOfTimestampsEntity.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
