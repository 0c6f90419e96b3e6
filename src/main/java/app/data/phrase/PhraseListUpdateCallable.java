/*
 * Applies the DAO's update adapter to a whole list of phrase entities in one transaction and
 * returns Unit.INSTANCE; if any update throws, the changes already made for the list are rolled
 * back with it.
 */
package app.data.phrase;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class PhraseListUpdateCallable implements Callable {
    public final VocabularyPhraseDao dao;
    public final List entities;

    public PhraseListUpdateCallable(VocabularyPhraseDao dao, List list) {
        this.dao = dao;
        this.entities = list;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // The adapter's count of changed rows is discarded, so callers only learn that the
            // call finished.
            this.dao.updateAdapter.handleMultiple(this.entities);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
