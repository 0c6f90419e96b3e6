package app.data.dao;

import kotlin.Unit;

import app.data.entity.ReaderConfigEntity;

import java.util.concurrent.Callable;

public class UpdateReaderConfigCallable implements Callable<Unit> {
    public final ReaderConfigDao dao;
    public final ReaderConfigEntity entity;

    public UpdateReaderConfigCallable(ReaderConfigDao dao, ReaderConfigEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        // setTransactionSuccessful() runs only if handle() returns without throwing; endTransaction() runs on every path because it sits in
        // the finally block.
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
