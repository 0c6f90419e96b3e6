/*
 * Room DAO implementation for chapter_translation_paragraphs, whose rows hold a nullable id, a
 * chapter_id, a paragraph_id and text. insert, insertAll and update hand callables to
 * CoroutinesRoom.execute on the transaction dispatcher and report through a continuation.
 * deleteByChapterId and getByChapterId are blocking calls that must run outside a suspending
 * transaction. The shared delete statement and the pooled query are acquired on each call and
 * handed back in finally blocks, so a thrown SQLite error still returns them.
 */
package app.content.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import app.data.entity.join.ChapterTranslationParagraphEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChapterTranslationParagraphDao extends ProgressDao {
    public final RoomDatabase __db;
    /**
     * Serves InsertParagraphCallable for one row and insertAll for lists.
     */
    public final EntityInsertionAdapter<ChapterTranslationParagraphEntity> __insertionAdapterOfChapterTranslationParagraphEntity;
    public final EntityDeletionOrUpdateAdapter<ChapterTranslationParagraphEntity> __updateAdapterOfChapterTranslationParagraphEntity;
    /**
     * Deletes every paragraph of one chapter; deleteByChapterId binds the chapter id at index 1.
     */
    public final SharedSQLiteStatement __preparedStmtOfResetCache;

    public ChapterTranslationParagraphDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChapterTranslationParagraphEntity = new EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ChapterTranslationParagraphEntity value = (ChapterTranslationParagraphEntity) o;
                // A null id is bound as SQL NULL, leaving the stored id to the table definition; a
                // non-null id is written as given.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id.intValue());
                }
                stmt.bindLong(2, value.chapterId);
                if (value.paragraphId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.paragraphId);
                }
                if (value.text == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.text);
                }
            }

            @Override
            public String createQuery() {
                // Conflicting rows are skipped, and for a single insert the reported id is then
                // -1.
                return "INSERT OR IGNORE INTO `chapter_translation_paragraphs` (`id`,`chapter_id`,`paragraph_id`,`text`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfChapterTranslationParagraphEntity = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ChapterTranslationParagraphEntity value = (ChapterTranslationParagraphEntity) o;
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id.intValue());
                }
                stmt.bindLong(2, value.chapterId);
                if (value.paragraphId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.paragraphId);
                }
                if (value.text == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.text);
                }
                // The WHERE id comes from the same field as index 1. When id is null, id = NULL is
                // never true in SQL, so the update matches no row and does nothing without error.
                if (value.id == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.id.intValue());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT throws on a constraint conflict and leaves the table as it was before
                // this statement.
                return "UPDATE OR ABORT `chapter_translation_paragraphs` SET `id` = ?,`chapter_id` = ?,`paragraph_id` = ?,`text` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfResetCache = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM chapter_translation_paragraphs WHERE chapter_id=?";
            }
        };
    }

    @Override
    public Object insert(ChapterTranslationParagraphEntity o, Continuation<? super Long> continuation) {
        ChapterTranslationParagraphEntity value = (ChapterTranslationParagraphEntity) o;
        return CoroutinesRoom.execute(__db, true, new InsertParagraphCallable(this, value), continuation);
    }

    @Override
    public Object insertAll(List<? extends ChapterTranslationParagraphEntity> entities, Continuation<? super List<Long>> continuation) {
        // The Callable is raw here: the list of ids is returned as Object and the continuation
        // receives it unchanged.
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                ChapterTranslationParagraphDao.this.__db.beginTransaction();
                List<Long> list;
                try {
                    list = ChapterTranslationParagraphDao.this.__insertionAdapterOfChapterTranslationParagraphEntity.insertAndReturnIdsList(entities);
                    ChapterTranslationParagraphDao.this.__db.setTransactionSuccessful();
                } finally {
                    // If insertAndReturnIdsList throws, list is never assigned and the exception
                    // propagates after endTransaction rolls back the batch.
                    ChapterTranslationParagraphDao.this.__db.endTransaction();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Object update(ChapterTranslationParagraphEntity o, Continuation<? super kotlin.Unit> continuation) {
        ChapterTranslationParagraphEntity value = (ChapterTranslationParagraphEntity) o;
        // Delegates the one-row update to ParagraphUpdateTask, run on Room's transaction
        // dispatcher.
        return CoroutinesRoom.execute(__db, true, new ParagraphUpdateTask(this, value), continuation);
    }

    @Override
    public void deleteByChapterId(int chapterId) {
        // Room throws here when the caller is inside a suspending transaction, because this
        // blocking method would otherwise run outside that transaction's context.
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls. It is bound before executeUpdateDelete, and
        // releasing it in finally hands it back even when the delete throws.
        SupportSQLiteStatement stmt = __preparedStmtOfResetCache.acquire();
        stmt.bindLong(1, chapterId);
        __db.beginTransaction();
        try {
            // Removes all rows of the chapter in one statement. For example, chapterId 7 with five
            // stored paragraphs deletes five rows, and a chapter with none deletes zero without
            // error.
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // hand the shared statement back for reuse
            SharedSQLiteStatement statement = __preparedStmtOfResetCache;
            if (stmt != null) {
                statement.release(stmt);
            }
        }
    }

    @Override
    public List<ChapterTranslationParagraphEntity> getByChapterId(int chapterId) {
        // Pooled query with one argument slot; the finally block releases it after closing the
        // cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chapter_translation_paragraphs WHERE chapter_id=?", 1);
        query.bindLong(1, chapterId);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, so it stays open on the database
        // until it is closed below.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        ArrayList<ChapterTranslationParagraphEntity> list;
        try {
            // Column indexes are looked up by name once; a missing column throws before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int chapterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter_id");
            int paragraphIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paragraph_id");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            // Sized to the row count; no matching rows gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id cell stays null, so a row without an id comes back as null instead of
                // 0.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                int rowChapterId = cursor.getInt(chapterIdIndex);
                String paragraphId = cursor.getString(paragraphIdIndex);
                String text = cursor.getString(textIndex);
                list.add(new ChapterTranslationParagraphEntity(id, rowChapterId, paragraphId, text));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
