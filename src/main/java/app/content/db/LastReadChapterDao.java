/*
 * Room DAO implementation for books_last_read_chapters, whose rows hold a book id, a chapter id
 * and a cfi string. insert uses INSERT OR IGNORE and update matches on book_id, so a conflicting
 * insert leaves the stored position in place and only update moves it. All three writes go through
 * CoroutinesRoom.execute on the transaction dispatcher. The single-row writes use
 * InsertLastReadChapterCallable and UpdateLastReadChapterCallable.
 */
package app.content.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import app.data.entity.join.CfiPosition;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LastReadChapterDao extends ReviewDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<CfiPosition> __insertionAdapterOfCfiPosition;
    public final EntityDeletionOrUpdateAdapter<CfiPosition> __updateAdapterOfCfiPosition;

    public LastReadChapterDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCfiPosition = new EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                CfiPosition value = (CfiPosition) o;
                // The binding order book_id, chapter_id, cfi follows the INSERT column list; a
                // null cfi becomes SQL NULL.
                stmt.bindLong(1, value.bookId);
                stmt.bindLong(2, value.chapterId);
                if (value.cfi == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.cfi);
                }
            }

            @Override
            public String createQuery() {
                // A conflicting insert is skipped and reports -1, so the old chapter and cfi stay
                // until update is called.
                return "INSERT OR IGNORE INTO `books_last_read_chapters` (`book_id`,`chapter_id`,`cfi`) VALUES (?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfCfiPosition = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                CfiPosition value = (CfiPosition) o;
                stmt.bindLong(1, value.bookId);
                stmt.bindLong(2, value.chapterId);
                if (value.cfi == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.cfi);
                }
                // Index 4 feeds WHERE book_id from the same field as index 1. For example,
                // CfiPosition(3, 8, cfi) moves book 3 to chapter 8 and changes no other book's
                // row.
                stmt.bindLong(4, value.bookId);
            }

            @Override
            public String createQuery() {
                // OR ABORT throws on a constraint violation and leaves the row as it was.
                return "UPDATE OR ABORT `books_last_read_chapters` SET `book_id` = ?,`chapter_id` = ?,`cfi` = ? WHERE `book_id` = ?";
            }
        };
    }

    @Override
    public Object insert(CfiPosition o, Continuation<? super Long> continuation) {
        CfiPosition value = (CfiPosition) o;
        return CoroutinesRoom.execute(__db, true, new InsertLastReadChapterCallable(this, value), continuation);
    }

    @Override
    public Object update(CfiPosition o, Continuation<? super kotlin.Unit> continuation) {
        CfiPosition value = (CfiPosition) o;
        // Completes with Unit even when no row for the book exists, in which case nothing is
        // written.
        return CoroutinesRoom.execute(__db, true, new UpdateLastReadChapterCallable(this, value), continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends CfiPosition> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                __db.beginTransaction();
                try {
                    final java.util.List<Long> ids = __insertionAdapterOfCfiPosition.insertAndReturnIdsList(entities);
                    // Only reached after the full list inserts without throwing; an exception
                    // rolls back every row of the call.
                    __db.setTransactionSuccessful();
                    return ids;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
