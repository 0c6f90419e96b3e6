/*
 * Room DAO implementation for contents_bookmarked_date_entity, whose rows hold a content id and a
 * bookmark date and are updated by content id. Both adapters pass the Bookmark's date through
 * bookmarkDateConverter and bind the Long it returns, or NULL when it returns null. insert, update
 * and insertAll run through CoroutinesRoom.execute on the transaction dispatcher. The single-row
 * callables reach back into this object's database and adapters.
 */
package app.content.db;

import kotlin.Unit;
import java.util.concurrent.Callable;
import java.util.List;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import app.data.converter.LevelConverter;
import app.data.entity.join.Bookmark;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentBookmarkDao extends TagDao {
    /**
     * One converter per DAO, used by both bind methods, so the stored column is whatever Long it
     * produces.
     */
    public final LevelConverter bookmarkDateConverter = new LevelConverter();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<Bookmark> __insertionAdapterOfBookmark;
    public final EntityDeletionOrUpdateAdapter<Bookmark> __updateAdapterOfBookmark;
    /**
     * Bind the content id at index 1 to remove that content's row.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteBookmarkPosition;

    public ContentBookmarkDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookmark = new EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                Bookmark value = (Bookmark) o;
                // content_id at 1 and the converted date at 2, matching the INSERT column list.
                stmt.bindLong(1, value.contentId);
                Long _tmp = ContentBookmarkDao.this.bookmarkDateConverter.fromLevel(value.bookmarkedDate);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.longValue());
                }
            }

            @Override
            public String createQuery() {
                // Conflicting rows are skipped, so an insert that clashes with an existing row
                // keeps the old date and returns -1.
                return "INSERT OR IGNORE INTO `contents_bookmarked_date_entity` (`content_id`,`bookmarked_date`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfBookmark = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                Bookmark value = (Bookmark) o;
                stmt.bindLong(1, value.contentId);
                Long _tmp = ContentBookmarkDao.this.bookmarkDateConverter.fromLevel(value.bookmarkedDate);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.longValue());
                }
                // WHERE content_id gets the same value as index 1, so update changes only the date
                // of that content's row. If no row matches, nothing changes.
                stmt.bindLong(3, value.contentId);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `contents_bookmarked_date_entity` SET `content_id` = ?,`bookmarked_date` = ? WHERE `content_id` = ?";
            }
        };
        this.__preparedStmtOfDeleteBookmarkPosition = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM contents_bookmarked_date_entity WHERE content_id=?";
            }
        };
    }

    @Override
    public Object insert(Bookmark o, Continuation<? super Long> continuation) {
        Bookmark value = (Bookmark) o;
        // The continuation receives the new row id, or -1 when the insert was ignored.
        return CoroutinesRoom.execute(__db, true, new InsertContentBookmarkCallable(this, value), continuation);
    }

    @Override
    public Object update(Bookmark o, Continuation<? super Unit> continuation) {
        Bookmark value = (Bookmark) o;
        return CoroutinesRoom.execute(__db, true, new UpdateContentBookmarkCallable(this, value), continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final List<? extends Bookmark> entities, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                __db.beginTransaction();
                try {
                    final List<Long> ids = __insertionAdapterOfBookmark.insertAndReturnIdsList(entities);
                    // Only reached when every row inserted without throwing; otherwise
                    // endTransaction discards the whole batch.
                    __db.setTransactionSuccessful();
                    return ids;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
