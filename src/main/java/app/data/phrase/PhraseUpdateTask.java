package app.data.phrase;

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
        // h() is in finally and follows c() even when e() or m() throws; n0.l.a is returned only
        // after m().
        dao.database.c();
        try {
            dao.updateAdapter.e(phrase);
            dao.database.m();
            return n0.l.a;
        } finally {
            dao.database.h();
        }
    }
}
