/*
 * Inserts one TranslationParagraphEntity through TranslationParagraphDaoImpl's insertionAdapter
 * inside a transaction, and returns the resulting row id as a boxed Long.
 */
package app.content.db;

import app.data.entity.join.TranslationParagraphEntity;

import java.util.concurrent.Callable;

public class InsertChapterFileCallable2 implements Callable {

    public final TranslationParagraphEntity chapterFile;
    public final TranslationParagraphDaoImpl dao;

    public InsertChapterFileCallable2(TranslationParagraphDaoImpl dao, TranslationParagraphEntity chapterFile) {
        this.dao = dao;
        this.chapterFile = chapterFile;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();

        long insertedId;
        try {
            insertedId = dao.insertionAdapter.insertAndReturnId(chapterFile);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }

        // Reached only after the transaction has committed. If the insert throws, endTransaction
        // rolls it back and the exception propagates instead.
        return insertedId;

    }

}
