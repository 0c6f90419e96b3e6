/*
 * Runs a prepared Room query and reads one nullable integer from the first column of its first
 * row. The cursor is closed after each call. The query object goes back to Room only when this
 * callable is finalized.
 */
package app.course.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class LessonIdQuery implements Callable<Integer> {
    public final RoomSQLiteQuery statement;

    public final LessonProgressDao_Impl dao;

    public LessonIdQuery(LessonProgressDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public Integer call() throws Exception {
        // false tells DBUtil not to copy the cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            final Integer _result;
            // No rows and a NULL in column 0 both give null. For example, an empty result returns
            // null, while a first row holding 7 returns 7.
            if(_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
