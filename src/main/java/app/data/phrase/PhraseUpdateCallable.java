package app.data.phrase;

import app.vocabulary.entity.VocabularyPhraseEntity;

import java.util.concurrent.Callable;

/**
 * Applies updateAdapter.e to one phrase and returns the constant n0.l.a, so no row count reaches
 * the caller.
 */
public class PhraseUpdateCallable implements Callable {
    public final VocabularyPhraseDaoImpl dao;
    public final VocabularyPhraseEntity entity;

    public PhraseUpdateCallable(VocabularyPhraseDaoImpl dao, VocabularyPhraseEntity vocabularyPhraseEntity) {
        this.dao = dao;
        this.entity = vocabularyPhraseEntity;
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
