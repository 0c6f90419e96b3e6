package app.data.phrase;

import app.vocabulary.entity.VocabularyWordEntity;

import java.util.concurrent.Callable;

/**
 * Applies updateAdapter.e to one word and returns the constant n0.l.a, so no matched-row count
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
        this.dao.database.c();
        try {
            this.dao.updateAdapter.e(this.entity);
            // Reached only when e returns normally.
            this.dao.database.m();
            return n0.l.a;
        } finally {
            this.dao.database.h();
        }
    }
}
