package app.data.dao;

import app.data.entity.ReaderConfigEntity;

import java.util.concurrent.Callable;

public class InsertReaderConfigCallable implements Callable<Object> {
    public final ReaderConfigDao dao;
    public final ReaderConfigEntity entity;

    public InsertReaderConfigCallable(ReaderConfigDao dao, ReaderConfigEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // h() is in the finally block, so it runs even when f() throws; m() is reached only after
        // f() returns normally.
        this.dao.database.c();
        try {
            long insertAndReturnId = this.dao.insertionAdapter.f(this.entity);
            this.dao.database.m();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.database.h();
        }
    }
}
