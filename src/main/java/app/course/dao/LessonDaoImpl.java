/*
 * Reads and writes lesson rows in the SQLite database through Room for the course screens. Writes
 * go through two adapters built in the constructor: a per-row INSERT OR IGNORE and an UPDATE by
 * id. Both share the JSON converters that the read paths use to rebuild title, description and
 * summary. Suspend-style methods hand callables to CoroutinesRoom so they run under a transaction,
 * while getCount, getDetail and loadItems block the calling thread. Detail reads query a joined
 * view, then fill each lesson progress's exercise list with a second batched query inside the same
 * transaction.
 */
package app.course.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import org.threeten.bp.LocalDate;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import static androidx.room.util.CursorUtil.getColumnIndex;
import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;

import app.data.converter.MapConverter;
import app.data.converter.SectionListConverter;
import app.data.dao.BaseDao;
import app.data.entity.progress.ExerciseProgressEntity;
import app.data.entity.progress.LessonEntity;
import app.data.entity.progress.LessonProgressEntity;
import app.data.entity.progress.LessonSectionEntity;
import app.data.model.progress.LessonProgressWithExerciseProgressProjection;
import learn.english.lango.data.view.LessonWithDataView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for the lessons table. Its fields are public so helper callables in this package, such as
 * InsertLessonCallable, can reach the database and the insertion adapter directly.
 */
@SuppressWarnings("unchecked")
public final class LessonDaoImpl extends HistoryDao {
  /**
   * Database that every query, statement and transaction in this class goes through; the callables
   * begin and end their transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Binds a LessonEntity to the INSERT OR IGNORE statement; used by insertAll here and by
   * InsertLessonCallable.
   */
  public final EntityInsertionAdapter<LessonEntity> __insertionAdapterOfLessonEntity;

  /**
   * Binds a LessonEntity to the UPDATE statement that picks its row by id.
   */
  public final EntityDeletionOrUpdateAdapter<LessonEntity> __updateAdapterOfLessonEntity;

  /**
   * Used both when binding and when reading rows, so the JSON written for title and description
   * has the same shape that fromJson later parses.
   */
  public final MapConverter mapConverter = new MapConverter();

  /**
   * Serializes the summary section list through its Gson instance and declared type on write, and
   * parses it back with fromJson on every read path.
   */
  public final SectionListConverter listConverter = new SectionListConverter();

  /**
   * Builds both adapters against the given database. The anonymous adapters close over this
   * instance's converters, which Java's field initialisers have already set before this
   * constructor body runs.
   */
  public LessonDaoImpl(RoomDatabase __db1) {
    this.__db = __db1;
    this.__insertionAdapterOfLessonEntity = new EntityInsertionAdapter<LessonEntity>(__db1) {
      @Override
      public String createQuery() {
        // The column order here fixes parameter positions 1 to 11 used in bind. With OR IGNORE, a
        // conflicting row is skipped rather than raising an error, and the stored row is left
        // unchanged.
        return "INSERT OR IGNORE INTO `lessons` (`id`,`course_id`,`title`,`description`,`summary`,`card_image`,`preview_image`,`background_color`,`status`,`order`,`is_paid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LessonEntity value) {
        long _tmp;
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.courseId);
        // Title and description are stored as JSON text; a null result from the converter is bound
        // as SQL NULL instead of a string.
        final String _tmp1 = mapConverter.toJson(value.title);
        if (_tmp1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp1);
        }
        final String _tmp2 = mapConverter.toJson(value.description);
        if (_tmp2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp2);
        }
        final List<LessonSectionEntity> _tmpSummary = value.summary;
        final String _tmp3;
        if (_tmpSummary != null) {
          // Passing the converter's declared type keeps the written text in the shape that
          // listConverter.fromJson parses back. A null list becomes NULL in column 5.
          _tmp3 = listConverter.getGson().toJson(_tmpSummary, listConverter.getType());
        } else {
          _tmp3 = null;
        }
        if (_tmp3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp3);
        }
        if (value.cardImage == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.cardImage);
        }
        if (value.previewImage == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.previewImage);
        }
        if (value.backgroundColor == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.backgroundColor);
        }
        // Status and order are ints widened to long, since integer parameters are bound with
        // bindLong.
        statement.bindLong(9, (long) value.status);
        statement.bindLong(10, (long) value.order);
        // The boolean is stored as 1 or 0; every read path turns it back with value != 0.
        _tmp = value.isPaid ? 1L : 0L;
        statement.bindLong(11, _tmp);
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfLessonEntity = new EntityDeletionOrUpdateAdapter<LessonEntity>(__db1) {
      @Override
      public String createQuery() {
        // Parameters 1 to 11 set every column, and parameter 12 picks the row by id. With OR
        // ABORT, a constraint violation aborts the statement with an error.
        return "UPDATE OR ABORT `lessons` SET `id` = ?,`course_id` = ?,`title` = ?,`description` = ?,`summary` = ?,`card_image` = ?,`preview_image` = ?,`background_color` = ?,`status` = ?,`order` = ?,`is_paid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LessonEntity value) {
        long _tmp;
        // Positions 1 to 11 are bound exactly as in the insertion adapter, so a change to one
        // column has to be made in both bind methods.
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.courseId);
        final String _tmp1 = mapConverter.toJson(value.title);
        if (_tmp1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp1);
        }
        final String _tmp2 = mapConverter.toJson(value.description);
        if (_tmp2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp2);
        }
        final List<LessonSectionEntity> _tmpSummary = value.summary;
        final String _tmp3;
        if (_tmpSummary != null) {
          _tmp3 = listConverter.getGson().toJson(_tmpSummary, listConverter.getType());
        } else {
          _tmp3 = null;
        }
        if (_tmp3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp3);
        }
        if (value.cardImage == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.cardImage);
        }
        if (value.previewImage == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.previewImage);
        }
        if (value.backgroundColor == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.backgroundColor);
        }
        statement.bindLong(9, (long) value.status);
        statement.bindLong(10, (long) value.order);
        _tmp = value.isPaid ? 1L : 0L;
        statement.bindLong(11, _tmp);
        // The WHERE id takes the same id as the SET, so an update never moves a row to another
        // key. Nothing is changed if that id is not stored.
        statement.bindLong(12, value.id);
      }
    };
  }

  /**
   * Suspends until the lesson is inserted and yields the id the insertion adapter reports. The
   * true flag tells CoroutinesRoom to run the callable on the transaction dispatcher.
   */
  @Override
  public Object insert(final LessonEntity item, Continuation<? super Long> $completion) {
    final LessonEntity _lesson = (LessonEntity) item;
    return CoroutinesRoom.execute(__db, true, new InsertLessonCallable(this, _lesson), $completion);
  }

  /**
   * Runs the superclass insertOrUpdate for the whole list inside a single withTransaction block.
   * The anonymous Function1 is that block and receives the transaction's continuation, so its work
   * commits together or rolls back together if it throws.
   */
  @Override
  public Object insertOrUpdateAll(final List<? extends LessonEntity> lessons,
      Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> p) {
        return LessonDaoImpl.super.insertOrUpdate(lessons, p);
      }
    }, $completion);
  }

  @Override
  public Object update(final LessonEntity item, Continuation<? super Unit> $completion) {
    final LessonEntity _lesson = (LessonEntity) item;
    // Hands the lesson to LessonSessionSaveTask and runs it through CoroutinesRoom with the
    // transaction flag set, the same way insert runs its callable.
    return CoroutinesRoom.execute(__db, true, new LessonSessionSaveTask(this, _lesson), $completion);
  }

  /**
   * Deletes every lesson whose id appears in ids, in one statement under its own transaction.
   */
  @Override
  public Object refreshItems(final List<Integer> ids,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One placeholder is appended per id. For example, ids [3, 7] give DELETE FROM lessons
        // WHERE id in(?,?), with 3 bound at position 1 and 7 at position 2.
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM lessons WHERE id in(");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction starts; only
        // executeUpdateDelete runs inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null id is bound as NULL. Under SQL IN rules that never equals any id, so it deletes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, (long) _item.intValue());
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read: binds the argument against the lessons id column and returns the course_id of
   * the matching row.
   */
  @Override
  public int getCount(final int courseId) {
    final String _sql = "SELECT course_id FROM lessons WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, (long) courseId);
    // Runs before the query, because this method blocks and must not be issued from a suspending
    // transaction on another thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads column 0, the only selected column. With no matching row, the result is 0 rather
      // than an exception.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking read of one lesson joined with its progress; returns null when the view has no row
   * for lessonId.
   */
  @Override
  public LessonWithDataView getDetail(final int lessonId) {
    // LIMIT 1 keeps the cursor to at most one row, so only that row's progress id is ever
    // collected.
    final String _sql = "SELECT * FROM lesson_with_data_view WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    __db.assertNotSuspendingTransaction();
    // The transaction makes the view query and the exercises_progress query below read the same
    // database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCourseId = getColumnIndexOrThrow(_cursor, "course_id");
        final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfSummary = getColumnIndexOrThrow(_cursor, "summary");
        final int _cursorIndexOfCardImage = getColumnIndexOrThrow(_cursor, "card_image");
        final int _cursorIndexOfPreviewImage = getColumnIndexOrThrow(_cursor, "preview_image");
        final int _cursorIndexOfBackgroundColor = getColumnIndexOrThrow(_cursor, "background_color");
        final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfOrder = getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfIsPaid = getColumnIndexOrThrow(_cursor, "is_paid");
        final int _cursorIndexOfLessonProgressId = getColumnIndexOrThrow(_cursor, "lesson_progress_id");
        final int _cursorIndexOfCourseProgressId = getColumnIndexOrThrow(_cursor, "course_progress_id");
        final int _cursorIndexOfIsSelected = getColumnIndexOrThrow(_cursor, "is_selected");
        final int _cursorIndexOfIsCompleted = getColumnIndexOrThrow(_cursor, "is_completed");
        final int _cursorIndexOfIsSynced = getColumnIndexOrThrow(_cursor, "is_synced");
        final int _cursorIndexOfStatus_1 = getColumnIndexOrThrow(_cursor, "lesson_status");
        // Keyed by lesson_progress_id. Each value is the list that the batched fetch appends to,
        // and it starts empty.
        final LongSparseArray<ArrayList<ExerciseProgressEntity>> _collectionExercisesProgress = new LongSparseArray<>(10);
        // The first pass only collects distinct progress ids. A key seen twice keeps its first
        // list, and rows with a NULL progress id add nothing.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfLessonProgressId)) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfLessonProgressId);
            ArrayList<ExerciseProgressEntity> _tmpRelation = _collectionExercisesProgress.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<>();
              _collectionExercisesProgress.put(_tmpKey, _tmpRelation);
            }
          }
        }
        _cursor.moveToPosition(-1);
        // The cursor is rewound first, then every list in the map is filled in place. For example,
        // a row with lesson_progress_id 42 gives {42: []}, and each exercises_progress row with
        // lesson_progress_id 42 is then added to that list.
        __fetchRelationshipExercisesProgressAsExerciseProgressEntity(_collectionExercisesProgress);
        final LessonWithDataView _result;
        // Only the first row is mapped into the result.
        if (_cursor.moveToFirst()) {
          final LessonEntity _tmpLesson;
          // The lesson part is null only when all eleven lesson columns are NULL; a single
          // non-NULL column is enough to build the entity.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfCardImage) && _cursor.isNull(_cursorIndexOfPreviewImage) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfIsPaid))) {
            final int _tmpLessonId;
            _tmpLessonId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTitle);
            // The JSON text is parsed back to a map by the same converter that wrote it during
            // bind.
            _tmpTitle = mapConverter.fromJson(_tmp);
            final HashMap<String, String> _tmpDescription;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
            _tmpDescription = mapConverter.fromJson(_tmp_1);
            final List<LessonSectionEntity> _tmpSummary;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSummary);
            _tmpSummary = listConverter.fromJson(_tmp_2);
            final String _tmpCardImage;
            _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
            final String _tmpPreviewImage;
            _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
            final String _tmpBackgroundColor;
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpIsPaid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaid);
            // Any non-zero stored value reads as true.
            _tmpIsPaid = _tmp_3 != 0;
            _tmpLesson = new LessonEntity(_tmpLessonId,_tmpCourseId,_tmpTitle,_tmpDescription,_tmpSummary,_tmpCardImage,_tmpPreviewImage,_tmpBackgroundColor,_tmpStatus,_tmpOrder,_tmpIsPaid);
          } else {
            _tmpLesson = null;
          }
          final LessonProgressWithExerciseProgressProjection _tmpProgress;
          // Progress is built only if at least one of the six progress columns is non-NULL;
          // otherwise the result carries null progress.
          if (!(_cursor.isNull(_cursorIndexOfLessonProgressId) && _cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfStatus_1))) {
            final LessonProgressEntity _tmpEntity;
            if (!(_cursor.isNull(_cursorIndexOfLessonProgressId) && _cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfStatus_1))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfLessonProgressId);
              final int _tmpCourseProgressId;
              _tmpCourseProgressId = _cursor.getInt(_cursorIndexOfCourseProgressId);
              final boolean _tmpIsSelected;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_4 != 0;
              final boolean _tmpIsCompleted;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp_5 != 0;
              final boolean _tmpIsSynced;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
              _tmpIsSynced = _tmp_6 != 0;
              final int _tmpStatus_1;
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1);
              _tmpEntity = new LessonProgressEntity(_tmpId,_tmpCourseProgressId,_tmpIsSelected,_tmpIsCompleted,_tmpIsSynced,_tmpStatus_1);
            } else {
              _tmpEntity = null;
            }
            final ArrayList<ExerciseProgressEntity> _tmpExercisesProgressCollection;
            if (!_cursor.isNull(_cursorIndexOfLessonProgressId)) {
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfLessonProgressId);
              // The exercise list is looked up by the same key that the first pass stored and the
              // fetch filled.
              _tmpExercisesProgressCollection = _collectionExercisesProgress.get(_tmpKey_1);
            } else {
              _tmpExercisesProgressCollection = null;
            }
            // Falls back to a fresh empty list when the progress id is NULL, so a built projection
            // never holds a null exercise list.
            final ArrayList<ExerciseProgressEntity> _tmpExercisesProgress = _tmpExercisesProgressCollection != null?_tmpExercisesProgressCollection:new ArrayList<ExerciseProgressEntity>();
            _tmpProgress = new LessonProgressWithExerciseProgressProjection(_tmpEntity,_tmpExercisesProgress);
          } else {
            _tmpProgress = null;
          }
          // The two halves are independent. A row whose progress columns are all NULL gives a view
          // with a non-null lesson and null progress.
          _result = new LessonWithDataView(_tmpLesson,_tmpProgress);
        } else {
          _result = null;
        }
        // Success is marked only after mapping. If mapping throws, this step is skipped and the
        // outer finally ends the transaction unsuccessfully.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Cold stream of the same lesson view as getDetail, mapped the same way, and re-queried whenever
   * Room reports a change to exercises_progress or lesson_with_data_view.
   */
  @Override
  public Flow<LessonWithDataView> observeDetail(final int lessonId) {
    final String _sql = "SELECT * FROM lesson_with_data_view WHERE id=? LIMIT 1";
    // Acquired once for the flow's lifetime. Every re-query reuses this bound statement, so it is
    // not released after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    // exercises_progress is listed because the exercise lists come from a separate query on that
    // table, not from the view's columns.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"exercises_progress","lesson_with_data_view"}, new Callable<LessonWithDataView>() {
      @Override
      public LessonWithDataView call() throws Exception {
        // Unlike getDetail, there is no __db.assertNotSuspendingTransaction() call before c() here.
        __db.beginTransaction();
        try {
          // Each emission opens a new cursor inside a new transaction; the mapping below repeats
          // getDetail's two passes step for step.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCourseId = getColumnIndexOrThrow(_cursor, "course_id");
            final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfSummary = getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfCardImage = getColumnIndexOrThrow(_cursor, "card_image");
            final int _cursorIndexOfPreviewImage = getColumnIndexOrThrow(_cursor, "preview_image");
            final int _cursorIndexOfBackgroundColor = getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfOrder = getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfIsPaid = getColumnIndexOrThrow(_cursor, "is_paid");
            final int _cursorIndexOfLessonProgressId = getColumnIndexOrThrow(_cursor, "lesson_progress_id");
            final int _cursorIndexOfCourseProgressId = getColumnIndexOrThrow(_cursor, "course_progress_id");
            final int _cursorIndexOfIsSelected = getColumnIndexOrThrow(_cursor, "is_selected");
            final int _cursorIndexOfIsCompleted = getColumnIndexOrThrow(_cursor, "is_completed");
            final int _cursorIndexOfIsSynced = getColumnIndexOrThrow(_cursor, "is_synced");
            final int _cursorIndexOfStatus_1 = getColumnIndexOrThrow(_cursor, "lesson_status");
            final LongSparseArray<ArrayList<ExerciseProgressEntity>> _collectionExercisesProgress = new LongSparseArray<>(10);
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfLessonProgressId)) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfLessonProgressId);
                ArrayList<ExerciseProgressEntity> _tmpRelation = _collectionExercisesProgress.get(_tmpKey);
                if (_tmpRelation == null) {
                  _tmpRelation = new ArrayList<>();
                  _collectionExercisesProgress.put(_tmpKey, _tmpRelation);
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Runs inside this run's transaction, so the exercise lists and the view row come from
            // one database state.
            __fetchRelationshipExercisesProgressAsExerciseProgressEntity(_collectionExercisesProgress);
            final LessonWithDataView _result;
            if (_cursor.moveToFirst()) {
              final LessonEntity _tmpLesson;
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSummary) && _cursor.isNull(_cursorIndexOfCardImage) && _cursor.isNull(_cursorIndexOfPreviewImage) && _cursor.isNull(_cursorIndexOfBackgroundColor) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfIsPaid))) {
                final int _tmpLessonId;
                _tmpLessonId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpCourseId;
                _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                final HashMap<String, String> _tmpTitle;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTitle);
                _tmpTitle = mapConverter.fromJson(_tmp);
                final HashMap<String, String> _tmpDescription;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                _tmpDescription = mapConverter.fromJson(_tmp_1);
                final List<LessonSectionEntity> _tmpSummary;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfSummary);
                _tmpSummary = listConverter.fromJson(_tmp_2);
                final String _tmpCardImage;
                _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
                final String _tmpPreviewImage;
                _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
                final String _tmpBackgroundColor;
                _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final boolean _tmpIsPaid;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaid);
                _tmpIsPaid = _tmp_3 != 0;
                _tmpLesson = new LessonEntity(_tmpLessonId,_tmpCourseId,_tmpTitle,_tmpDescription,_tmpSummary,_tmpCardImage,_tmpPreviewImage,_tmpBackgroundColor,_tmpStatus,_tmpOrder,_tmpIsPaid);
              } else {
                _tmpLesson = null;
              }
              final LessonProgressWithExerciseProgressProjection _tmpProgress;
              if (!(_cursor.isNull(_cursorIndexOfLessonProgressId) && _cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfStatus_1))) {
                final LessonProgressEntity _tmpEntity;
                if (!(_cursor.isNull(_cursorIndexOfLessonProgressId) && _cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsSynced) && _cursor.isNull(_cursorIndexOfStatus_1))) {
                  final int _tmpId;
                  _tmpId = _cursor.getInt(_cursorIndexOfLessonProgressId);
                  final int _tmpCourseProgressId;
                  _tmpCourseProgressId = _cursor.getInt(_cursorIndexOfCourseProgressId);
                  final boolean _tmpIsSelected;
                  final int _tmp_4;
                  _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
                  _tmpIsSelected = _tmp_4 != 0;
                  final boolean _tmpIsCompleted;
                  final int _tmp_5;
                  _tmp_5 = _cursor.getInt(_cursorIndexOfIsCompleted);
                  _tmpIsCompleted = _tmp_5 != 0;
                  final boolean _tmpIsSynced;
                  final int _tmp_6;
                  _tmp_6 = _cursor.getInt(_cursorIndexOfIsSynced);
                  _tmpIsSynced = _tmp_6 != 0;
                  final int _tmpStatus_1;
                  _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1);
                  _tmpEntity = new LessonProgressEntity(_tmpId,_tmpCourseProgressId,_tmpIsSelected,_tmpIsCompleted,_tmpIsSynced,_tmpStatus_1);
                } else {
                  _tmpEntity = null;
                }
                final ArrayList<ExerciseProgressEntity> _tmpExercisesProgressCollection;
                if (!_cursor.isNull(_cursorIndexOfLessonProgressId)) {
                  final long _tmpKey_1;
                  _tmpKey_1 = _cursor.getLong(_cursorIndexOfLessonProgressId);
                  _tmpExercisesProgressCollection = _collectionExercisesProgress.get(_tmpKey_1);
                } else {
                  _tmpExercisesProgressCollection = null;
                }
                final ArrayList<ExerciseProgressEntity> _tmpExercisesProgress = _tmpExercisesProgressCollection != null?_tmpExercisesProgressCollection:new ArrayList<ExerciseProgressEntity>();
                _tmpProgress = new LessonProgressWithExerciseProgressProjection(_tmpEntity,_tmpExercisesProgress);
              } else {
                _tmpProgress = null;
              }
              _result = new LessonWithDataView(_tmpLesson,_tmpProgress);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run; the statement outlives it and is released in
            // finalize.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared statement when the callable object is finalized, because no single
      // call knows it is the last one.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of every lesson row whose course_id equals courseId, in the order the database
   * returns them; yields an empty list when none match.
   */
  @Override
  public List<LessonEntity> loadItems(final int courseId) {
    final String _sql = "SELECT * FROM lessons WHERE course_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCourseId = getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSummary = getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfCardImage = getColumnIndexOrThrow(_cursor, "card_image");
      final int _cursorIndexOfPreviewImage = getColumnIndexOrThrow(_cursor, "preview_image");
      final int _cursorIndexOfBackgroundColor = getColumnIndexOrThrow(_cursor, "background_color");
      final int _cursorIndexOfStatus = getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfOrder = getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfIsPaid = getColumnIndexOrThrow(_cursor, "is_paid");
      // Sized to the cursor's row count so the list does not grow while it fills.
      final List<LessonEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LessonEntity _item;
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final HashMap<String, String> _tmpTitle;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTitle);
        _tmpTitle = mapConverter.fromJson(_tmp);
        final HashMap<String, String> _tmpDescription;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
        _tmpDescription = mapConverter.fromJson(_tmp_1);
        final List<LessonSectionEntity> _tmpSummary;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSummary);
        _tmpSummary = listConverter.fromJson(_tmp_2);
        final String _tmpCardImage;
        _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
        final String _tmpPreviewImage;
        _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final boolean _tmpIsPaid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaid);
        _tmpIsPaid = _tmp_3 != 0;
        // Unlike the view paths, every row becomes an entity with no all-NULL check, since each
        // row comes straight from the lessons table.
        _item = new LessonEntity(_tmpLessonId,_tmpCourseId,_tmpTitle,_tmpDescription,_tmpSummary,_tmpCardImage,_tmpPreviewImage,_tmpBackgroundColor,_tmpStatus,_tmpOrder,_tmpIsPaid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the lists already stored in _map with the matching exercises_progress rows. The keys
   * come from the caller and the lists are changed in place, so nothing is returned.
   */
  public final void __fetchRelationshipExercisesProgressAsExerciseProgressEntity(
      final LongSparseArray<ArrayList<ExerciseProgressEntity>> _map) {
    // No keys means no lists to fill, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of at most 999 keys
    if (_map.size() > 999) {
      // Each chunk map holds the same list objects as _map, so rows found by a recursive call land
      // in the caller's lists. For example, 2500 keys give chunks of 999, 999 and 502.
      LongSparseArray<ArrayList<ExerciseProgressEntity>> _tmpInnerMap = new LongSparseArray<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and then replaced by a new map, so keys from the next
        // chunk are never mixed in.
        if (_tmpIndex == 999) {
          __fetchRelationshipExercisesProgressAsExerciseProgressEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the leftover keys of a last partial chunk; this step is skipped when the key count
      // divides evenly by 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipExercisesProgressAsExerciseProgressEntity(_tmpInnerMap);
      }
      // Returning here means the full map is never queried in one statement.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // Builds one IN list with a placeholder per key. The keys are bound in the map's index order,
    // which for LongSparseArray is ascending key order.
    _stringBuilder.append("SELECT `id`,`lesson_progress_id`,`section_id`,`is_passed`,`screen_type`,`exercise_status` FROM `exercises_progress` WHERE `lesson_progress_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here; getDetail and observeDetail call this method inside theirs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfLessonProgressId = getColumnIndex(_cursor, "lesson_progress_id");
      // If the key column is missing from the result, no row can be matched, so the lists stay
      // empty.
      if (-1 == _cursorIndexOfLessonProgressId) {
        return;
      }
      // The other columns are looked up without throwing; any that are missing read as 0 or false
      // below.
      final int _cursorIndexOfId = getColumnIndex(_cursor, "id");
      final int _cursorIndexOfLessonProgressId_1 = getColumnIndex(_cursor, "lesson_progress_id");
      final int _cursorIndexOfSectionId = getColumnIndex(_cursor, "section_id");
      final int _cursorIndexOfIsPassed = getColumnIndex(_cursor, "is_passed");
      final int _cursorIndexOfScreenType = getColumnIndex(_cursor, "screen_type");
      final int _cursorIndexOfStatus = getColumnIndex(_cursor, "exercise_status");
      // A row with a NULL lesson_progress_id, or with a key that is not in _map, is skipped.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfLessonProgressId)) {
          final ArrayList<ExerciseProgressEntity> _tmpRelation;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfLessonProgressId);
          _tmpRelation = _map.get(_tmpKey);
          if( _tmpRelation != null){
            final ExerciseProgressEntity _item_1;
            final int _tmpId;
            _tmpId = _cursorIndexOfId == -1 ? 0 : _cursor.getInt(_cursorIndexOfId);
            final int _tmpLessonProgressId;
            _tmpLessonProgressId = _cursorIndexOfLessonProgressId_1 == -1 ? 0 : _cursor.getInt(_cursorIndexOfLessonProgressId_1);
            final int _tmpSectionId;
            _tmpSectionId = _cursorIndexOfSectionId == -1 ? 0 : _cursor.getInt(_cursorIndexOfSectionId);
            final boolean _tmpIsPassed;
            _tmpIsPassed = _cursorIndexOfIsPassed == -1 ? false : _cursor.getInt(_cursorIndexOfIsPassed)!=0;
            final int _tmpScreenType;
            _tmpScreenType = _cursorIndexOfScreenType == -1 ? 0 : _cursor.getInt(_cursorIndexOfScreenType);
            final int _tmpStatus;
            _tmpStatus = _cursorIndexOfStatus == -1 ? 0 : _cursor.getInt(_cursorIndexOfStatus);
            _item_1 = new ExerciseProgressEntity(_tmpId,_tmpLessonProgressId,_tmpSectionId,_tmpIsPassed,_tmpScreenType,_tmpStatus);
            // Rows are appended in cursor order, so one list can hold several exercises for the
            // same lesson progress.
            _tmpRelation.add(_item_1);
          }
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
    public Object insertAll(final java.util.List<? extends LessonEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                // If any insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back the rows already inserted from the list.
                __db.beginTransaction();
                try {
                    final java.util.List<Long> ids = __insertionAdapterOfLessonEntity.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return ids;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
