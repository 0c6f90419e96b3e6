/*
 * Runs PhraseDao's insertion adapter for one phrase inside a transaction and returns its row id,
 * or -1 if INSERT OR IGNORE skipped it; the commit mark is set only after the insert returns.
 */
package app.data.phrase;

import java.util.concurrent.Callable;
import app.vocabulary.entity.PhraseEntity;

public class PhraseInsertTask implements Callable {
    public final PhraseDao dao;
    public final PhraseEntity phrase;

    public PhraseInsertTask(PhraseDao dao, PhraseEntity phrase) {
        this.dao = dao;
        this.phrase = phrase;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            long result = dao.insertionAdapter.insertAndReturnId(phrase);
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
