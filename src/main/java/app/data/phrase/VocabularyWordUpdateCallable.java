/*
 * Rewrites one vocabulary word row, matched by its wordId, inside a transaction when
 * VocabularyWordDaoImpl.update hands it to CoroutinesRoom.execute.
 */
package app.data.phrase;

import kotlin.Unit;

import app.vocabulary.entity.VocabularyWordEntity;

import java.util.concurrent.Callable;

/**
 * Applies updateAdapter.e to one word and returns the constant Unit.INSTANCE, so no matched-row count
 * reaches the caller.
 */
public class VocabularyWordUpdateCallable implements Callable {
    public final VocabularyWordDaoImpl dao;
    public final VocabularyWordEntity entity;

    public VocabularyWordUpdateCallable(VocabularyWordDaoImpl vocabularyWordDaoImpl, VocabularyWordEntity vocabularyWordEntity) {
        this.dao = vocabularyWordDaoImpl;
        this.entity = vocabularyWordEntity;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // An entity whose wordId matches no row updates nothing and still completes normally.
            this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Commits only when setTransactionSuccessful has run; otherwise the update is rolled
            // back.
            this.dao.database.endTransaction();
        }
    }
}
