/*
 * Room DAO implementation for contents_last_reading_date, whose rows hold a content id and a last
 * reading date. The date passes through lastReadingDateConverter before binding, and a null
 * converter result is stored as SQL NULL. Single inserts and updates are delegated to callables
 * that reuse this object's database and adapters. All writes run through CoroutinesRoom.execute on
 * Room's transaction dispatcher.
 */
package app.content.db;

import kotlin.Unit;
import java.util.concurrent.Callable;
import java.util.List;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import app.data.converter.LevelConverter;
import app.data.entity.join.ReadingHistory;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentLastReadingDateDao extends NoteDao {
    /**
     * Shared by both bind methods.
     */
    public final LevelConverter lastReadingDateConverter = new LevelConverter();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ReadingHistory> __insertionAdapterOfReadingHistory;
    public final EntityDeletionOrUpdateAdapter<ReadingHistory> __updateAdapterOfReadingHistory;

    public ContentLastReadingDateDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReadingHistory = new EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ReadingHistory value = (ReadingHistory) o;
                // content_id at 1 and the converted date at 2, matching the INSERT column order.
                stmt.bindLong(1, value.contentId);
                Long _tmp = ContentLastReadingDateDao.this.lastReadingDateConverter.fromLevel(value.lastReadingDate);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.longValue());
                }
            }

            @Override
            public String createQuery() {
                // Conflicting rows are skipped; a single insert then returns -1 and the stored
                // date is left untouched.
                return "INSERT OR IGNORE INTO `contents_last_reading_date` (`content_id`,`last_reading_date`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfReadingHistory = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ReadingHistory value = (ReadingHistory) o;
                stmt.bindLong(1, value.contentId);
                Long _tmp = ContentLastReadingDateDao.this.lastReadingDateConverter.fromLevel(value.lastReadingDate);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.longValue());
                }
                // Index 3 repeats content_id for the WHERE clause. For example, content 42 with a
                // new date rewrites row 42 only, and if there is no row 42 nothing is written.
                stmt.bindLong(3, value.contentId);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `contents_last_reading_date` SET `content_id` = ?,`last_reading_date` = ? WHERE `content_id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(ReadingHistory o, Continuation<? super Long> continuation) {
        ReadingHistory value = (ReadingHistory) o;
        return CoroutinesRoom.execute(__db, true, new InsertLastReadingDateCallable(this, value), continuation);
    }

    @Override
    public Object update(ReadingHistory o, Continuation<? super Unit> continuation) {
        ReadingHistory value = (ReadingHistory) o;
        // The update runs through ParagraphInsertTask, built from this DAO and the entity; the
        // continuation completes when it finishes.
        return CoroutinesRoom.execute(__db, true, new ParagraphInsertTask(this, value), continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final List<? extends ReadingHistory> entities, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                __db.beginTransaction();
                try {
                    final List<Long> ids = __insertionAdapterOfReadingHistory.insertAndReturnIdsList(entities);
                    // Marks success only after all rows have inserted; any exception leaves the
                    // transaction unmarked, so the whole batch rolls back.
                    __db.setTransactionSuccessful();
                    return ids;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
