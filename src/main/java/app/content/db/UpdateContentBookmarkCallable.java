/*
 * Applies one Bookmark update through ContentBookmarkDao's update adapter inside a transaction and
 * returns Unit whether or not a row matched. An exception skips setTransactionSuccessful, and the
 * finally block ends the transaction so the change rolls back.
 */
package app.content.db;

import kotlin.Unit;

import app.data.entity.join.Bookmark;

import java.util.concurrent.Callable;

public class UpdateContentBookmarkCallable implements Callable<Unit> {
    public final ContentBookmarkDao dao;
    public final Bookmark entity;

    public UpdateContentBookmarkCallable(ContentBookmarkDao contentBookmarkDao, Bookmark entity) {
        this.dao = contentBookmarkDao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfBookmark.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
