/*
 * Writes DateEntry rows to words_of_the_day through Room, keyed by a date column whose value comes
 * from CodeConverter.fromCode. The constructor prepares insertion and update adapters. Single
 * inserts and updates run as WordOfDayInsertTask and WordOfDayUpdateTask on Room's transaction
 * executor, and list operations wrap every element in one transaction through insertAll or
 * withTransaction.
 */
package app.data.phrase;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import app.data.converter.CodeConverter;
import app.data.converter.MapConverter;
import app.data.converter.StringSetConverter;
import app.data.dao.BaseDao;
import app.vocabulary.entity.DateEntry;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class WordOfDayDao extends SessionNoteDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<DateEntry> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<DateEntry> updateAdapter;

    // Converts the entity's date to a nullable Long; a null becomes SQL NULL in each placeholder
    // that takes it.
    public final CodeConverter dateConverter = new CodeConverter();
    public final StringSetConverter listConverter = new StringSetConverter();
    public final MapConverter textConverter = new MapConverter();

    public WordOfDayDao(RoomDatabase database) {
        this.database = database;

        // Binds the converted date at 1 and position at 2; position is bound through bindLong
        // without a null check.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                DateEntry wordOfDay = (DateEntry) item;
                Long date = dateConverter.fromCode(wordOfDay.date);
                if (date == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, date);
                }
                statement.bindLong(2, wordOfDay.position);
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that conflicts with a table constraint, and insert returns
                // -1 for it instead of throwing.
                return "INSERT OR IGNORE INTO `words_of_the_day` (`date`,`word_id`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);

        // Converts the date twice, once for the SET value at 1 and once for the WHERE key at 3,
        // with position at 2; if the converter returns null, `date` = NULL is never true in SQL,
        // so no row is updated.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                DateEntry wordOfDay = (DateEntry) item;
                Long date = dateConverter.fromCode(wordOfDay.date);
                if (date == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, date);
                }
                statement.bindLong(2, wordOfDay.position);
                Long date1 = dateConverter.fromCode(wordOfDay.date);
                if (date1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, date1);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT throws on a constraint violation, leaving the task's transaction
                // unmarked so endTransaction rolls it back.
                return "UPDATE OR ABORT `words_of_the_day` SET `date` = ?,`word_id` = ? WHERE `date` = ?";
            }
        };
    }

    @Override
    public Object insert(DateEntry item, Continuation<? super Long> continuation) {
        DateEntry w = (DateEntry) item;
        // The true flag routes the task to Room's transaction executor; the result is the row id
        // or the coroutine suspension marker.
        return CoroutinesRoom.execute(
                database,
                true,
                new WordOfDayInsertTask(this, w),
                continuation
        );
    }

    // Saves all entries inside one database transaction.
    @Override
    public Object insertOrUpdateAll(List<? extends DateEntry> entries, Continuation<? super Unit> continuation) {
        // Passing the transaction continuation to the superclass insertOrUpdate keeps its writes
        // inside this one transaction.
        return RoomDatabaseKt.withTransaction(database, new Function1() {
            @Override
            public Object invoke(Object o) {
                Continuation transactionContinuation = (Continuation) o;
                List list = entries;
                return WordOfDayDao.super.insertOrUpdate(list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object update(DateEntry item, Continuation<? super Unit> continuation) {
        DateEntry w = (DateEntry) item;
        return CoroutinesRoom.execute(
                database,
                true,
                new WordOfDayUpdateTask(this, w),
                continuation
        );
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends DateEntry> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // An empty list yields an empty id list; an exception on any element prevents
                    // setTransactionSuccessful and rolls back the earlier rows.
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
