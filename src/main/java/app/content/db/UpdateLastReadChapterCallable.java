/*
 * Applies one CfiPosition update through LastReadChapterDao's update adapter inside a transaction
 * and returns Unit whether or not the book's row existed. An exception skips
 * setTransactionSuccessful, and the finally block then rolls the transaction back.
 */
package app.content.db;

import kotlin.Unit;

import app.data.entity.join.CfiPosition;

import java.util.concurrent.Callable;

public class UpdateLastReadChapterCallable implements Callable<Unit> {
    public final LastReadChapterDao dao;
    public final CfiPosition entity;

    public UpdateLastReadChapterCallable(LastReadChapterDao lastReadChapterDao, CfiPosition entity) {
        this.dao = lastReadChapterDao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfCfiPosition.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
