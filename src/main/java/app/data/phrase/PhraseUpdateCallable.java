/*
 * Updates a single phrase entity in its own transaction. beginTransaction,
 * setTransactionSuccessful and endTransaction run in that order, and endTransaction sits in
 * finally, so a throwing update is rolled back and the transaction is always closed.
 */
package app.data.phrase;

import kotlin.Unit;

import app.vocabulary.entity.VocabularyPhraseEntity;

import java.util.concurrent.Callable;

/**
 * Applies updateAdapter.e to one phrase and returns the constant Unit.INSTANCE, so no row count reaches
 * the caller.
 */
public class PhraseUpdateCallable implements Callable {
    public final VocabularyPhraseDao dao;
    public final VocabularyPhraseEntity entity;

    public PhraseUpdateCallable(VocabularyPhraseDao dao, VocabularyPhraseEntity vocabularyPhraseEntity) {
        this.dao = dao;
        this.entity = vocabularyPhraseEntity;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
