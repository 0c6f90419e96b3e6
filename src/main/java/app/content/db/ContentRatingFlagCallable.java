/*
 * Reads one nullable integer from the first column of a query's first row, reports it as a
 * Boolean, and releases the query once done.
 */
package app.content.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class ContentRatingFlagCallable implements Callable<Boolean> {
  public final ContentRatingDaoImpl dao;

  public final RoomSQLiteQuery query;

  public ContentRatingFlagCallable(final ContentRatingDaoImpl owner,
      final RoomSQLiteQuery query) {
    this.dao = owner;
    this.query = query;
  }

  @Override
  public Boolean call() throws Exception {
    Boolean _result = null;
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // No row and a NULL value both yield null; otherwise any non-zero value counts as true, so 0
      // gives false while 1 or 2 give true.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp != null) {
          _result = _tmp != 0;
        }
      }
    } finally {
      _cursor.close();
      // Released right after the read, so each instance serves a single call.
      query.release();
    }
    return _result;
  }
}
