package app.content.db;

import app.data.entity.join.CfiPosition;

import java.util.concurrent.Callable;

public class UpdateLastReadChapterCallable implements Callable<n0.l> {
    public final LastReadChapterDao dao;
    public final CfiPosition entity;

    public UpdateLastReadChapterCallable(LastReadChapterDao lastReadChapterDao, CfiPosition entity) {
        this.dao = lastReadChapterDao;
        this.entity = entity;
    }

    /**
     * The update's result is discarded, so callers cannot tell whether any row had the given
     * book_id. A throw skips m(), never h().
     */
    @Override
    public n0.l call() throws Exception {
        this.dao.__db.c();
        try {
            this.dao.__updateAdapterOfCfiPosition.e(this.entity);
            this.dao.__db.m();
            return n0.l.a;
        } finally {
            this.dao.__db.h();
        }
    }
}
