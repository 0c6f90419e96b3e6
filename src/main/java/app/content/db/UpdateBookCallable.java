package app.content.db;

import app.data.entity.translation.StartEnd;

import java.util.concurrent.Callable;

public class UpdateBookCallable implements Callable<n0.l> {
    public final ContentTagDaoImpl dao;
    public final StartEnd entity;

    public UpdateBookCallable(ContentTagDaoImpl daoImpl, StartEnd entity) {
        this.dao = daoImpl;
        this.entity = entity;
    }

    /**
     * Returns n0.l.a whether or not any row matched. An exception from the update skips m() but
     * still reaches h() in finally.
     */
    @Override
    public n0.l call() throws Exception {
        this.dao.__db.c();
        try {
            this.dao.__updateAdapterOfStartEnd.e(this.entity);
            this.dao.__db.m();
            return n0.l.a;
        } finally {
            this.dao.__db.h();
        }
    }
}
