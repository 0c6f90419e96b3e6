package app.content.db;

import android.database.Cursor;

import app.data.entity.join.ChapterTranslationParagraphEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Caches translated paragraphs per chapter in chapter_translation_paragraphs. The id is nullable,
 * while chapter_id is always bound as a number.
 */
public final class ChapterTranslationParagraphDao extends ProgressDao {
    public final i0.t.k __db;
    public final i0.t.f<ChapterTranslationParagraphEntity> __insertionAdapterOfChapterTranslationParagraphEntity;
    public final i0.t.e<ChapterTranslationParagraphEntity> __updateAdapterOfChapterTranslationParagraphEntity;
    public final i0.t.v __preparedStmtOfResetCache;

    public ChapterTranslationParagraphDao(i0.t.k __db) {
        this.__db = __db;
        this.__insertionAdapterOfChapterTranslationParagraphEntity = new i0.t.f(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                ChapterTranslationParagraphEntity value = (ChapterTranslationParagraphEntity) o;
                // A null id is bound as SQL NULL rather than as 0.
                if (value.id == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindLong(1, value.id.intValue());
                }
                stmt.a.bindLong(2, value.chapterId);
                if (value.paragraphId == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.paragraphId);
                }
                if (value.text == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.text);
                }
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `chapter_translation_paragraphs` (`id`,`chapter_id`,`paragraph_id`,`text`) VALUES (?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfChapterTranslationParagraphEntity = new i0.t.e(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                ChapterTranslationParagraphEntity value = (ChapterTranslationParagraphEntity) o;
                if (value.id == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindLong(1, value.id.intValue());
                }
                stmt.a.bindLong(2, value.chapterId);
                if (value.paragraphId == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.paragraphId);
                }
                if (value.text == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.text);
                }
                // The WHERE slot repeats id. If id is null, "id = NULL" is never true in SQL, so
                // the update matches no row.
                if (value.id == null) {
                    stmt.a.bindNull(5);
                } else {
                    stmt.a.bindLong(5, value.id.intValue());
                }
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `chapter_translation_paragraphs` SET `id` = ?,`chapter_id` = ?,`paragraph_id` = ?,`text` = ? WHERE `id` = ?";
            }
        };
        // Removes every cached paragraph of one chapter. It backs deleteByChapterId.
        this.__preparedStmtOfResetCache = new i0.t.v(__db) {
            @Override
            public String b() {
                return "DELETE FROM chapter_translation_paragraphs WHERE chapter_id=?";
            }
        };
    }

    @Override
    public Object insert(Object o, n0.p.d_2 continuation) {
        ChapterTranslationParagraphEntity value = (ChapterTranslationParagraphEntity) o;
        return i0.t.c.b(__db, true, new InsertParagraphCallable(this, value), continuation);
    }

    /**
     * Inserts the whole list in one callable. If any insert throws, m() is skipped and no list is
     * returned.
     */
    @Override
    public Object insertAll(List<? extends ChapterTranslationParagraphEntity> entities, n0.p.d_2<? super List<Long>> continuation) {
        return i0.t.c.b(__db, true, new Callable() {
            @Override
            public Object call() throws Exception {
                ChapterTranslationParagraphDao.this.__db.c();
                List<Long> list;
                try {
                    list = ChapterTranslationParagraphDao.this.__insertionAdapterOfChapterTranslationParagraphEntity.g(entities);
                    ChapterTranslationParagraphDao.this.__db.m();
                } finally {
                    ChapterTranslationParagraphDao.this.__db.h();
                }
                // Reached only after h() has run in finally, and only if the insert did not throw.
                return list;
            }
        }, continuation);
    }

    @Override
    public Object update(Object o, n0.p.d_2 continuation) {
        ChapterTranslationParagraphEntity value = (ChapterTranslationParagraphEntity) o;
        return i0.t.c.b(__db, true, new UpdateParagraphCallable(this, value), continuation);
    }

    @Override
    public void deleteByChapterId(int chapterId) {
        __db.b();
        i0.v.a.f.f stmt = __preparedStmtOfResetCache.a();
        stmt.a.bindLong(1, chapterId);
        __db.c();
        try {
            // Deletes every row for chapterId. A chapter with no cached rows is not an error.
            stmt.b();
            __db.m();
        } finally {
            __db.h();
            // hand the shared statement back for reuse
            i0.t.v statement = __preparedStmtOfResetCache;
            // This check sits in finally so it still runs when the delete or m() throws.
            if (stmt == statement.c) {
                statement.a_4.set(false);
            }
        }
    }

    @Override
    public List<ChapterTranslationParagraphEntity> getByChapterId(int chapterId) {
        i0.t.s query = i0.t.s.e("SELECT * FROM chapter_translation_paragraphs WHERE chapter_id=?", 1);
        query.f(1, chapterId);
        __db.b();
        Cursor cursor = i0.t.z.b.b(__db, query, false, null);
        ArrayList<ChapterTranslationParagraphEntity> list;
        try {
            int idIndex = i0.p.u0.a.y(cursor, "id");
            int chapterIdIndex = i0.p.u0.a.y(cursor, "chapter_id");
            int paragraphIdIndex = i0.p.u0.a.y(cursor, "paragraph_id");
            int textIndex = i0.p.u0.a.y(cursor, "text");
            // Sized to the row count. No rows gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id is read with a null check, so a NULL column yields null instead of a
                // number from getInt.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                int rowChapterId = cursor.getInt(chapterIdIndex);
                String paragraphId = cursor.getString(paragraphIdIndex);
                String text = cursor.getString(textIndex);
                list.add(new ChapterTranslationParagraphEntity(id, rowChapterId, paragraphId, text));
            }
        } finally {
            // Both run in finally, so the cursor is closed even when a column lookup or row read
            // throws.
            cursor.close();
            query.n();
        }
        return list;
    }
}
