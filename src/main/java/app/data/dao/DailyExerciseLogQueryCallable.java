package app.data.dao;

import android.database.Cursor;

import app.data.entity.DailyExerciseLogEntity;

import java.util.concurrent.Callable;

/**
 * Reads at most one daily_exercise_log row from a query supplied by the caller. The query object
 * is kept for the lifetime of this callable.
 */
public class DailyExerciseLogQueryCallable implements Callable<Object> {
    public final DailyExerciseLogDao dao;
    public final i0.t.s query;

    public DailyExerciseLogQueryCallable(DailyExerciseLogDao dao, i0.t.s query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        DailyExerciseLogEntity dailyExerciseLogEntity = null;
        Cursor cursor = i0.t.z.b.b(this.dao.database, this.query, false, null);
        try {
            int idColumn = i0.p.u0.a.y(cursor, "id");
            int dateColumn = i0.p.u0.a.y(cursor, "date");
            int readingSecondsColumn = i0.p.u0.a.y(cursor, "reading_seconds");
            int wordsTrainedColumn = i0.p.u0.a.y(cursor, "words_trained");
            int isSyncedColumn = i0.p.u0.a.y(cursor, "is_synced");
            // Only the first row is used. An empty result returns null, not an entity.
            if (cursor.moveToFirst()) {
                Integer wordsTrained = null;
                Integer id = cursor.isNull(idColumn) ? null : Integer.valueOf(cursor.getInt(idColumn));
                // A NULL date or reading_seconds column reaches its converter as a null Long.
                Long dateValue = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                q0.f.a.d_2 code = this.dao.codeConverter.toCode(dateValue);
                Long readingSecondsValue = cursor.isNull(readingSecondsColumn) ? null : Long.valueOf(cursor.getLong(readingSecondsColumn));
                q0.f.a.b dateTime = this.dao.dateTimeConverter.toDateTime(readingSecondsValue);
                if (!cursor.isNull(wordsTrainedColumn)) {
                    wordsTrained = Integer.valueOf(cursor.getInt(wordsTrainedColumn));
                }
                boolean isSynced = true;
                if (cursor.getInt(isSyncedColumn) == 0) {
                    isSynced = false;
                }
                dailyExerciseLogEntity = new DailyExerciseLogEntity(id, code, dateTime, wordsTrained, isSynced);
            }
            return dailyExerciseLogEntity;
        } finally {
            cursor.close();
        }
    }

    /**
     * n() runs only when this object is finalized, never at the end of call(), so call() can run
     * more than once on the same query.
     */
    @Override
    public void finalize() {
        this.query.n();
    }
}
