/*
 * Callable used by ContentLastReadingDateDao.insert to write one ReadingHistory row inside a
 * transaction on the DAO's database. It returns the boxed row id, which is -1 when INSERT OR
 * IGNORE skipped a conflicting row and left its date untouched. The finally block always ends the
 * transaction, and an exception leaves it unmarked, so nothing is committed.
 */
package app.content.db;

import app.data.entity.join.ReadingHistory;

import java.util.concurrent.Callable;

public class InsertLastReadingDateCallable implements Callable<Long> {
    public final ContentLastReadingDateDao dao;
    public final ReadingHistory entity;

    public InsertLastReadingDateCallable(ContentLastReadingDateDao contentLastReadingDateDao, ReadingHistory entity) {
        this.dao = contentLastReadingDateDao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            long _result = this.dao.__insertionAdapterOfReadingHistory.insertAndReturnId(this.entity);
            this.dao.__db.setTransactionSuccessful();
            Long valueOf = Long.valueOf(_result);
            return valueOf;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
