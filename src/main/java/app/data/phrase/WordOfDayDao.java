package app.data.phrase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import app.data.converter.CodeConverter;
import app.data.converter.MapConverter;
import app.data.converter.StringSetConverter;
import app.data.dao.BaseDao;
import app.vocabulary.entity.DateEntry;

/**
 * Entities arrive as Object and are cast, which is why raw and unchecked warnings are suppressed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class WordOfDayDao extends SessionNoteDao {

    public final i0.t.k database;

    public final i0.t.f<DateEntry> insertionAdapter;
    public final i0.t.e<DateEntry> updateAdapter;

    public final CodeConverter dateConverter = new CodeConverter();
    public final StringSetConverter listConverter = new StringSetConverter();
    public final MapConverter textConverter = new MapConverter();

    public WordOfDayDao(i0.t.k database) {
        this.database = database;

        // With INSERT OR IGNORE, a conflicting row is skipped without error, so an existing entry
        // is not replaced through this adapter.
        this.insertionAdapter = new i0.t.f(database) {
            @Override
            public void d(i0.v.a.f.f statement, Object item) {
                DateEntry wordOfDay = (DateEntry) item;
                // A date that converts to null is bound as SQL NULL.
                Long date = dateConverter.fromCode(wordOfDay.date);
                if (date == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, date);
                }
                statement.a.bindLong(2, wordOfDay.position);
            }

            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `words_of_the_day` (`date`,`word_id`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);

        // UPDATE OR ABORT stops at a constraint violation and undoes only this statement's
        // changes.
        this.updateAdapter = new i0.t.e(database) {
            @Override
            public void d(i0.v.a.f.f statement, Object item) {
                DateEntry wordOfDay = (DateEntry) item;
                Long date = dateConverter.fromCode(wordOfDay.date);
                if (date == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, date);
                }
                statement.a.bindLong(2, wordOfDay.position);
                // The date is converted again for the WHERE placeholder. Both conversions must
                // give the same value, or the update would set one date and match another. A null
                // date binds NULL here and updates no row.
                Long date1 = dateConverter.fromCode(wordOfDay.date);
                if (date1 == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindLong(3, date1);
                }
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `words_of_the_day` SET `date` = ?,`word_id` = ? WHERE `date` = ?";
            }
        };
    }

    @Override
    public Object insert(Object item, n0.p.d_2 continuation) {
        DateEntry w = (DateEntry) item;
        return i0.t.c.b(
                database,
                true,
                new WordOfDayInsertTask(this, w),
                continuation
        );
    }

    // Saves all entries inside one database transaction.
    @Override
    public Object upsertAll(List<? extends DateEntry> entries, n0.p.d_2<? super n0.l> continuation) {
        return i0.p.u0.a.t0(database, new n0.s.b.l() {
            @Override
            public Object invoke(Object o) {
                n0.p.d_2 transactionContinuation = (n0.p.d_2) o;
                List list = entries;
                // upsertEach receives the continuation passed into this block, not the outer
                // continuation given to upsertAll.
                return BaseDao.upsertEach(WordOfDayDao.this, list, transactionContinuation);
            }
        }, continuation);
    }

    @Override
    public Object update(Object item, n0.p.d_2 continuation) {
        DateEntry w = (DateEntry) item;
        return i0.t.c.b(
                database,
                true,
                new WordOfDayUpdateTask(this, w),
                continuation
        );
    }
}
