/*
 * Callable used by LastReadChapterDao.insert to write one CfiPosition inside a transaction on the
 * DAO's database. It returns the boxed row id, which is -1 when INSERT OR IGNORE skipped a
 * conflict and the stored position was kept. The finally block always ends the transaction,
 * rolling it back if the insert threw.
 */
package app.content.db;

import app.data.entity.join.CfiPosition;

import java.util.concurrent.Callable;

public class InsertLastReadChapterCallable implements Callable<Long> {
    public final LastReadChapterDao dao;
    public final CfiPosition entity;

    public InsertLastReadChapterCallable(LastReadChapterDao lastReadChapterDao, CfiPosition entity) {
        this.dao = lastReadChapterDao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            long _result = this.dao.__insertionAdapterOfCfiPosition.insertAndReturnId(this.entity);
            this.dao.__db.setTransactionSuccessful();
            Long valueOf = Long.valueOf(_result);
            return valueOf;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
