package app.content.db;

import app.data.converter.LevelConverter;
import app.data.entity.join.Bookmark;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stores bookmarked dates keyed by content_id in contents_bookmarked_date_entity. Each date passes
 * through bookmarkDateConverter before binding.
 */
public final class ContentBookmarkDao extends BookmarkDao {
    public final LevelConverter bookmarkDateConverter = new LevelConverter();
    public final i0.t.k __db;
    public final i0.t.f<Bookmark> __insertionAdapterOfBookmark;
    public final i0.t.e<Bookmark> __updateAdapterOfBookmark;
    public final i0.t.v __preparedStmtOfDeleteBookmarkPosition;

    public ContentBookmarkDao(i0.t.k __db) {
        this.__db = __db;
        this.__insertionAdapterOfBookmark = new i0.t.f(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                Bookmark value = (Bookmark) o;
                stmt.a.bindLong(1, value.contentId);
                // When fromLevel yields null, bookmarked_date is written as SQL NULL. The row is
                // still inserted, or ignored on conflict, as usual.
                Long _tmp = ContentBookmarkDao.this.bookmarkDateConverter.fromLevel(value.bookmarkedDate);
                if (_tmp == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindLong(2, _tmp.longValue());
                }
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `contents_bookmarked_date_entity` (`content_id`,`bookmarked_date`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfBookmark = new i0.t.e(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                Bookmark value = (Bookmark) o;
                stmt.a.bindLong(1, value.contentId);
                Long _tmp = ContentBookmarkDao.this.bookmarkDateConverter.fromLevel(value.bookmarkedDate);
                if (_tmp == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindLong(2, _tmp.longValue());
                }
                // Slot 3 fills the WHERE clause with the same contentId as slot 1. The key column
                // is therefore rewritten to its current value and never moves.
                stmt.a.bindLong(3, value.contentId);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `contents_bookmarked_date_entity` SET `content_id` = ?,`bookmarked_date` = ? WHERE `content_id` = ?";
            }
        };
        // Deletes every row for one content_id. A content_id with no rows deletes nothing and
        // raises no error.
        this.__preparedStmtOfDeleteBookmarkPosition = new i0.t.v(__db) {
            @Override
            public String b() {
                return "DELETE FROM contents_bookmarked_date_entity WHERE content_id=?";
            }
        };
    }

    @Override
    public Object insert(Object o, n0.p.d_2 continuation) {
        Bookmark value = (Bookmark) o;
        return i0.t.c.b(__db, true, new InsertContentBookmarkCallable(this, value), continuation);
    }

    @Override
    public Object update(Object o, n0.p.d_2 continuation) {
        Bookmark value = (Bookmark) o;
        return i0.t.c.b(__db, true, new DeleteContentBookmarkCallable(this, value), continuation);
    }
}
