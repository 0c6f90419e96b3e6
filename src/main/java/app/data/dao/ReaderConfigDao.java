/*
 * Writes reader configuration rows (id, textSize, ttsSpeed) to the reader_config table through
 * Room. Insert and update each hand a small callable to CoroutinesRoom.execute, which runs it as a
 * write inside a transaction. insertAll does the same inline for a whole list.
 */
package app.data.dao;

import kotlin.Unit;
import java.util.concurrent.Callable;
import java.util.List;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import app.data.entity.ReaderConfigEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReaderConfigDao extends HistoryDao {
    public final RoomDatabase database;
    /**
     * InsertReaderConfigCallable calls insertAndReturnId on this adapter; a conflicting row is
     * ignored and reported as -1.
     */
    public final EntityInsertionAdapter<ReaderConfigEntity> insertionAdapter;
    /**
     * Used by UpdateReaderConfigCallable; its statement matches the row by id.
     */
    public final EntityDeletionOrUpdateAdapter<ReaderConfigEntity> updateAdapter;

    public ReaderConfigDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReaderConfigEntity>(database) {
            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, ReaderConfigEntity value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.textSize);
                statement.bindLong(3, value.ttsSpeed);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `reader_config` (`id`,`textSize`,`ttsSpeed`) VALUES (?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReaderConfigEntity>(database) {
            @Override // EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, ReaderConfigEntity value) {
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.textSize);
                statement.bindLong(3, value.ttsSpeed);
                // Position 4 is the WHERE id and equals the id bound at position 1, so an update
                // never moves a row to a new id. An id with no row updates nothing.
                statement.bindLong(4, value.id);
            }

            @Override
            public String createQuery() {
                // OR ABORT turns a constraint violation into an exception, which rolls back the
                // surrounding transaction.
                return "UPDATE OR ABORT `reader_config` SET `id` = ?,`textSize` = ?,`ttsSpeed` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // app.data.dao.HistoryDao
    public Object insert(ReaderConfigEntity o, Continuation<? super Long> continuation) {
        ReaderConfigEntity readerConfigEntity = (ReaderConfigEntity) o;
        // The suspended result is the row id from the insert, or -1 if the row was ignored.
        return CoroutinesRoom.execute(this.database, true, new InsertReaderConfigCallable(this, readerConfigEntity), continuation);
    }

    @Override // app.data.dao.HistoryDao
    public Object update(ReaderConfigEntity o, Continuation<? super Unit> continuation) {
        ReaderConfigEntity readerConfigEntity = (ReaderConfigEntity) o;
        // Completes with Unit even when no row has the given id.
        return CoroutinesRoom.execute(this.database, true, new UpdateReaderConfigCallable(this, readerConfigEntity), continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final List<? extends ReaderConfigEntity> entities, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                try {
                    // An exception from any element skips setTransactionSuccessful, so
                    // endTransaction discards the rows already inserted in this batch.
                    final List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
