/*
 * Callable used by ContentBookmarkDao.insert to write one Bookmark inside a transaction on the
 * DAO's database. It returns the boxed row id, which is -1 when INSERT OR IGNORE skipped a
 * conflicting row. An exception skips setTransactionSuccessful, and the finally block rolls the
 * transaction back.
 */
package app.content.db;

import app.data.entity.join.Bookmark;

import java.util.concurrent.Callable;

public class InsertContentBookmarkCallable implements Callable<Long> {
    public final ContentBookmarkDao dao;
    public final Bookmark entity;

    public InsertContentBookmarkCallable(ContentBookmarkDao contentBookmarkDao, Bookmark entity) {
        this.dao = contentBookmarkDao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            long _result = this.dao.__insertionAdapterOfBookmark.insertAndReturnId(this.entity);
            this.dao.__db.setTransactionSuccessful();
            Long valueOf = Long.valueOf(_result);
            return valueOf;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
