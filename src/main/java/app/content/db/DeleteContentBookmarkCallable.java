package app.content.db;

import app.data.entity.join.Bookmark;

import java.util.concurrent.Callable;

public class DeleteContentBookmarkCallable implements Callable<n0.l> {
    public final ContentBookmarkDao dao;
    public final Bookmark entity;

    public DeleteContentBookmarkCallable(ContentBookmarkDao contentBookmarkDao, Bookmark entity) {
        this.dao = contentBookmarkDao;
        this.entity = entity;
    }

    /**
     * Runs the bookmark update adapter, not a DELETE. m() is skipped if that update throws, and
     * h() always runs.
     */
    @Override
    public n0.l call() throws Exception {
        this.dao.__db.c();
        try {
            this.dao.__updateAdapterOfBookmark.e(this.entity);
            this.dao.__db.m();
            return n0.l.a;
        } finally {
            this.dao.__db.h();
        }
    }
}
