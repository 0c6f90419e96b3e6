package app.data.phrase;

import kotlin.Unit;

import java.util.concurrent.Callable;
import app.vocabulary.entity.PhraseEntity;

public class PhraseUpdateTask implements Callable {
    public final PhraseDao dao;
    public final PhraseEntity phrase;

    public PhraseUpdateTask(PhraseDao dao, PhraseEntity phrase) {
        this.dao = dao;
        this.phrase = phrase;
    }

    @Override
    public Object call() throws Exception {
        // h() is in finally and follows c() even when e() or m() throws; Unit.INSTANCE is returned only
        // after m().
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(phrase);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
