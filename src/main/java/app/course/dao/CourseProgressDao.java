/*
 * Room data access for course progress: it writes rows of courses_progress and reads them back
 * with their lessons, and each lesson with its exercises, as nested projections. Writes go through
 * two adapters built in the constructor and are run by CourseInsertTask, CourseUpdateTask or an
 * inline Callable under CoroutinesRoom.execute. loadCategories reads the courses, gathers their
 * ids into a LongSparseArray of empty lists and has loadLessonsProgress fill them; that method
 * does the same one level down through loadExercisesProgress, so all three queries run inside the
 * transaction of loadCategories. countItems and getFlag read single values, the first as a Flow.
 */
package app.course.dao;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.data.dao.BaseDao;
import app.data.entity.progress.CourseProgressEntity;
import app.data.entity.progress.ExerciseProgressEntity;
import app.data.entity.progress.LessonProgressEntity;
import app.data.model.progress.CourseProgressWithLessonProgressProjection;
import app.data.model.progress.LessonProgressWithExerciseProgressProjection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CourseProgressDao extends ActivityStatsDao {
  /**
   * Also used by CourseInsertTask and CourseUpdateTask, which open and end transactions on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CourseProgressEntity> __insertionAdapterOfCourseProgressEntity;

  public final EntityDeletionOrUpdateAdapter<CourseProgressEntity> __updateAdapterOfCourseProgressEntity;

  public CourseProgressDao(RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfCourseProgressEntity = new EntityInsertionAdapter<CourseProgressEntity>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a table constraint instead of throwing, so insert
        // never overwrites an existing row's is_selected.
        return "INSERT OR IGNORE INTO `courses_progress` (`course_progress_id`,`is_selected`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseProgressEntity value) {
        stmt.bindLong(1, value.id);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn any non-zero value back into true.
        _tmp = value.isSelected ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfCourseProgressEntity = new EntityDeletionOrUpdateAdapter<CourseProgressEntity>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement; an id with no
        // matching row updates nothing.
        return "UPDATE OR ABORT `courses_progress` SET `course_progress_id` = ?,`is_selected` = ? WHERE `course_progress_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseProgressEntity value) {
        stmt.bindLong(1, value.id);
        final int _tmp;
        _tmp = value.isSelected ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The third parameter is the WHERE key; with the same id in SET and WHERE, only
        // is_selected can change.
        stmt.bindLong(3, value.id);
      }
    };
  }

  @Override
  public Object insert(final CourseProgressEntity courseProgress, final Continuation<? super Long> arg1) {
    // Runs the insert task as a write on Room's transaction executor; the row id comes back
    // through arg1.
    return CoroutinesRoom.execute(__db, true, new CourseInsertTask(this,(CourseProgressEntity) courseProgress),arg1);
  }

  @Override
  public Object update(final CourseProgressEntity courseProgress, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new CourseUpdateTask(this, (CourseProgressEntity) courseProgress),arg1);
  }

  @Override
  public Object insertOrUpdateAll(final List<? extends CourseProgressEntity> users, final Continuation<? super Unit> arg1) {
    // Wraps the inherited insertOrUpdate in one transaction, so the whole list is written or none
    // of it is.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation, Object>() {

      @Override
      public Object invoke(final Continuation _cont) {
        return CourseProgressDao.super.insertOrUpdate(users, _cont);
      }
    }, arg1);
  }

  @Override
  public List<CourseProgressWithLessonProgressProjection> loadCategories() {
    // Reads every course; lessons and exercises are attached afterwards by IN queries keyed on the
    // ids collected here, not by a join.
    final String _sql = "SELECT * FROM courses_progress";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking call if it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the course query and the nested lesson and exercise queries, so all
    // three read the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCourseProgressEntityCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_progress_id");
        final int _cursorIndexOfCourseProgressEntityIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
        // Maps each course id to the list its lessons will be added to; 10 is only an initial
        // capacity.
        final LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>> _collectionLessons = new LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>>(10);
        // First pass over the cursor: one entry per distinct course id. For ids 3, 3 and 5 the map
        // holds keys 3 and 5, and both rows with id 3 later share one list.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCourseProgressEntityCourseId);
          ArrayList<LessonProgressWithExerciseProgressProjection> _tmpLessonsCollection = _collectionLessons.get(_tmpKey);
          if (_tmpLessonsCollection == null) {
            _tmpLessonsCollection = new ArrayList<LessonProgressWithExerciseProgressProjection>();
            _collectionLessons.put(_tmpKey, _tmpLessonsCollection);
          }
        }
        // Rewinds before the second pass; without it the next loop would start past the last row
        // and the result would be empty.
        _cursor.moveToPosition(-1);
        // Fills the lists stored in _collectionLessons in place, so every course id must be in the
        // map before this call.
        loadLessonsProgress(_collectionLessons);
        final List<CourseProgressWithLessonProgressProjection> _result = new ArrayList<CourseProgressWithLessonProgressProjection>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CourseProgressWithLessonProgressProjection _item;
          final CourseProgressEntity _tmpCourseProgress;
          // The entity is null only when both columns are NULL; a row with either value present
          // still gets an entity.
          if (!(_cursor.isNull(_cursorIndexOfCourseProgressEntityCourseId) && _cursor.isNull(_cursorIndexOfCourseProgressEntityIsSelected))) {
            final int _tmpCourseId_1;
            _tmpCourseId_1 = _cursor.getInt(_cursorIndexOfCourseProgressEntityCourseId);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCourseProgressEntityIsSelected);
            _tmpIsSelected = _tmp != 0;
            _tmpCourseProgress = new CourseProgressEntity(_tmpCourseId_1, _tmpIsSelected);
          } else {
            _tmpCourseProgress = null;
          }
          final ArrayList<LessonProgressWithExerciseProgressProjection> _tmpLessonsCollection_1;
          final long _tmpKey_1;
          // The key is read from the cursor again because the entity may be null; it is the same
          // long used in the first pass.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseProgressEntityCourseId);
          _tmpLessonsCollection_1 = _collectionLessons.get(_tmpKey_1);
          // Falls back to a new empty list rather than passing null when no list is stored for the
          // key.
          if (_tmpLessonsCollection_1 == null) {
            _item = new CourseProgressWithLessonProgressProjection(_tmpCourseProgress,new ArrayList<LessonProgressWithExerciseProgressProjection>());
          }
          else {
          _item = new CourseProgressWithLessonProgressProjection(_tmpCourseProgress,_tmpLessonsCollection_1);
          }
          _result.add(_item);
        }
        // Marked successful only after every row is built; an exception from a nested loader makes
        // endTransaction roll back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs on both the normal and the exception path; _statement goes back to Room's pool and
        // must not be used afterwards.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<Integer> countItems() {
    // The emitted value is a course_progress_id of one row with is_selected=1, or null when there
    // is none; LIMIT 1 keeps the read to one row.
    final String _sql = "SELECT course_progress_id FROM courses_progress WHERE is_selected=1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call() whenever courses_progress is invalidated, so every write to that table
    // yields a fresh value; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"courses_progress"}, new Callable<Integer>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Integer _result = null;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL id yields null rather than 0, keeping a NULL column apart from a real id of
            // 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            }
            else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Boolean getFlag(final int courseId) {
    // Unlike countItems this is a one-off blocking read, looking up the single row with the given
    // id.
    final String _sql = "SELECT is_selected FROM courses_progress WHERE course_progress_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds courseId to the only placeholder; statement indexes start at 1.
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // Three outcomes: is_selected 1 or any other non-zero value gives true, 0 gives false, and
        // a NULL column gives null, as does a missing row.
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // No transaction is opened here, so closing the cursor and releasing the statement frees
      // everything this method acquired.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills, in place, the exercise lists stored in _map under each lesson_progress_id key. Rows
   * whose key has no entry are dropped, and lists the query reaches no row for keep their current
   * contents.
   */
  public final void loadExercisesProgress(final LongSparseArray<ArrayList<ExerciseProgressEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits host parameters per statement, 999 by default, so larger maps are split: 2500
    // keys run as batches of 999, 999 and 502 through recursive calls. The inner maps hold the
    // same list objects, so results still land in the caller's map.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<ExerciseProgressEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseProgressEntity>>(999);
      int _tmpInnerIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        // The pre-increment counts the entry just added, so a batch is sent as soon as it holds
        // 999 keys.
        if (++_tmpInnerIndex == 999) {
          loadExercisesProgress(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseProgressEntity>>(999);
          _tmpInnerIndex = 0;
        }
      }
      // Sends the remainder; when the size is an exact multiple of 999 the counter is 0 and no
      // empty batch is issued.
      if (_tmpInnerIndex > 0) {
        loadExercisesProgress(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`lesson_progress_id`,`section_id`,`is_passed`,`screen_type`,`exercise_status` FROM `exercises_progress` WHERE `lesson_progress_id` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated ? per key, so _argCount matches the number of bindLong calls below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps keys sorted, so they are bound in ascending order starting at index 1.
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1;
      _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lesson_progress_id");
      // Without the key column no row can be matched to a list, so the lists stay as they were;
      // finally still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLessonProgressId = CursorUtil.getColumnIndex(_cursor, "lesson_progress_id");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(_cursor, "section_id");
      final int _cursorIndexOfIsPassed = CursorUtil.getColumnIndex(_cursor, "is_passed");
      final int _cursorIndexOfScreenType = CursorUtil.getColumnIndex(_cursor, "screen_type");
      final int _cursorIndexOfExerciseStatus = CursorUtil.getColumnIndex(_cursor, "exercise_status");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys of this batch are in _map, so rows for other lessons are skipped.
        final ArrayList<ExerciseProgressEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ExerciseProgressEntity _item_2;
          final int _tmpId;
          // getColumnIndex returns -1 instead of throwing, so each absent column defaults to 0 or
          // false rather than failing the load.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          }
          else {
             _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpLessonProgressId;
          if (_cursorIndexOfLessonProgressId == -1) {
            _tmpLessonProgressId = 0;
          }
          else {
            _tmpLessonProgressId = _cursor.getInt(_cursorIndexOfLessonProgressId);
          }
          final int _tmpSectionId;
          if (_cursorIndexOfSectionId == -1) {
            _tmpSectionId = 0;
          }
          else {
             _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
          }
          final boolean _tmpIsPassed;
          if (_cursorIndexOfIsPassed == -1) {
            _tmpIsPassed = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPassed);
            // Any non-zero stored value counts as passed.
            _tmpIsPassed = _tmp != 0;
          }
          final int _tmpScreenType;
          if (_cursorIndexOfScreenType == -1) {
            _tmpScreenType = 0;
          } else {
            _tmpScreenType = _cursor.getInt(_cursorIndexOfScreenType);
          }
          final int _tmpExerciseStatus;
          if (_cursorIndexOfExerciseStatus == -1) {
            _tmpExerciseStatus = 0;
          } else {
            _tmpExerciseStatus = _cursor.getInt(_cursorIndexOfExerciseStatus);
          }
          _item_2 = new ExerciseProgressEntity(_tmpId, _tmpLessonProgressId, _tmpSectionId, _tmpIsPassed, _tmpScreenType, _tmpExerciseStatus);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills, in place, the lesson lists in _map under each course_progress_id key, giving each
   * lesson its exercises through loadExercisesProgress. Batching past 999 keys, in-place filling
   * and dropping of unknown keys work as in loadExercisesProgress.
   */
  public final void loadLessonsProgress(final LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>> _tmpInnerMap = new LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>>(999);
      int _tmpInnerIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        if (++_tmpInnerIndex == 999) {
          loadLessonsProgress(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>>(999);
          _tmpInnerIndex = 0;
        }
      }
      if (_tmpInnerIndex > 0) {
        loadLessonsProgress(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `lesson_progress_id`,`course_progress_id`,`is_selected`,`is_completed`,`is_synced`,`lesson_status` FROM `lessons_progress` WHERE `course_progress_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1;
      _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // This cursor is read twice, once to collect lesson ids and once to build the projections.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "course_progress_id");
      // Returns with every list untouched if the result has no course_progress_id column; finally
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndex(_cursor, "lesson_progress_id");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndex(_cursor, "course_progress_id");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndex(_cursor, "is_completed");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(_cursor, "is_synced");
      final int _cursorIndexOfLessonStatus = CursorUtil.getColumnIndex(_cursor, "lesson_status");
      // Maps each lesson id to the list its exercises will be added to, playing the role
      // _collectionLessons plays in loadCategories.
      final LongSparseArray<ArrayList<ExerciseProgressEntity>> _collectionExercises = new LongSparseArray<ArrayList<ExerciseProgressEntity>>(10);
      // First pass collects one list per distinct lesson id before any exercise query runs.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfLessonId);
        ArrayList<ExerciseProgressEntity> _tmpExercisesCollection = _collectionExercises.get(_tmpKey);
        if (_tmpExercisesCollection == null) {
          _tmpExercisesCollection = new ArrayList<ExerciseProgressEntity>();
          _collectionExercises.put(_tmpKey, _tmpExercisesCollection);
        }
      }
      // Rewinds so the second pass sees every row again after the first pass consumed the cursor.
      _cursor.moveToPosition(-1);
      // Fetches the exercises of all lessons in this batch with one IN query, or in 999-key
      // batches, rather than one query per lesson.
      loadExercisesProgress(_collectionExercises);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<LessonProgressWithExerciseProgressProjection> _tmpRelation = _map.get(_tmpKey_1);
        // Rows whose course id has no list in _map are skipped.
        if (_tmpRelation != null) {
          final LessonProgressWithExerciseProgressProjection _item_2;
          final LessonProgressEntity _tmpLessonProgress;
          // The lesson entity is built when at least one present column is non-NULL and is null
          // only when every present column is NULL; absent columns then default to 0 or false.
          if (_cursorIndexOfLessonId != -1 && !_cursor.isNull(_cursorIndexOfLessonId) || _cursorIndexOfCourseId != -1 && !_cursor.isNull(_cursorIndexOfCourseId) || _cursorIndexOfIsSelected != -1 && !_cursor.isNull(_cursorIndexOfIsSelected) || _cursorIndexOfIsCompleted != -1 && !_cursor.isNull(_cursorIndexOfIsCompleted) || _cursorIndexOfIsSynced != -1 && !_cursor.isNull(_cursorIndexOfIsSynced) || _cursorIndexOfLessonStatus != -1 && !_cursor.isNull(_cursorIndexOfLessonStatus)) {
            final int _tmpLessonId;
            if (_cursorIndexOfLessonId == -1) {
              _tmpLessonId = 0;
            } else {
              _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
            }
            final int _tmpCourseId;
            if (_cursorIndexOfCourseId == -1) {
              _tmpCourseId = 0;
            } else {
              _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            }
            final boolean _tmpIsSelected;
            if (_cursorIndexOfIsSelected == -1) {
              _tmpIsSelected = false;
            }
            else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp != 0;
            }
            final boolean _tmpIsCompleted;
            if (_cursorIndexOfIsCompleted == -1) {
              _tmpIsCompleted = false;
            }
            else {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp_1 != 0;
            }
            final boolean _tmpIsSynced;
            if (_cursorIndexOfIsSynced == -1) {
              _tmpIsSynced = false;
            }
            else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
              _tmpIsSynced = _tmp_2 != 0;
            }
            final int _tmpLessonStatus;
            if (_cursorIndexOfLessonStatus == -1) {
              _tmpLessonStatus = 0;
            }
            else {
              _tmpLessonStatus = _cursor.getInt(_cursorIndexOfLessonStatus);
            }
            _tmpLessonProgress = new LessonProgressEntity(_tmpLessonId, _tmpCourseId, _tmpIsSelected, _tmpIsCompleted, _tmpIsSynced, _tmpLessonStatus);
          }
          else {
            _tmpLessonProgress = null;
          }
          final ArrayList<ExerciseProgressEntity> _tmpExercisesCollection_1;
          final long _tmpKey_2;
          // Looked up by lesson id, the key used to fill _collectionExercises, so each lesson gets
          // exactly the exercises whose lesson_progress_id matches it.
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfLessonId);
          _tmpExercisesCollection_1 = _collectionExercises.get(_tmpKey_2);
          if (_tmpExercisesCollection_1 == null) {
            // Gives an empty list rather than null when no exercise list is stored for this lesson
            // id.
            _item_2 = new LessonProgressWithExerciseProgressProjection(_tmpLessonProgress, new ArrayList<ExerciseProgressEntity>());
          }
          else {
            _item_2 = new LessonProgressWithExerciseProgressProjection(_tmpLessonProgress, _tmpExercisesCollection_1);
          }
          // Appends to the caller's list for this course, so a course with several lesson rows
          // collects one projection per row, in cursor order.
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends CourseProgressEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                __db.beginTransaction();
                try {
                    // Uses the same INSERT OR IGNORE adapter as insert, so a row that breaks a
                    // constraint is skipped rather than aborting the batch.
                    final java.util.List<Long> ids = __insertionAdapterOfCourseProgressEntity.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return ids;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
