/*
 * Stores and reads daily exercise logs, one per row, in the daily_exercise_log table through Room.
 * The insert and update adapters bind the columns in the same order: id, date, reading_seconds,
 * words_trained, is_synced. Both adapters convert dates and durations through this DAO's converter
 * instances, which findById also uses, so written values and lookup parameters share one encoding.
 * Single inserts and updates hand a callable to CoroutinesRoom.execute, which opens its own
 * transaction; findById is a blocking read on the caller's thread.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;

import android.database.Cursor;

import app.data.converter.CodeConverter;
import app.data.converter.DateTimeConverter;
import app.data.entity.DailyExerciseLogEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DailyExerciseLogDao extends ItemDao {
    public final RoomDatabase database;
    /**
     * Used by insert and insertAll; its statement skips a row that hits a constraint conflict
     * instead of throwing.
     */
    public final EntityInsertionAdapter<DailyExerciseLogEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<DailyExerciseLogEntity> updateAdapter;
    /**
     * findById and DailyExerciseLogQueryCallable use these same instances, so a date encodes to
     * the same Long when written and when looked up.
     */
    public final CodeConverter codeConverter = new CodeConverter();
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();

    public DailyExerciseLogDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DailyExerciseLogEntity>(database) {
            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, DailyExerciseLogEntity value) {
                // Positions 1 to 5 follow the column list in createQuery; a null Integer or a null
                // converter result binds SQL NULL.
                Integer id = value.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                Long fromCode = DailyExerciseLogDao.this.codeConverter.fromCode(value.date);
                if (fromCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, fromCode.longValue());
                }
                Long fromDateTime = DailyExerciseLogDao.this.dateTimeConverter.fromDateTime(value.readingSeconds);
                if (fromDateTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, fromDateTime.longValue());
                }
                Integer wordsTrained = value.wordsTrained;
                if (wordsTrained == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, wordsTrained.intValue());
                }
                // The flag is stored as 1 or 0, and readers treat any nonzero value as true.
                statement.bindLong(5, value.isSynced ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // On a constraint conflict OR IGNORE skips the row, and insertAndReturnId reports
                // -1 instead of a row id.
                return "INSERT OR IGNORE INTO `daily_exercise_log` (`id`,`date`,`reading_seconds`,`words_trained`,`is_synced`) VALUES (?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DailyExerciseLogEntity>(database) {
            @Override // EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, DailyExerciseLogEntity value) {
                Integer id = value.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                Long fromCode = DailyExerciseLogDao.this.codeConverter.fromCode(value.date);
                if (fromCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, fromCode.longValue());
                }
                Long fromDateTime = DailyExerciseLogDao.this.dateTimeConverter.fromDateTime(value.readingSeconds);
                if (fromDateTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, fromDateTime.longValue());
                }
                Integer wordsTrained = value.wordsTrained;
                if (wordsTrained == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, wordsTrained.intValue());
                }
                statement.bindLong(5, value.isSynced ? 1L : 0L);
                // The row is matched by the entity's own id, so the SET of id writes the same
                // value back. A null id binds NULL, and WHERE id = NULL matches no row, so nothing
                // changes.
                Integer whereId = value.id;
                if (whereId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, whereId.intValue());
                }
            }

            @Override
            public String createQuery() {
                // With OR ABORT a constraint violation throws, which leaves the transaction
                // unsuccessful and rolls the change back.
                return "UPDATE OR ABORT `daily_exercise_log` SET `id` = ?,`date` = ?,`reading_seconds` = ?,`words_trained` = ?,`is_synced` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // app.data.dao.ItemDao
    public Object insert(DailyExerciseLogEntity o, Continuation<? super Long> continuation) {
        DailyExerciseLogEntity dailyExerciseLogEntity = (DailyExerciseLogEntity) o;
        // The true flag makes Room run the callable as a write on its transaction executor. The
        // suspended result is the row id, or -1 when the insert was ignored.
        return CoroutinesRoom.execute(this.database, true, new InsertDailyExerciseLogCallable(this, dailyExerciseLogEntity), (Continuation) continuation);
    }

    @Override // app.data.dao.ItemDao
    public Object update(DailyExerciseLogEntity o, Continuation<? super kotlin.Unit> continuation) {
        DailyExerciseLogEntity dailyExerciseLogEntity = (DailyExerciseLogEntity) o;
        return CoroutinesRoom.execute(this.database, true, new UpdateDailyExerciseLogCallable(this, dailyExerciseLogEntity), (Continuation) continuation);
    }

    @Override // app.data.dao.ItemDao
    public DailyExerciseLogEntity findById(LocalDate date) {
        DailyExerciseLogEntity dailyExerciseLogEntity = null;
        // The query comes from Room's pool and must be released after use, which the finally block
        // does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM daily_exercise_log WHERE date=?", 1);
        // The parameter goes through the same converter as the stored column, so SQL equality
        // matches only dates encoded the same way.
        Long fromCode = this.codeConverter.fromCode(date);
        if (fromCode == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, fromCode.longValue());
        }
        // Room's guard against issuing this blocking read while a suspending transaction is in
        // progress.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each lookup throws if the column is missing from the result, so a schema mismatch
            // surfaces before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int readingSecondsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reading_seconds");
            int wordsTrainedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "words_trained");
            int isSyncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_synced");
            // Only the first matching row is used. With no match the method returns null, and any
            // further rows with the same date are ignored.
            if (cursor.moveToFirst()) {
                Integer id = cursor.isNull(idColumn) ? null : Integer.valueOf(cursor.getInt(idColumn));
                Long dateValue = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                LocalDate code = this.codeConverter.toCode(dateValue);
                Long readingSecondsValue = cursor.isNull(readingSecondsColumn) ? null : Long.valueOf(cursor.getLong(readingSecondsColumn));
                Duration dateTime = this.dateTimeConverter.toDateTime(readingSecondsValue);
                Integer wordsTrained = cursor.isNull(wordsTrainedColumn) ? null : Integer.valueOf(cursor.getInt(wordsTrainedColumn));
                boolean isSynced = cursor.getInt(isSyncedColumn) != 0;
                dailyExerciseLogEntity = new DailyExerciseLogEntity(id, code, dateTime, wordsTrained, isSynced);
            }
            return dailyExerciseLogEntity;
        } finally {
            // Runs on success or exception, closing the cursor before returning the query to the
            // pool, even when a converter or column lookup throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends DailyExerciseLogEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                // If insertAndReturnIdsList throws partway, setTransactionSuccessful is skipped
                // and endTransaction rolls back every row inserted so far, so the batch is all or
                // nothing.
                try {
                    final java.util.List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
