/*
 * Reads at most one daily exercise log from a RoomSQLiteQuery bound elsewhere. It decodes the
 * columns with the converters owned by the given DailyExerciseLogDao, so values come back in the
 * form that DAO wrote them. The query stays bound between calls, so call can run more than once;
 * it goes back to Room's pool only in finalize.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;

import android.database.Cursor;

import app.data.entity.DailyExerciseLogEntity;

import java.util.concurrent.Callable;

public class DailyExerciseLogQueryCallable implements Callable<Object> {
    public final DailyExerciseLogDao dao;
    public final RoomSQLiteQuery query;

    public DailyExerciseLogQueryCallable(DailyExerciseLogDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        DailyExerciseLogEntity dailyExerciseLogEntity = null;
        // Unlike findById in the DAO, the query is not released here, so a later call can reuse
        // it.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int readingSecondsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reading_seconds");
            int wordsTrainedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "words_trained");
            int isSyncedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_synced");
            // Only the first row counts, and an empty result returns null.
            if (cursor.moveToFirst()) {
                Integer wordsTrained = null;
                Integer id = cursor.isNull(idColumn) ? null : Integer.valueOf(cursor.getInt(idColumn));
                Long dateValue = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                LocalDate code = this.dao.codeConverter.toCode(dateValue);
                Long readingSecondsValue = cursor.isNull(readingSecondsColumn) ? null : Long.valueOf(cursor.getLong(readingSecondsColumn));
                Duration dateTime = this.dao.dateTimeConverter.toDateTime(readingSecondsValue);
                // wordsTrained stays null when the column is NULL, rather than being read as 0.
                if (!cursor.isNull(wordsTrainedColumn)) {
                    wordsTrained = Integer.valueOf(cursor.getInt(wordsTrainedColumn));
                }
                // Any nonzero stored value means synced, matching the 1 or 0 the DAO writes.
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

    @Override
    public void finalize() {
        // Runs only when the garbage collector finalizes this object, so the query stays checked
        // out of the pool until then.
        this.query.release();
    }
}
