/*
 * Runs a prepared Room query through the given DAO's database and turns its first row into a
 * CfiPosition made of book id, chapter id and cfi string, or returns null when the query yields no
 * rows.
 */
package app.content.db;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.data.entity.join.CfiPosition;

import java.util.concurrent.Callable;

public class BookChapterQueryCallable implements Callable<CfiPosition> {
  public final LastReadChapterDao dao;

  public final RoomSQLiteQuery query;

  public BookChapterQueryCallable(final LastReadChapterDao dao,
      final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public CfiPosition call() throws Exception {
    CfiPosition _result = null;
    // Only the cursor is closed after each run; the query stays alive so the same callable can run
    // again, and it is released in finalize.
    Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Throws if the result lacks any of these three columns, before any row is read.
      final int _cursorIndexOfBookID = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfCfi = CursorUtil.getColumnIndexOrThrow(_cursor, "cfi");
      if(_cursor.moveToFirst()) {
        final int _tmpBookID;
        _tmpBookID = _cursor.getInt(_cursorIndexOfBookID);
        final int _tmpChapterID;
        _tmpChapterID = _cursor.getInt(_cursorIndexOfChapterID);
        final String _tmpCfi;
        // getString returns null for a NULL cfi column, so the position can carry a null cfi.
        _tmpCfi = _cursor.getString(_cursorIndexOfCfi);
        _result = new CfiPosition(_tmpBookID,_tmpChapterID,_tmpCfi);
      }
    } finally {
      _cursor.close();
    }
    return _result;
  }

  @Override
  public void finalize() {
    query.release();
  }
}
