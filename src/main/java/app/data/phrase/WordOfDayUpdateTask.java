package app.data.phrase;

import kotlin.Unit;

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
        // h() is in finally and follows c() whether or not e() or m() throws; Unit.INSTANCE is returned
        // after m().
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(wordOfDay);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
