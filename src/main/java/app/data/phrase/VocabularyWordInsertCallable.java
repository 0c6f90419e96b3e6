/*
 * Inserts one vocabulary word through VocabularyWordDaoImpl's insertion adapter, in its own
 * transaction, and returns the row id as a Long; VocabularyWordDaoImpl.insert hands it to
 * CoroutinesRoom.execute.
 */
package app.data.phrase;

import app.vocabulary.entity.VocabularyWordEntity;

import java.util.concurrent.Callable;

public class VocabularyWordInsertCallable implements Callable {
    public final VocabularyWordDaoImpl dao;
    public final VocabularyWordEntity entity;

    public VocabularyWordInsertCallable(VocabularyWordDaoImpl vocabularyWordDaoImpl, VocabularyWordEntity vocabularyWordEntity) {
        this.dao = vocabularyWordDaoImpl;
        this.entity = vocabularyWordEntity;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // Because the statement is INSERT OR IGNORE, a skipped row yields -1 here instead of
            // an exception.
            long rowId = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
