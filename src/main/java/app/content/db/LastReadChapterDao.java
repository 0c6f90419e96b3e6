package app.content.db;

import app.data.entity.join.CfiPosition;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Persists CfiPosition rows in books_last_read_chapters. Both adapters bind fields in the same
 * order as the column lists in their SQL, so reordering either breaks the other.
 */
public final class LastReadChapterDao extends ReviewDao {
    public final i0.t.k __db;
    public final i0.t.f<CfiPosition> __insertionAdapterOfCfiPosition;
    public final i0.t.e<CfiPosition> __updateAdapterOfCfiPosition;

    public LastReadChapterDao(i0.t.k __db) {
        this.__db = __db;
        // With INSERT OR IGNORE, a row that hits a uniqueness conflict is skipped without error,
        // and the stored row keeps its old chapter and cfi.
        this.__insertionAdapterOfCfiPosition = new i0.t.f(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                CfiPosition value = (CfiPosition) o;
                stmt.a.bindLong(1, value.bookId);
                stmt.a.bindLong(2, value.chapterId);
                // A null cfi is stored as SQL NULL, so slot 3 is bound on every path.
                if (value.cfi == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.cfi);
                }
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `books_last_read_chapters` (`book_id`,`chapter_id`,`cfi`) VALUES (?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfCfiPosition = new i0.t.e(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                CfiPosition value = (CfiPosition) o;
                stmt.a.bindLong(1, value.bookId);
                stmt.a.bindLong(2, value.chapterId);
                if (value.cfi == null) {
                    stmt.a.bindNull(3);
                } else {
                    stmt.a.bindString(3, value.cfi);
                }
                // Slot 4 feeds the WHERE clause, which matches on book_id alone. Any row with that
                // book_id gets its chapter_id and cfi replaced.
                stmt.a.bindLong(4, value.bookId);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `books_last_read_chapters` SET `book_id` = ?,`chapter_id` = ?,`cfi` = ? WHERE `book_id` = ?";
            }
        };
    }

    @Override
    public Object insert(Object o, n0.p.d_2 continuation) {
        CfiPosition value = (CfiPosition) o;
        return i0.t.c.b(__db, true, new InsertLastReadChapterCallable(this, value), continuation);
    }

    @Override
    public Object update(Object o, n0.p.d_2 continuation) {
        CfiPosition value = (CfiPosition) o;
        return i0.t.c.b(__db, true, new UpdateLastReadChapterCallable(this, value), continuation);
    }
}
