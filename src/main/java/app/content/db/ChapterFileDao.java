package app.content.db;

import app.data.entity.join.ContentDetail;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages chapter_files rows. ContentDetail fields map by position: title to epub_file, subtitle
 * to last_words_json_file, image to last_translation_paragraphs_json_file, and link to cfi.
 */
public final class ChapterFileDao extends ListDao {
    public final i0.t.k __db;
    public final i0.t.f<ContentDetail> __insertionAdapterOfContentDetail;
    public final i0.t.e<ContentDetail> __updateAdapterOfContentDetail;
    public final i0.t.v __updateQueryOfUpdateEpubFile;
    public final i0.t.v __updateQueryOfUpdateLastWords;
    public final i0.t.v __updateQueryOfUpdateTranslationParagraphs;
    public final i0.t.v __preparedStmtOfClearLastWords;

    public ChapterFileDao(i0.t.k __db) {
        this.__db = __db;
        this.__insertionAdapterOfContentDetail = new i0.t.f(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                ContentDetail value = (ContentDetail) o;
                stmt.a.bindLong(1, value.contentId);
                // Each nullable string is bound as SQL NULL when absent, so all five slots are
                // always filled in column order.
                if (value.title == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.title);
                }
                if (value.subtitle == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.subtitle);
                }
                if (value.image == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.image);
                }
                if (value.link == null) {
                    stmt.a.bindNull(5);
                } else {
                    stmt.a.bindString(5, value.link);
                }
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `chapter_files` (`id`,`epub_file`,`last_words_json_file`,`last_translation_paragraphs_json_file`,`cfi`) VALUES (?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfContentDetail = new i0.t.e(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                ContentDetail value = (ContentDetail) o;
                stmt.a.bindLong(1, value.contentId);
                if (value.title == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, value.title);
                }
                if (value.subtitle == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.subtitle);
                }
                if (value.image == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, value.image);
                }
                if (value.link == null) {
                    stmt.a.bindNull(5);
                } else {
                    stmt.a.bindString(5, value.link);
                }
                // Slot 6 is the WHERE id. Because it equals slot 1, this update never changes a
                // row's id.
                stmt.a.bindLong(6, value.contentId);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `chapter_files` SET `id` = ?,`epub_file` = ?,`last_words_json_file` = ?,`last_translation_paragraphs_json_file` = ?,`cfi` = ? WHERE `id` = ?";
            }
        };
        // Each of these three single-column updates leaves the other columns as they are. If the
        // id matches nothing, no row changes.
        this.__updateQueryOfUpdateEpubFile = new i0.t.v(__db) {
            @Override
            public String b() {
                return "UPDATE chapter_files SET epub_file=? WHERE id=?";
            }
        };
        this.__updateQueryOfUpdateLastWords = new i0.t.v(__db) {
            @Override
            public String b() {
                return "UPDATE chapter_files SET last_words_json_file=? WHERE id=?";
            }
        };
        this.__updateQueryOfUpdateTranslationParagraphs = new i0.t.v(__db) {
            @Override
            public String b() {
                return "UPDATE chapter_files SET last_translation_paragraphs_json_file=? WHERE id=?";
            }
        };
        new AtomicBoolean(false);
        // There is no WHERE clause, so this blanks last_words_json_file in every chapter_files
        // row. The value becomes an empty string, not NULL.
        this.__preparedStmtOfClearLastWords = new i0.t.v(__db) {
            @Override
            public String b() {
                return "UPDATE chapter_files SET last_words_json_file=''";
            }
        };
    }

    @Override
    public Object insert(Object o, n0.p.d_2 continuation) {
        ContentDetail value = (ContentDetail) o;
        return i0.t.c.b(__db, true, new InsertChapterFileCallable(this, value), continuation);
    }

    @Override
    public Object update(Object o, n0.p.d_2 continuation) {
        ContentDetail value = (ContentDetail) o;
        return i0.t.c.b(__db, true, new UpdateChapterFileCallable(this, value), continuation);
    }
}
