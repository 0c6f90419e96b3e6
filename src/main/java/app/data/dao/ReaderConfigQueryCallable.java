/*
 * Reads at most one reader_config row from a query bound elsewhere. It maps id, textSize and
 * ttsSpeed into a ReaderConfigEntity and returns null when the result is empty.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.data.entity.ReaderConfigEntity;

import java.util.concurrent.Callable;

public class ReaderConfigQueryCallable implements Callable<Object> {
    public final ReaderConfigDao dao;
    public final RoomSQLiteQuery query;

    public ReaderConfigQueryCallable(ReaderConfigDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        ReaderConfigEntity readerConfigEntity = null;
        // The query stays bound after the read, so this callable can run again; it is released
        // only in finalize.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the result lacks that column.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int textSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "textSize");
            int ttsSpeedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ttsSpeed");
            if (cursor.moveToFirst()) {
                readerConfigEntity = new ReaderConfigEntity(cursor.getInt(idColumn), cursor.getInt(textSizeColumn), cursor.getInt(ttsSpeedColumn));
            }
            return readerConfigEntity;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool when the garbage collector finalizes this callable, not
        // when call finishes.
        this.query.release();
    }
}
