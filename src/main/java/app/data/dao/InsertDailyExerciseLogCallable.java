/*
 * Inserts one daily exercise log through the DAO's insertion adapter, inside its own transaction,
 * and returns the new row id as a Long.
 */
package app.data.dao;

import app.data.entity.DailyExerciseLogEntity;

import java.util.concurrent.Callable;

public class InsertDailyExerciseLogCallable implements Callable<Object> {
    public final DailyExerciseLogDao dao;
    public final DailyExerciseLogEntity entity;

    public InsertDailyExerciseLogCallable(DailyExerciseLogDao dao, DailyExerciseLogEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // The adapter's statement is INSERT OR IGNORE, so a conflicting row yields -1 rather
            // than an exception.
            long insertAndReturnId = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            // Runs on every path. If setTransactionSuccessful was not reached, for example because
            // the insert threw, the insert is rolled back.
            this.dao.database.endTransaction();
        }
    }
}
