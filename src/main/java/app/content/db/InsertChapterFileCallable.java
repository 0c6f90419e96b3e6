/*
 * Callable used by ChapterFileDao.insert to write one ContentDetail row inside a transaction on
 * the DAO's database. It boxes and returns the id from the INSERT OR IGNORE adapter, which is -1
 * when the row was ignored. The finally block ends the transaction and rolls it back if the insert
 * threw.
 */
package app.content.db;

import app.data.entity.join.ContentDetail;

import java.util.concurrent.Callable;

public class InsertChapterFileCallable implements Callable<Long> {
    public final ChapterFileDao dao;
    public final ContentDetail entity;

    public InsertChapterFileCallable(ChapterFileDao chapterFileDao, ContentDetail entity) {
        this.dao = chapterFileDao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            long _result = this.dao.__insertionAdapterOfContentDetail.insertAndReturnId(this.entity);
            this.dao.__db.setTransactionSuccessful();
            Long valueOf = Long.valueOf(_result);
            return valueOf;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
