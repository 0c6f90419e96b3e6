/*
 * Applies an update of one ReadingHistory row through the DAO's update adapter inside a database
 * transaction, packaged as a Callable that returns Unit so a coroutine-based caller can run it.
 */
package app.content.db;

import kotlin.Unit;

import app.data.entity.join.ReadingHistory;

import java.util.concurrent.Callable;

public class ParagraphInsertTask implements Callable {
    public final ContentLastReadingDateDao database;
    public final ReadingHistory history;

    public ParagraphInsertTask(final ContentLastReadingDateDao database, final ReadingHistory readingHistory) {
        super();
        this.database = database;
        this.history = readingHistory;
    }

    public Object call() throws Exception {
        this.database.__db.beginTransaction();
        try {
            this.database.__updateAdapterOfReadingHistory.handle(this.history);
            // Reached only if handle did not throw; endTransaction in the finally block then
            // commits instead of rolling back.
            this.database.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.database.__db.endTransaction();
        }
    }
}
