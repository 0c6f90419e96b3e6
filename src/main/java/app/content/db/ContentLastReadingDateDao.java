package app.content.db;

import app.data.converter.LevelConverter;
import app.data.entity.join.ReadingHistory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps last reading dates in contents_last_reading_date, and the update matches rows by
 * content_id. Dates are converted with lastReadingDateConverter first.
 */
public final class ContentLastReadingDateDao extends NoteDao {
    public final LevelConverter lastReadingDateConverter = new LevelConverter();
    public final i0.t.k __db;
    public final i0.t.f<ReadingHistory> __insertionAdapterOfReadingHistory;
    public final i0.t.e<ReadingHistory> __updateAdapterOfReadingHistory;

    public ContentLastReadingDateDao(i0.t.k __db) {
        this.__db = __db;
        this.__insertionAdapterOfReadingHistory = new i0.t.f(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                ReadingHistory value = (ReadingHistory) o;
                stmt.a.bindLong(1, value.contentId);
                // A null from fromLevel stores SQL NULL in last_reading_date, so the bind does not
                // fail.
                Long _tmp = ContentLastReadingDateDao.this.lastReadingDateConverter.fromLevel(value.lastReadingDate);
                if (_tmp == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindLong(2, _tmp.longValue());
                }
            }

            // Conflicting inserts are dropped silently, so an existing date is not replaced here.
            // Only the update adapter overwrites it.
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `contents_last_reading_date` (`content_id`,`last_reading_date`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        this.__updateAdapterOfReadingHistory = new i0.t.e(__db) {
            @Override
            public void d(i0.v.a.f.f stmt, Object o) {
                ReadingHistory value = (ReadingHistory) o;
                stmt.a.bindLong(1, value.contentId);
                Long _tmp = ContentLastReadingDateDao.this.lastReadingDateConverter.fromLevel(value.lastReadingDate);
                if (_tmp == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindLong(2, _tmp.longValue());
                }
                // Slot 3 drives WHERE content_id. With no matching row, the update changes nothing
                // and raises no error.
                stmt.a.bindLong(3, value.contentId);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `contents_last_reading_date` SET `content_id` = ?,`last_reading_date` = ? WHERE `content_id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(Object o, n0.p.d_2 continuation) {
        ReadingHistory value = (ReadingHistory) o;
        return i0.t.c.b(__db, true, new InsertLastReadingDateCallable(this, value), continuation);
    }

    @Override
    public Object update(Object o, n0.p.d_2 continuation) {
        ReadingHistory value = (ReadingHistory) o;
        return i0.t.c.b(__db, true, new UpdateLastReadingDateCallable(this, value), continuation);
    }
}
