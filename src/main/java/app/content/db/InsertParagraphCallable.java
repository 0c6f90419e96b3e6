/*
 * Callable used by ChapterTranslationParagraphDao.insert to write one paragraph row inside a
 * transaction on the DAO's database. It returns the boxed row id, which is -1 when INSERT OR
 * IGNORE skipped a conflicting row. The finally block always ends the transaction, so an insert
 * that throws is rolled back.
 */
package app.content.db;

import app.data.entity.join.ChapterTranslationParagraphEntity;

import java.util.concurrent.Callable;

public class InsertParagraphCallable implements Callable<Long> {
    public final ChapterTranslationParagraphDao dao;
    public final ChapterTranslationParagraphEntity entity;

    public InsertParagraphCallable(ChapterTranslationParagraphDao chapterTranslationParagraphDao, ChapterTranslationParagraphEntity entity) {
        this.dao = chapterTranslationParagraphDao;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            long _result = this.dao.__insertionAdapterOfChapterTranslationParagraphEntity.insertAndReturnId(this.entity);
            this.dao.__db.setTransactionSuccessful();
            // Boxed only after setTransactionSuccessful, so the caller sees an id only for a
            // transaction marked to commit.
            Long valueOf = Long.valueOf(_result);
            return valueOf;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
