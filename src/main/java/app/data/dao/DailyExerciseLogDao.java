package app.data.dao;

import android.database.Cursor;

import app.data.converter.CodeConverter;
import app.data.converter.DateTimeConverter;
import app.data.entity.DailyExerciseLogEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps DailyExerciseLogEntity to the daily_exercise_log table. In each adapter the bind indexes
 * must follow the placeholder order of that adapter's SQL string.
 */
public final class DailyExerciseLogDao extends ItemDao {
    public final i0.t.k database;
    public final i0.t.f<DailyExerciseLogEntity> insertionAdapter;
    public final i0.t.e<DailyExerciseLogEntity> updateAdapter;
    public final CodeConverter codeConverter = new CodeConverter();
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();

    public DailyExerciseLogDao(i0.t.k database) {
        this.database = database;
        // Binds parameters 1 to 5 in the INSERT column order. A null field binds NULL so that
        // later indexes do not shift.
        this.insertionAdapter = new i0.t.f<DailyExerciseLogEntity>(database) {
            @Override // i0.t.f
            public void d(i0.v.a.f.f statement, DailyExerciseLogEntity value) {
                Integer id = value.id;
                if (id == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, id.intValue());
                }
                Long fromCode = DailyExerciseLogDao.this.codeConverter.fromCode(value.date);
                if (fromCode == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindLong(2, fromCode.longValue());
                }
                Long fromDateTime = DailyExerciseLogDao.this.dateTimeConverter.fromDateTime(value.readingSeconds);
                if (fromDateTime == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindLong(3, fromDateTime.longValue());
                }
                Integer wordsTrained = value.wordsTrained;
                if (wordsTrained == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindLong(4, wordsTrained.intValue());
                }
                // isSynced is stored as 1 or 0. The readers treat any nonzero value as true.
                statement.a.bindLong(5, value.isSynced ? 1L : 0L);
            }

            @Override
            public String b() {
                // OR IGNORE skips a row that would break a primary-key or unique constraint, with
                // no error. Inserting an existing id therefore leaves the stored values unchanged.
                return "INSERT OR IGNORE INTO `daily_exercise_log` (`id`,`date`,`reading_seconds`,`words_trained`,`is_synced`) VALUES (?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i0.t.e<DailyExerciseLogEntity>(database) {
            @Override // i0.t.e
            public void d(i0.v.a.f.f statement, DailyExerciseLogEntity value) {
                Integer id = value.id;
                if (id == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, id.intValue());
                }
                Long fromCode = DailyExerciseLogDao.this.codeConverter.fromCode(value.date);
                if (fromCode == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindLong(2, fromCode.longValue());
                }
                Long fromDateTime = DailyExerciseLogDao.this.dateTimeConverter.fromDateTime(value.readingSeconds);
                if (fromDateTime == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindLong(3, fromDateTime.longValue());
                }
                Integer wordsTrained = value.wordsTrained;
                if (wordsTrained == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindLong(4, wordsTrained.intValue());
                }
                statement.a.bindLong(5, value.isSynced ? 1L : 0L);
                // Parameter 6 is the WHERE id and takes the same value as SET id, so an update
                // never changes a row's id. A null id equals nothing in SQL, so it updates no row.
                Integer whereId = value.id;
                if (whereId == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindLong(6, whereId.intValue());
                }
            }

            @Override
            public String b() {
                // OR ABORT undoes only this statement's changes on a constraint violation and
                // raises an error.
                return "UPDATE OR ABORT `daily_exercise_log` SET `id` = ?,`date` = ?,`reading_seconds` = ?,`words_trained` = ?,`is_synced` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // app.data.dao.ItemDao
    public Object insert(Object o, n0.p.d_2 continuation) {
        DailyExerciseLogEntity dailyExerciseLogEntity = (DailyExerciseLogEntity) o;
        return i0.t.c.b(this.database, true, new InsertDailyExerciseLogCallable(this, dailyExerciseLogEntity), continuation);
    }

    @Override // app.data.dao.ItemDao
    public Object update(Object o, n0.p.d_2 continuation) {
        DailyExerciseLogEntity dailyExerciseLogEntity = (DailyExerciseLogEntity) o;
        return i0.t.c.b(this.database, true, new UpdateDailyExerciseLogCallable(this, dailyExerciseLogEntity), continuation);
    }

    @Override // app.data.dao.ItemDao
    public DailyExerciseLogEntity findById(q0.f.a.d_2 date) {
        DailyExerciseLogEntity dailyExerciseLogEntity = null;
        i0.t.s query = i0.t.s.e("SELECT * FROM daily_exercise_log WHERE date=?", 1);
        Long fromCode = this.codeConverter.fromCode(date);
        if (fromCode == null) {
            query.g(1);
        } else {
            query.f(1, fromCode.longValue());
        }
        this.database.b();
        Cursor cursor = i0.t.z.b.b(this.database, query, false, null);
        try {
            int idColumn = i0.p.u0.a.y(cursor, "id");
            int dateColumn = i0.p.u0.a.y(cursor, "date");
            int readingSecondsColumn = i0.p.u0.a.y(cursor, "reading_seconds");
            int wordsTrainedColumn = i0.p.u0.a.y(cursor, "words_trained");
            int isSyncedColumn = i0.p.u0.a.y(cursor, "is_synced");
            if (cursor.moveToFirst()) {
                Integer id = cursor.isNull(idColumn) ? null : Integer.valueOf(cursor.getInt(idColumn));
                Long dateValue = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                q0.f.a.d_2 code = this.codeConverter.toCode(dateValue);
                Long readingSecondsValue = cursor.isNull(readingSecondsColumn) ? null : Long.valueOf(cursor.getLong(readingSecondsColumn));
                q0.f.a.b dateTime = this.dateTimeConverter.toDateTime(readingSecondsValue);
                Integer wordsTrained = cursor.isNull(wordsTrainedColumn) ? null : Integer.valueOf(cursor.getInt(wordsTrainedColumn));
                boolean isSynced = cursor.getInt(isSyncedColumn) != 0;
                dailyExerciseLogEntity = new DailyExerciseLogEntity(id, code, dateTime, wordsTrained, isSynced);
            }
            return dailyExerciseLogEntity;
        } finally {
            // Unlike DailyExerciseLogQueryCallable, this query is used once and released here,
            // after the cursor closes, even when reading a column throws.
            cursor.close();
            query.n();
        }
    }
}
