package app.content.db;

import kotlin.Unit;

import app.data.entity.join.ReadingHistory;

import java.util.concurrent.Callable;

public class UpdateLastReadingDateCallable implements Callable<Unit> {
    public final ContentLastReadingDateDao dao;
    public final ReadingHistory entity;

    public UpdateLastReadingDateCallable(ContentLastReadingDateDao lastReadingDateDao, ReadingHistory entity) {
        this.dao = lastReadingDateDao;
        this.entity = entity;
    }

    /**
     * Runs the contents_last_reading_date UPDATE OR ABORT. A constraint violation throws, which skips setTransactionSuccessful() while
     * finally still ends the transaction.
     */
    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfReadingHistory.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
