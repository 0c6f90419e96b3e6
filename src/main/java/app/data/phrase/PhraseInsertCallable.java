/*
 * Inserts one phrase entity through the DAO's insertion adapter, inside its own database
 * transaction, and returns the row id boxed as a Long.
 */
package app.data.phrase;

import app.vocabulary.entity.VocabularyPhraseEntity;

import java.util.concurrent.Callable;

public class PhraseInsertCallable implements Callable {
    public final VocabularyPhraseDao dao;
    public final VocabularyPhraseEntity entity;

    public PhraseInsertCallable(VocabularyPhraseDao dao, VocabularyPhraseEntity vocabularyPhraseEntity) {
        this.dao = dao;
        this.entity = vocabularyPhraseEntity;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            long rowId = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            // Reached only after the insert returns; if the insert throws, this step is skipped
            // and endTransaction in the finally block rolls the insert back.
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
