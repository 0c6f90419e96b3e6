/*
 * Inserts one DateEntry through WordOfDayDao's insertion adapter in a transaction and returns its
 * row id, -1 when OR IGNORE skipped the row; if the insert throws, the commit mark is never set
 * and endTransaction rolls back.
 */
package app.data.phrase;

import java.util.concurrent.Callable;
import app.vocabulary.entity.DateEntry;

public class WordOfDayInsertTask implements Callable {
    public final WordOfDayDao dao;
    public final DateEntry wordOfDay;

    public WordOfDayInsertTask(WordOfDayDao dao, DateEntry wordOfDay) {
        this.dao = dao;
        this.wordOfDay = wordOfDay;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            long result = dao.insertionAdapter.insertAndReturnId(wordOfDay);
            dao.database.setTransactionSuccessful();
            return result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
