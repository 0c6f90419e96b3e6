/*
 * Reads and writes rows of the translation_paragraphs table with Room. The constructor builds
 * three reusable pieces on the shared RoomDatabase: an insert adapter, an update adapter and a
 * delete statement. The suspend-style insert, insertAll and update methods hand their work to
 * CoroutinesRoom.execute with a Continuation. resetCache and loadEntries run on the calling thread
 * and must not be called inside a suspending transaction.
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

import app.data.entity.join.TranslationParagraphEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TranslationParagraphDaoImpl extends ScoreDao
{
    public final RoomDatabase database;
    /**
     * Binds the four columns in the order of the INSERT below; INSERT OR IGNORE makes SQLite skip
     * a row that breaks a constraint instead of failing, and that row's returned id is -1.
     */
    public final EntityInsertionAdapter<TranslationParagraphEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<TranslationParagraphEntity> updateAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public TranslationParagraphDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final Object o) {
                final TranslationParagraphEntity translationParagraphEntity = (TranslationParagraphEntity) o;
                // A null id is bound as SQL NULL rather than unboxed, which would throw a
                // NullPointerException; the same pattern guards paragraphId and text.
                if (translationParagraphEntity.id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindLong(1, (long)translationParagraphEntity.id);
                }
                statement.bindLong(2, (long)translationParagraphEntity.contentId);
                if (translationParagraphEntity.paragraphId == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, translationParagraphEntity.paragraphId);
                }
                if (translationParagraphEntity.text == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, translationParagraphEntity.text);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `translation_paragraphs` (`id`,`content_id`,`paragraph_id`,`text`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        // Rewrites all four columns of the row whose id matches the entity's id; UPDATE OR ABORT
        // fails the statement on a constraint conflict.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final Object o) {
                final TranslationParagraphEntity translationParagraphEntity = (TranslationParagraphEntity) o;
                if (translationParagraphEntity.id == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindLong(1, (long)translationParagraphEntity.id);
                }
                statement.bindLong(2, (long)translationParagraphEntity.contentId);
                if (translationParagraphEntity.paragraphId == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, translationParagraphEntity.paragraphId);
                }
                if (translationParagraphEntity.text == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, translationParagraphEntity.text);
                }
                // Parameter 5 feeds the WHERE clause. An entity with id 7 binds (7, contentId,
                // paragraphId, text, 7); a null id binds WHERE id = NULL, which matches no row.
                if (translationParagraphEntity.id == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, (long)translationParagraphEntity.id);
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `translation_paragraphs` SET `id` = ?,`content_id` = ?,`paragraph_id` = ?,`text` = ? WHERE `id` = ?";
            }
        };
        // Shared so the compiled statement is reused across calls; it removes every paragraph row
        // of one content_id.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM translation_paragraphs WHERE content_id=?";
            }
        };
    }

    @Override
    public Object insert(final TranslationParagraphEntity o, final Continuation<? super Long> continuation) {
        final TranslationParagraphEntity translationParagraphEntity = (TranslationParagraphEntity) o;
        // The true flag makes Room run the callable in a transaction on its coroutine executor;
        // the row id arrives through the continuation.
        return CoroutinesRoom.execute(this.database, true, new InsertChapterFileCallable2(this, translationParagraphEntity), continuation);
    }

    @Override
    public Object insertAll(final List<? extends TranslationParagraphEntity> list, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // All rows go in under one transaction, so an exception partway through the list
                // rolls back the rows already inserted.
                TranslationParagraphDaoImpl.this.database.beginTransaction();
                List<Long> ids;
                try {
                    // Ids come back in list order, with -1 for any row that INSERT OR IGNORE
                    // skipped; an empty list yields an empty id list.
                    ids = TranslationParagraphDaoImpl.this.insertionAdapter.insertAndReturnIdsList(list);
                    TranslationParagraphDaoImpl.this.database.setTransactionSuccessful();
                }
                finally {
                    // Without setTransactionSuccessful having run, endTransaction rolls back and
                    // the exception propagates, so the return below is not reached.
                    TranslationParagraphDaoImpl.this.database.endTransaction();
                }
                return ids;
            }
        }, continuation);
    }

    @Override
    public Object update(final TranslationParagraphEntity o, final Continuation<? super kotlin.Unit> continuation) {
        final TranslationParagraphEntity translationParagraphEntity = (TranslationParagraphEntity) o;
        return CoroutinesRoom.execute(this.database, true, new DeleteChapterFileCallable(this, translationParagraphEntity), continuation);
    }

    @Override
    public void resetCache(final int contentId) {
        // Room throws if this blocking call is made from inside a suspending transaction, which
        // would otherwise block the thread that transaction holds.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteStatement.acquire();
        statement.bindLong(1, (long)contentId);
        this.database.beginTransaction();
        try {
            // Deleting zero rows, for a contentId with no paragraphs, is not an error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            // hand the shared statement back so it can be reused
            final SharedSQLiteStatement sharedStatement = this.deleteStatement;
            if (statement != null) {
                sharedStatement.release(statement);
            }
        }
    }

    @Override
    public List<TranslationParagraphEntity> loadEntries(final int contentId) {
        // Taken from Room's query pool with one argument slot and handed back in the finally
        // block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM translation_paragraphs WHERE content_id=?", 1);
        query.bindLong(1, contentId);
        this.database.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cancellation signal and without copying the cursor.
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Columns are located by name once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int contentIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
            final int paragraphIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "paragraph_id");
            final int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final ArrayList<TranslationParagraphEntity> list = new ArrayList<TranslationParagraphEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is checked for NULL so it maps to a null Integer, whereas getInt would give
                // 0; getString already returns null for NULL paragraph_id or text.
                list.add(new TranslationParagraphEntity(cursor.isNull(idColumn) ? null : cursor.getInt(idColumn), cursor.getInt(contentIdColumn), cursor.getString(paragraphIdColumn), cursor.getString(textColumn)));
            }
            // No matching rows gives an empty list, never null.
            return list;
        }
        finally {
            cursor.close();
            // After release the query object belongs to the pool again and must not be touched.
            query.release();
        }
    }
}
