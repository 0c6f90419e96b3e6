/*
 * Runs one prepared Room query and returns the first column of the first row as an Integer, or
 * null when the cursor has no rows or that column is SQL NULL; each call releases the query, so a
 * task runs it once.
 */
package app.course.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class FirstIntQueryTask implements Callable {
    public final LessonSessionDao dao;
    public final RoomSQLiteQuery query;

    public FirstIntQueryTask(LessonSessionDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Integer result = null;
        // The false argument tells DBUtil not to copy the cursor into memory, and no cancellation
        // signal is passed.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    result = cursor.getInt(0);
                }
            }
            return result;
        } finally {
            // The cursor is closed and query.release() runs on every path, including when reading the
            // row throws.
            cursor.close();
            query.release();
        }
    }
}
