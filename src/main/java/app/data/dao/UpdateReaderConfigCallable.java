package app.data.dao;

import app.data.entity.ReaderConfigEntity;

import java.util.concurrent.Callable;

public class UpdateReaderConfigCallable implements Callable<Object> {
    public final ReaderConfigDao dao;
    public final ReaderConfigEntity entity;

    public UpdateReaderConfigCallable(ReaderConfigDao dao, ReaderConfigEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        // m() runs only if e() returns without throwing; h() runs on every path because it sits in
        // the finally block.
        this.dao.database.c();
        try {
            this.dao.updateAdapter.e(this.entity);
            this.dao.database.m();
            return n0.l.a;
        } finally {
            this.dao.database.h();
        }
    }
}
