/*
 * Persists TimestampsEntity rows in the user_sessions table, turning their created and updated
 * LocalDateTime values into nullable longs through a LevelConverter on the way in and back on the
 * way out. Writes go through suspending Room calls. prepare clears the table and getFirst reads
 * the newest row synchronously, and both refuse to run on the main thread. observeAll returns a
 * Flow that re-queries and emits the full list, oldest first, whenever user_sessions changes.
 */
package app.data.dao;

import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import org.threeten.bp.LocalDateTime;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.LevelConverter;
import app.data.entity.TimestampsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class UserSessionDaoImpl extends ProgressDao {
  /**
   * Database behind every statement and transaction here.
   */
  public final RoomDatabase __db;

  /**
   * Skips rows whose key already exists and reports -1 for them instead of throwing.
   */
  public final EntityInsertionAdapter<TimestampsEntity> __insertionAdapterOfTimestampsEntity;

  /**
   * One instance serves both directions: fromLevel turns a LocalDateTime into the stored Long, and
   * toLevel turns a stored Long back.
   */
  public final LevelConverter __timestampConverter = new LevelConverter();

  /**
   * Compiled once and reused by every prepare call; acquire and release bracket each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfPrepare;

  public final EntityDeletionOrUpdateAdapter<TimestampsEntity> __updateAdapterOfTimestampsEntity;

  public UserSessionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimestampsEntity = new EntityInsertionAdapter<TimestampsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_sessions` (`id`,`created_at`,`updated_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TimestampsEntity value) {
        // id is a nullable Integer, so a missing id binds SQL NULL instead of being unboxed.
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.id);
        }
        // The converter may return null, and a null result binds SQL NULL rather than a number.
        final Long _tmp = __timestampConverter.fromLevel(value.createdAt);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __timestampConverter.fromLevel(value.updatedAt);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfTimestampsEntity = new EntityDeletionOrUpdateAdapter<TimestampsEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_sessions` SET `id` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TimestampsEntity value) {
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.id);
        }
        final Long _tmp = __timestampConverter.fromLevel(value.createdAt);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __timestampConverter.fromLevel(value.updatedAt);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        // Index 4 feeds the WHERE id; a null id binds NULL there, and because a comparison with
        // NULL is not true in SQL, such an entity updates no row.
        if (value.id == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.id);
        }
      }
    };
    this.__preparedStmtOfPrepare = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_sessions";
        return _query;
      }
    };
  }

  // Deletes every stored session.
  @Override
  public void prepare() {
    // Throws when called on the main thread, because this delete blocks until it finishes.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPrepare.acquire();
    // The delete commits only once setTransactionSuccessful runs; a throw leaves every row in
    // place.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // acquired again.
      __preparedStmtOfPrepare.release(_stmt);
    }
  }

  @Override
  public Object insert(final TimestampsEntity session, final Continuation<? super Long> p1) {
    // Passing true runs the callable on Room's transaction dispatcher; the raw Continuation cast
    // only fits the generic signature of execute.
    return CoroutinesRoom.execute(__db, true, new InsertExerciseRecordCallable(this, session), (Continuation) p1);
  }

  @Override
  public Object update(final TimestampsEntity session, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new UpdateExerciseRecordCallable(this, session), (Continuation) p1);
  }

  @Override
  public Object insertOrUpdateAll(final List<? extends TimestampsEntity> models,
      final Continuation<? super Unit> p1) {
    // Runs the parent's insertOrUpdate inside Room's suspending transaction, so all its writes for
    // the list commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (Function1<Continuation<? super Unit>, Object>) (p) -> UserSessionDaoImpl.super.insertOrUpdate(models, p), p1);
  }

  // Latest session by creation time, or null when none is stored.
  @Override
  public TimestampsEntity getFirst() {
    // DESC puts the newest created_at first; SQLite sorts NULL below every value, so a row with no
    // creation time is returned only when no row has one.
    final String _sql = "SELECT * FROM user_sessions ORDER BY created_at DESC Limit 1";
    // No bind arguments, hence a count of 0; the statement comes from Room's pool and is given
    // back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final TimestampsEntity _result;
      // With an empty table moveToFirst fails and the method returns null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final LocalDateTime _tmpCreatedAt;
        // A NULL created_at reaches the converter as null, and whatever it returns for null
        // becomes the field.
        _tmpCreatedAt = __timestampConverter.toLevel(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final LocalDateTime _tmpUpdatedAt;
        _tmpUpdatedAt = __timestampConverter.toLevel(_tmp_1);
        _result = new TimestampsEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<TimestampsEntity>> observeAll() {
    // Ascending order puts rows with a NULL created_at first, ahead of every dated row.
    final String _sql = "SELECT * FROM user_sessions ORDER BY created_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable each time user_sessions is invalidated and emits the fresh list;
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user_sessions"}, new Callable<List<TimestampsEntity>>() {
      @Override
      public List<TimestampsEntity> call() throws Exception {
        // The same acquired statement serves every emission, so it is released in finalize rather
        // than after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized to the row count up front; an empty table emits an empty list, not null.
          final List<TimestampsEntity> _result = new ArrayList<TimestampsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimestampsEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final LocalDateTime _tmpCreatedAt;
            _tmpCreatedAt = __timestampConverter.toLevel(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final LocalDateTime _tmpUpdatedAt;
            _tmpUpdatedAt = __timestampConverter.toLevel(_tmp_1);
            _item = new TimestampsEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends TimestampsEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                // A throw from any entity skips setTransactionSuccessful, so endTransaction rolls
                // back the entities already inserted.
                __db.beginTransaction();
                try {
                    final java.util.List<Long> ids = __insertionAdapterOfTimestampsEntity.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return ids;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
