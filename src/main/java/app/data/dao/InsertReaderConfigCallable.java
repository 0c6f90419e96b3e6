package app.data.dao;

import app.data.entity.ReaderConfigEntity;

import java.util.concurrent.Callable;

public class InsertReaderConfigCallable implements Callable<Long> {
    public final ReaderConfigDao dao;
    public final ReaderConfigEntity entity;

    public InsertReaderConfigCallable(ReaderConfigDao dao, ReaderConfigEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Long call() throws Exception {
        // endTransaction() is in the finally block, so it runs even when the insert throws;
        // setTransactionSuccessful() is reached only after
        // insertAndReturnId() returns normally.
        this.dao.database.beginTransaction();
        try {
            long insertAndReturnId = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
