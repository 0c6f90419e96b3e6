package app.content.db;

import android.database.Cursor;

import app.data.entity.join.TranslationParagraphEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps TranslationParagraphEntity to the translation_paragraphs table; the entity's translationId
 * is stored in the `id` column.
 */
public final class TranslationParagraphDaoImpl extends TranslationParagraphDao
{
    public final i0.t.k database;
    public final i0.t.f<TranslationParagraphEntity> insertionAdapter;
    public final i0.t.e<TranslationParagraphEntity> updateAdapter;
    public final i0.t.v deleteStatement;

    public TranslationParagraphDaoImpl(final i0.t.k database) {
        this.database = database;
        this.insertionAdapter = new i0.t.f(database) {
            @Override
            public void d(final i0.v.a.f.f statement, final Object o) {
                final TranslationParagraphEntity translationParagraphEntity = (TranslationParagraphEntity) o;
                // translationId, paragraphId and text bind SQL NULL when null; contentId is bound
                // with no null check.
                if (translationParagraphEntity.translationId == null) {
                    statement.a.bindNull(1);
                }
                else {
                    statement.a.bindLong(1, (long)translationParagraphEntity.translationId);
                }
                statement.a.bindLong(2, (long)translationParagraphEntity.contentId);
                if (translationParagraphEntity.paragraphId == null) {
                    statement.a.bindNull(3);
                }
                else {
                    statement.a.bindString(3, translationParagraphEntity.paragraphId);
                }
                if (translationParagraphEntity.text == null) {
                    statement.a.bindNull(4);
                }
                else {
                    statement.a.bindString(4, translationParagraphEntity.text);
                }
            }

            @Override
            public String b() {
                // OR IGNORE: a row that would break a constraint is skipped without an error
                // instead of failing the statement.
                return "INSERT OR IGNORE INTO `translation_paragraphs` (`id`,`content_id`,`paragraph_id`,`text`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i0.t.e(database) {
            @Override
            public void d(final i0.v.a.f.f statement, final Object o) {
                final TranslationParagraphEntity translationParagraphEntity = (TranslationParagraphEntity) o;
                if (translationParagraphEntity.translationId == null) {
                    statement.a.bindNull(1);
                }
                else {
                    statement.a.bindLong(1, (long)translationParagraphEntity.translationId);
                }
                statement.a.bindLong(2, (long)translationParagraphEntity.contentId);
                if (translationParagraphEntity.paragraphId == null) {
                    statement.a.bindNull(3);
                }
                else {
                    statement.a.bindString(3, translationParagraphEntity.paragraphId);
                }
                if (translationParagraphEntity.text == null) {
                    statement.a.bindNull(4);
                }
                else {
                    statement.a.bindString(4, translationParagraphEntity.text);
                }
                // Parameter 5 feeds the WHERE clause and repeats the id from parameter 1. With a
                // null translationId, `id = NULL` matches no row, so nothing changes.
                if (translationParagraphEntity.translationId == null) {
                    statement.a.bindNull(5);
                }
                else {
                    statement.a.bindLong(5, (long)translationParagraphEntity.translationId);
                }
            }

            @Override
            public String b() {
                // OR ABORT: a constraint failure undoes this statement's changes and raises an
                // error.
                return "UPDATE OR ABORT `translation_paragraphs` SET `id` = ?,`content_id` = ?,`paragraph_id` = ?,`text` = ? WHERE `id` = ?";
            }
        };
        this.deleteStatement = new i0.t.v(database) {
            @Override
            public String b() {
                // Removes every paragraph of one content item in a single statement.
                return "DELETE FROM translation_paragraphs WHERE content_id=?";
            }
        };
    }

    @Override
    public Object insert(final Object o, final n0.p.d_2 continuation) {
        final TranslationParagraphEntity translationParagraphEntity = (TranslationParagraphEntity) o;
        return i0.t.c.b(this.database, true, new InsertChapterFileCallable2(this, translationParagraphEntity), continuation);
    }

    @Override
    public Object insertAll(final List<? extends TranslationParagraphEntity> list, final n0.p.d_2<? super List<Long>> continuation) {
        return i0.t.c.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                TranslationParagraphDaoImpl.this.database.c();
                List<Long> ids;
                try {
                    // The whole list is written before m(); a throw on any row skips m(), and the
                    // exception propagates out of call().
                    ids = TranslationParagraphDaoImpl.this.insertionAdapter.g(list);
                    TranslationParagraphDaoImpl.this.database.m();
                }
                finally {
                    TranslationParagraphDaoImpl.this.database.h();
                }
                return ids;
            }
        }, continuation);
    }

    @Override
    public Object update(final Object o, final n0.p.d_2 continuation) {
        final TranslationParagraphEntity translationParagraphEntity = (TranslationParagraphEntity) o;
        return i0.t.c.b(this.database, true, new DeleteChapterFileCallable(this, translationParagraphEntity), continuation);
    }

    @Override
    public void resetCache(final int contentId) {
        this.database.b();
        final i0.v.a.f.f statement = this.deleteStatement.a();
        statement.a.bindLong(1, (long)contentId);
        this.database.c();
        try {
            // If the delete throws, m() is skipped, but the finally block still runs h() and
            // releases the shared statement.
            statement.b();
            this.database.m();
        }
        finally {
            this.database.h();
            // hand the shared statement back so it can be reused
            final i0.t.v sharedStatement = this.deleteStatement;
            if (statement == sharedStatement.c) {
                sharedStatement.a_4.set(false);
            }
        }
    }

    @Override
    public List<TranslationParagraphEntity> loadEntries(final int contentId) {
        final i0.t.s query = i0.t.s.e("SELECT * FROM translation_paragraphs WHERE content_id=?", 1);
        query.f(1, contentId);
        this.database.b();
        final Cursor cursor = i0.t.z.b.b(this.database, query, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter.
            final int idColumn = i0.p.u0.a.y(cursor, "id");
            final int contentIdColumn = i0.p.u0.a.y(cursor, "content_id");
            final int paragraphIdColumn = i0.p.u0.a.y(cursor, "paragraph_id");
            final int textColumn = i0.p.u0.a.y(cursor, "text");
            // Sized from the row count so the list never grows while filling. No matching rows
            // gives an empty list.
            final ArrayList<TranslationParagraphEntity> list = new ArrayList<TranslationParagraphEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only id is null-checked. getString yields null for a NULL paragraph_id or text,
                // and content_id is read as a plain int.
                list.add(new TranslationParagraphEntity(cursor.isNull(idColumn) ? null : cursor.getInt(idColumn), cursor.getInt(contentIdColumn), cursor.getString(paragraphIdColumn), cursor.getString(textColumn)));
            }
            return list;
        }
        finally {
            // Runs even when reading throws, so the cursor is always closed.
            cursor.close();
            query.n();
        }
    }
}
