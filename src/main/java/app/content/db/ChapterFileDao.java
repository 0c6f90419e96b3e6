/*
 * Room DAO implementation for the chapter_files table, whose rows hold an id, an epub file, two
 * JSON file columns and a cfi string. The constructor builds one insertion adapter, one update
 * adapter and four shared statements, all tied to the same RoomDatabase. insert and update hand a
 * one-row callable to CoroutinesRoom.execute, and insertAll hands it a list callable. The
 * transaction flag is set on each call, so every write runs on Room's transaction dispatcher and
 * its result reaches the continuation.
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

import app.data.entity.join.ContentDetail;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChapterFileDao extends ListDao {
    public final RoomDatabase __db;
    /**
     * Shared by InsertChapterFileCallable for single rows and by insertAll for lists; its one
     * statement is rebound for each entity.
     */
    public final EntityInsertionAdapter<ContentDetail> __insertionAdapterOfContentDetail;
    /**
     * Used by UpdateChapterFileCallable; it rewrites the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<ContentDetail> __updateAdapterOfContentDetail;
    public final SharedSQLiteStatement __updateQueryOfUpdateEpubFile;
    public final SharedSQLiteStatement __updateQueryOfUpdateLastWords;
    public final SharedSQLiteStatement __updateQueryOfUpdateTranslationParagraphs;
    public final SharedSQLiteStatement __preparedStmtOfClearLastWords;

    public ChapterFileDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContentDetail = new EntityInsertionAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ContentDetail value = (ContentDetail) o;
                // Columns bind in the order the INSERT lists them: 1 id, 2 epub_file, 3
                // last_words_json_file, 4 last_translation_paragraphs_json_file, 5 cfi. Each null
                // string is bound as SQL NULL instead of being passed to bindString.
                stmt.bindLong(1, value.id);
                if (value.epubFile == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.epubFile);
                }
                if (value.lastWordsJsonFile == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.lastWordsJsonFile);
                }
                if (value.lastTranslationParagraphsJsonFile == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.lastTranslationParagraphsJsonFile);
                }
                if (value.cfi == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.cfi);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes a conflicting insert a no-op: the existing row keeps its values
                // and insertAndReturnId yields -1 instead of a row id.
                return "INSERT OR IGNORE INTO `chapter_files` (`id`,`epub_file`,`last_words_json_file`,`last_translation_paragraphs_json_file`,`cfi`) VALUES (?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfContentDetail = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o) {
                ContentDetail value = (ContentDetail) o;
                stmt.bindLong(1, value.id);
                if (value.epubFile == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.epubFile);
                }
                if (value.lastWordsJsonFile == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.lastWordsJsonFile);
                }
                if (value.lastTranslationParagraphsJsonFile == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.lastTranslationParagraphsJsonFile);
                }
                if (value.cfi == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.cfi);
                }
                // Index 6 feeds the WHERE clause from the same id as index 1, so an update can
                // only rewrite the row it already names. For example, an entity with id 12 sets
                // id=12 where id=12, and if no row 12 exists nothing changes and no error is
                // raised.
                stmt.bindLong(6, value.id);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement. The
                // affected-row count from handle() is not passed back to callers.
                return "UPDATE OR ABORT `chapter_files` SET `id` = ?,`epub_file` = ?,`last_words_json_file` = ?,`last_translation_paragraphs_json_file` = ?,`cfi` = ? WHERE `id` = ?";
            }
        };
        // Bind the new epub_file at index 1 and the row id at index 2, following the placeholder
        // order.
        this.__updateQueryOfUpdateEpubFile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE chapter_files SET epub_file=? WHERE id=?";
            }
        };
        // Same two-argument shape as the epub statement: file value first, row id second.
        this.__updateQueryOfUpdateLastWords = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE chapter_files SET last_words_json_file=? WHERE id=?";
            }
        };
        this.__updateQueryOfUpdateTranslationParagraphs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE chapter_files SET last_translation_paragraphs_json_file=? WHERE id=?";
            }
        };
        new AtomicBoolean(false);
        // Takes no arguments and has no WHERE clause, so executing it writes last_words_json_file
        // on every row of the table.
        this.__preparedStmtOfClearLastWords = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE chapter_files SET last_words_json_file=''";
            }
        };
    }

    @Override
    public Object insert(ContentDetail o, Continuation<? super Long> continuation) {
        ContentDetail value = (ContentDetail) o;
        // Runs the callable on Room's transaction dispatcher. Following the suspend-call
        // convention, the returned Object is either the row id or the coroutine suspension marker.
        return CoroutinesRoom.execute(__db, true, new InsertChapterFileCallable(this, value), continuation);
    }

    @Override
    public Object update(ContentDetail o, Continuation<? super Unit> continuation) {
        ContentDetail value = (ContentDetail) o;
        // Completes with Unit once the update callable commits; a constraint failure reaches the
        // caller as an exception through the continuation.
        return CoroutinesRoom.execute(__db, true, new UpdateChapterFileCallable(this, value), continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final List<? extends ContentDetail> entities, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                __db.beginTransaction();
                try {
                    final List<Long> ids = __insertionAdapterOfContentDetail.insertAndReturnIdsList(entities);
                    // Reached only if every row was processed. If any insert throws, the finally
                    // block ends the transaction unmarked and the whole batch is rolled back.
                    __db.setTransactionSuccessful();
                    return ids;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
