/*
 * Inserts one TimestampsEntity through UserSessionDaoImpl's insertion adapter, inside a
 * transaction on that DAO's database, and returns the row id as a Long.
 */
package app.data.dao;

import app.data.entity.TimestampsEntity;

import java.util.concurrent.Callable;

public class InsertExerciseRecordCallable implements Callable<Object> {
    public final UserSessionDaoImpl dao;
    public final TimestampsEntity entity;

    public InsertExerciseRecordCallable(UserSessionDaoImpl dao, TimestampsEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            long insertAndReturnId = this.dao.__insertionAdapterOfTimestampsEntity.insertAndReturnId(this.entity);
            // Reached only after insertAndReturnId returns normally. An exception skips this line,
            // and endTransaction then rolls the insert back.
            this.dao.__db.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
