package app.data.phrase;

import java.util.concurrent.Callable;
import app.vocabulary.entity.DateEntry;

public class WordOfDayUpdateTask implements Callable {
    public final WordOfDayDao dao;
    public final DateEntry wordOfDay;

    public WordOfDayUpdateTask(WordOfDayDao dao, DateEntry wordOfDay) {
        this.dao = dao;
        this.wordOfDay = wordOfDay;
    }

    @Override
    public Object call() throws Exception {
        // h() is in finally and follows c() whether or not e() or m() throws; n0.l.a is returned
        // after m().
        dao.database.c();
        try {
            dao.updateAdapter.e(wordOfDay);
            dao.database.m();
            return n0.l.a;
        } finally {
            dao.database.h();
        }
    }
}
