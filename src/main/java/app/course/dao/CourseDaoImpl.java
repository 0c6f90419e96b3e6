/*
 * Reads and writes courses in a Room database, pairing course rows with their lessons, lesson
 * progress and exercise progress. Writes go through an INSERT OR IGNORE adapter, an UPDATE OR
 * ABORT adapter, a bulk delete by id and the inherited insertOrUpdate. Reads of
 * course_with_data_view take two passes over one cursor: the first gathers course ids and course
 * progress ids as keys in sparse maps. The fill methods then load children with batched IN queries
 * into the lists held by those maps, and the second pass builds the results. fillLessonsProgress
 * repeats the pattern one level down for exercise progress, inside the caller's transaction.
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
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.data.converter.MapConverter;
import app.data.converter.SectionListConverter;
import app.data.dao.BaseDao;
import app.data.entity.progress.CourseEntity;
import app.data.entity.progress.CourseProgressEntity;
import app.data.entity.progress.ExerciseProgressEntity;
import app.data.entity.progress.LessonEntity;
import app.data.entity.progress.LessonProgressEntity;
import app.data.entity.progress.LessonSectionEntity;
import app.data.model.progress.CourseProgressWithLessonProgressProjection;
import app.data.model.progress.CourseWithLessonsProjection;
import app.data.model.progress.LessonProgressWithExerciseProgressProjection;
import learn.english.lango.data.view.CourseWithDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the MasteryDao operations for CourseEntity. Every statement goes through the single
 * database field, and the two adapters and two converters are created once per instance and reused
 * by every call, so one instance should be shared rather than rebuilt per query.
 */
public final class CourseDaoImpl extends MasteryDao {
    /**
     * Used by all methods: the adapters compile against it, every read opens a transaction on it,
     * and the Flow queries register their table names with it so that writes to those tables cause
     * a new emission.
     */
    public final RoomDatabase database;

    /**
     * Writes with INSERT OR IGNORE, so a row whose id already exists is left as it is rather than
     * replaced or raising an error; insertAll relies on this adapter for its per-row ids.
     */
    public final EntityInsertionAdapter<CourseEntity> insertionAdapter;

    /**
     * Turns the localized title and description maps into JSON text for their columns on write,
     * and back into HashMap<String,String> on every read of both courses and lessons, so the
     * stored text format must stay readable by fromJson.
     */
    public final MapConverter mapConverter = new MapConverter();

    /**
     * Used only when reading lessons, to turn the summary column's JSON text into a
     * List<LessonSectionEntity>; course rows have no column that goes through it.
     */
    public final SectionListConverter listConverter = new SectionListConverter();

    /**
     * Rewrites all ten columns of the row matched by id; OR ABORT makes a constraint conflict fail
     * the statement instead of silently skipping it.
     */
    public final EntityDeletionOrUpdateAdapter<CourseEntity> updateAdapter;

    /**
     * Builds both adapters eagerly so their query text is created once. The anonymous adapters
     * read mapConverter only at bind time, and Java runs the field initializers before this body,
     * so the converter is always in place by then.
     */
    public CourseDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CourseEntity>(database) {

            @Override
            public String createQuery() {
                // The ten placeholders match, in order, the ten bind slots set in bind below;
                // adding or moving a column means changing the column list and every bind index
                // together.
                return "INSERT OR IGNORE INTO `courses` (`id`,`title`,`description`,`image`,`eng_level`,`eng_sub_level`,`status`,`order`,`lesson_count`,`is_paid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CourseEntity entity) {
                // Slot 1 is the primary key and is bound exactly as the entity holds it, so the
                // caller's id is stored rather than one chosen by SQLite.
                statement.bindLong(1, entity.id);
                final String _tmp;
                // The JSON text from the converter goes to slot 2; bindString is only reached with
                // non-null text, and a null result is stored as SQL NULL through bindNull.
                _tmp = mapConverter.toJson(entity.title);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1;
                // Same handling as the title: description JSON in slot 3, SQL NULL when the
                // converter yields null.
                _tmp_1 = mapConverter.toJson(entity.description);
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                // A null image path is stored as SQL NULL in slot 4 rather than passed to
                // bindString.
                if (entity.image == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.image);
                }
                // Slots 5 to 9 are plain ints copied without conversion, so any range checks on
                // level, status, order or lesson count must happen before the entity reaches this
                // adapter.
                statement.bindLong(5, entity.englishLevel);
                statement.bindLong(6, entity.englishSubLevel);
                statement.bindLong(7, entity.status);
                statement.bindLong(8, entity.order);
                statement.bindLong(9, entity.lessonCount);
                final int _tmp_2;
                // SQLite has no boolean type, so isPaid is stored as 1 for true and 0 for false;
                // every reader in this class turns any non-zero value back into true.
                _tmp_2 = entity.isPaid ? 1 : 0;
                statement.bindLong(10, _tmp_2);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CourseEntity>(database) {

            @Override
            public String createQuery() {
                // Eleven placeholders: ten for the SET list and the last for the WHERE clause. The
                // id is rewritten with its own value in SET, so an update never moves a row to
                // another key.
                return "UPDATE OR ABORT `courses` SET `id` = ?,`title` = ?,`description` = ?,`image` = ?,`eng_level` = ?,`eng_sub_level` = ?,`status` = ?,`order` = ?,`lesson_count` = ?,`is_paid` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CourseEntity entity) {
                // Slots 1 to 10 repeat the insert adapter's bindings exactly; keep the two bind
                // methods in step whenever a column is added, removed or reordered.
                statement.bindLong(1, entity.id);
                final String _tmp;
                _tmp = mapConverter.toJson(entity.title);
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = mapConverter.toJson(entity.description);
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                if (entity.image == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.image);
                }
                statement.bindLong(5, entity.englishLevel);
                statement.bindLong(6, entity.englishSubLevel);
                statement.bindLong(7, entity.status);
                statement.bindLong(8, entity.order);
                statement.bindLong(9, entity.lessonCount);
                final int _tmp_2;
                _tmp_2 = entity.isPaid ? 1 : 0;
                statement.bindLong(10, _tmp_2);
                // Slot 11 feeds WHERE `id` = ?, so only the row carrying the entity's own id is
                // touched; if no row has that id, the statement changes nothing.
                statement.bindLong(11, entity.id);
            }
        };
    }

    /**
     * Hands the entity to LessonProgressInsertTask and runs it through CoroutinesRoom.execute with
     * the in-transaction flag set, suspending the caller until that task produces its Long result.
     */
    @Override
    public Object insert(final CourseEntity item, final Continuation<? super Long> continuation) {
        final CourseEntity entity = (CourseEntity) item;
        return CoroutinesRoom.execute(database, true, new LessonProgressInsertTask(this, entity), continuation);
    }

    /**
     * Wraps the inherited insertOrUpdate in withTransaction, so whatever changes it makes for the
     * whole list are committed together, or rolled back together if it throws partway through.
     */
    @Override
    public Object insertOrUpdateAll(final List<? extends CourseEntity> entities,
            final Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(database,
                innerContinuation -> CourseDaoImpl.super.insertOrUpdate(entities, (Continuation) innerContinuation),
                continuation);
    }

    /**
     * Hands the entity to LessonProgressDeleteTask under CoroutinesRoom.execute with the
     * in-transaction flag set, and completes with Unit once that task returns.
     */
    @Override
    public Object update(final CourseEntity item, final Continuation<? super Unit> continuation) {
        final CourseEntity entity = (CourseEntity) item;
        return CoroutinesRoom.execute(database, true, new LessonProgressDeleteTask(this, entity), continuation);
    }

    /**
     * Removes every course whose id appears in the list, using one statement inside one
     * transaction, on Room's coroutine path.
     */
    @Override
    public Object deleteByIds(final List<Integer> ids, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The IN list gets one placeholder per id, so the SQL text changes with the list
                // size: three ids give "DELETE FROM courses WHERE id in(?,?,?)", and a fresh
                // statement is compiled on each call.
                final StringBuilder _stringBuilder = new StringBuilder();
                _stringBuilder.append("DELETE FROM courses WHERE id in(");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
                // Bind indexes start at 1 and follow list order. A null entry is bound as NULL,
                // and since NULL never compares equal under IN, that entry removes nothing while
                // the others still apply.
                int _argIndex = 1;
                for (Integer _item : ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The statement is compiled before the transaction opens and executed inside it.
                // setTransactionSuccessful runs only after the delete returns, so an exception
                // leaves endTransaction to roll the delete back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking load of all course rows sorted by the order column, as plain CourseEntity objects
     * with no lessons or progress attached; assertNotSuspendingTransaction stops it from being
     * called while a suspending Room transaction is open.
     */
    @Override
    public List<CourseEntity> getAll() {
        final String _sql = "SELECT * FROM courses ORDER BY `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The read runs in its own transaction, marked successful after the loop and ended in the
        // outer finally; the inner finally closes the cursor and releases the pooled query object
        // first.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                // getColumnIndexOrThrow fails at once if the result lacks any of these ten
                // columns, rather than reading from a wrong index later in the loop.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfEngLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_level");
                final int _cursorIndexOfEngSubLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_sub_level");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                final int _cursorIndexOfLessonCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_count");
                final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                // Sized to the row count so the list does not grow while filling; an empty table
                // yields an empty list, never null.
                final List<CourseEntity> _result = new ArrayList<CourseEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final CourseEntity _item;
                    final int _tmpCourseId;
                    _tmpCourseId = _cursor.getInt(_cursorIndexOfId);
                    final HashMap<String, String> _tmpTitle;
                    final String _tmp;
                    _tmp = _cursor.getString(_cursorIndexOfTitle);
                    // Title and description are stored as JSON text; fromJson rebuilds each
                    // HashMap, and whatever it returns for a NULL column is passed into the entity
                    // as is.
                    _tmpTitle = mapConverter.fromJson(_tmp);
                    final HashMap<String, String> _tmpDescription;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                    _tmpDescription = mapConverter.fromJson(_tmp_1);
                    final String _tmpImage;
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                    final int _tmpEnglishLevel;
                    _tmpEnglishLevel = _cursor.getInt(_cursorIndexOfEngLevel);
                    final int _tmpEnglishSubLevel;
                    _tmpEnglishSubLevel = _cursor.getInt(_cursorIndexOfEngSubLevel);
                    final int _tmpStatus;
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    final int _tmpLessonCount;
                    _tmpLessonCount = _cursor.getInt(_cursorIndexOfLessonCount);
                    final boolean _tmpIsPaid;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                    // Any non-zero is_paid value reads as true, matching the 1 or 0 written by the
                    // adapters.
                    _tmpIsPaid = _tmp_2 != 0;
                    _item = new CourseEntity(_tmpCourseId,_tmpTitle,_tmpDescription,_tmpImage,_tmpEnglishLevel,_tmpEnglishSubLevel,_tmpStatus,_tmpOrder,_tmpLessonCount,_tmpIsPaid);
                    _result.add(_item);
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Blocking lookup of one course_with_data_view row by id, combined in code with that course's
     * lessons and with its course progress, lesson progress and exercise progress; returns null
     * when no row has the id.
     */
    @Override
    public CourseWithDataView getCourse(final int courseId) {
        // LIMIT 1 caps the cursor at one row, so the first pass below adds at most one key to each
        // map and the child queries bind at most one value.
        final String _sql = "SELECT * FROM course_with_data_view WHERE id=? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, courseId);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Course columns and the two course progress columns come from the same view row;
            // getColumnIndexOrThrow requires all twelve to be present in the view.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                final int _cursorIndexOfEngLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_level");
                final int _cursorIndexOfEngSubLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_sub_level");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                final int _cursorIndexOfLessonCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_count");
                final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                final int _cursorIndexOfCourseProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_progress_id");
                final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                // Each map goes from a parent key to the list that will receive its children:
                // course id to lessons, course progress id to lesson progress. Creating empty
                // lists first and filling them later lets one batched query per child table serve
                // every row.
                final LongSparseArray<ArrayList<LessonEntity>> _collectionLessons = new LongSparseArray<ArrayList<LessonEntity>>(10);
                final LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>> _collectionLessonsProgress = new LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>>(10);
                // First pass over the cursor only collects keys and builds nothing. A course
                // progress key is added only when course_progress_id is not NULL, so a course
                // without progress leads to no lesson progress query.
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<LessonEntity> _tmpLessonsCollection = _collectionLessons.get(_tmpKey);
                    if (_tmpLessonsCollection == null) {
                        _tmpLessonsCollection = new ArrayList<LessonEntity>();
                        _collectionLessons.put(_tmpKey, _tmpLessonsCollection);
                    }
                    if (!_cursor.isNull(_cursorIndexOfCourseProgressId)) {
                        final long _tmpKey_1;
                        _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseProgressId);
                        ArrayList<LessonProgressWithExerciseProgressProjection> _tmpLessonsProgressCollection = _collectionLessonsProgress.get(_tmpKey_1);
                        if (_tmpLessonsProgressCollection == null) {
                            _tmpLessonsProgressCollection = new ArrayList<LessonProgressWithExerciseProgressProjection>();
                            _collectionLessonsProgress.put(_tmpKey_1, _tmpLessonsProgressCollection);
                        }
                    }
                }
                // Rewinds to before the first row so the cursor can be read again once the child
                // queries have run on the same database.
                _cursor.moveToPosition(-1);
                // Both fill calls run inside the transaction opened above, so children are read
                // from the same state as the view row; they append into the lists already stored
                // in the maps, which are read back below by the same keys.
                fillLessons(_collectionLessons);
                fillLessonsProgress(_collectionLessonsProgress);
                final CourseWithDataView _result;
                // moveToFirst returns false for an empty cursor, which is how an unknown id ends
                // in a null result instead of an exception.
                if(_cursor.moveToFirst()) {
                    final CourseWithLessonsProjection _tmpCourse;
                    // The course part is built when at least one of the ten course columns is
                    // non-null; if all ten are NULL the course is null in the result, while the
                    // progress part is decided separately and may still be set.
                    if(!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfEngLevel) && _cursor.isNull(_cursorIndexOfEngSubLevel) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLessonCount) && _cursor.isNull(_cursorIndexOfIsPaid))) {
                        final CourseEntity _tmpCourse_1;
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfEngLevel) && _cursor.isNull(_cursorIndexOfEngSubLevel) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLessonCount) && _cursor.isNull(_cursorIndexOfIsPaid))) {
                            final int _tmpCourseId;
                            _tmpCourseId = _cursor.getInt(_cursorIndexOfId);
                            final HashMap<String, String> _tmpTitle;
                            final String _tmp;
                            _tmp = _cursor.getString(_cursorIndexOfTitle);
                            _tmpTitle = mapConverter.fromJson(_tmp);
                            final HashMap<String, String> _tmpDescription;
                            final String _tmp_1;
                            _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                            _tmpDescription = mapConverter.fromJson(_tmp_1);
                            final String _tmpImage;
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                            final int _tmpEnglishLevel;
                            _tmpEnglishLevel = _cursor.getInt(_cursorIndexOfEngLevel);
                            final int _tmpEnglishSubLevel;
                            _tmpEnglishSubLevel = _cursor.getInt(_cursorIndexOfEngSubLevel);
                            final int _tmpStatus;
                            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final int _tmpLessonCount;
                            _tmpLessonCount = _cursor.getInt(_cursorIndexOfLessonCount);
                            final boolean _tmpIsPaid;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                            _tmpIsPaid = _tmp_2 != 0;
                            _tmpCourse_1 = new CourseEntity(_tmpCourseId,_tmpTitle,_tmpDescription,_tmpImage,_tmpEnglishLevel,_tmpEnglishSubLevel,_tmpStatus,_tmpOrder,_tmpLessonCount,_tmpIsPaid);
                        }  else  {
                            _tmpCourse_1 = null;
                        }
                        final ArrayList<LessonEntity> _tmpLessons;
                        final long _tmpKey_2;
                        // Looks up the lessons list by the same id used as key in the first pass;
                        // the fallback to a new empty list covers a missing entry, so the
                        // projection never holds a null list.
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                        _tmpLessons = _collectionLessons.get(_tmpKey_2);
                        _tmpCourse = new CourseWithLessonsProjection(_tmpCourse_1,_tmpLessons == null ? new ArrayList<LessonEntity>() : _tmpLessons);
                    }  else  {
                        _tmpCourse = null;
                    }
                    final CourseProgressWithLessonProgressProjection _tmpCourseProgress;
                    // The progress part exists when either course_progress_id or is_selected is
                    // non-null. Example: course_progress_id 7 with is_selected 1 gives
                    // CourseProgressEntity(7, true) paired with the lesson progress list stored
                    // under key 7; both NULL gives a null progress part.
                    if(!(_cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected))) {
                        final CourseProgressEntity _tmpCourseProgress_1;
                        if (! (_cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected))) {
                            final int _tmpCourseProgressId;
                            _tmpCourseProgressId = _cursor.getInt(_cursorIndexOfCourseProgressId);
                            final boolean _tmpIsSelected;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                            _tmpIsSelected = _tmp_3 != 0;
                            _tmpCourseProgress_1 = new CourseProgressEntity(_tmpCourseProgressId,_tmpIsSelected);
                        }  else  {
                            _tmpCourseProgress_1 = null;
                        }
                        final ArrayList<LessonProgressWithExerciseProgressProjection> _tmpLessonsProgress;
                        // The lesson progress list can only be looked up when course_progress_id
                        // is present; otherwise the projection receives an empty list.
                        if (!_cursor.isNull(_cursorIndexOfCourseProgressId)) {
                            final long _tmpKey_3;
                            _tmpKey_3 = _cursor.getLong(_cursorIndexOfCourseProgressId);
                            _tmpLessonsProgress = _collectionLessonsProgress.get(_tmpKey_3);
                        }  else  {
                            _tmpLessonsProgress = null;
                        }
                        _tmpCourseProgress = new CourseProgressWithLessonProgressProjection(_tmpCourseProgress_1,_tmpLessonsProgress == null ? new ArrayList<LessonProgressWithExerciseProgressProjection>() : _tmpLessonsProgress);
                    }  else  {
                        _tmpCourseProgress = null;
                    }
                    // The two parts are independent: a row whose course columns are all NULL but
                    // which has progress yields a view with a null course and a non-null progress.
                    _result = new CourseWithDataView(_tmpCourse,_tmpCourseProgress);
                } else  {
                    _result = null;
                }
                // Commits the read transaction even when the result is null; the inner finally has
                // already closed the cursor and released the query before the outer one ends the
                // transaction.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same row assembly as getCourse, returned as a Flow that runs the query when collected and
     * again whenever Room reports a write to one of the listed tables; it emits null while no row
     * matches the id.
     */
    @Override
    public Flow<CourseWithDataView> observeCourse(final int courseId) {
        final String _sql = "SELECT * FROM course_with_data_view WHERE id=? LIMIT 1";
        // The query object is acquired and bound once, outside the callable, because every re-run
        // of the Flow reuses it; it is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, courseId);
        // This table array decides which writes trigger a new emission: a change recorded on
        // lessons, exercises_progress, lessons_progress or course_with_data_view reruns call()
        // with the same bound id.
        return CoroutinesRoom.createFlow(database, true, new String[] {"lessons","exercises_progress","lessons_progress","course_with_data_view"}, new Callable<CourseWithDataView>() {
            @Override
            public CourseWithDataView call() throws Exception {
                // The explicit transaction wraps the view query and all child queries, so each
                // emission reflects one database state rather than rows read between two writes.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        final int _cursorIndexOfEngLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_level");
                        final int _cursorIndexOfEngSubLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_sub_level");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfLessonCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_count");
                        final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                        final int _cursorIndexOfCourseProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_progress_id");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                        // Maps are created fresh on every run, so lists from an earlier emission
                        // are never reused or appended to a second time.
                        final LongSparseArray<ArrayList<LessonEntity>> _collectionLessons = new LongSparseArray<ArrayList<LessonEntity>>(10);
                        final LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>> _collectionLessonsProgress = new LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>>(10);
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<LessonEntity> _tmpLessonsCollection = _collectionLessons.get(_tmpKey);
                            if (_tmpLessonsCollection == null) {
                                _tmpLessonsCollection = new ArrayList<LessonEntity>();
                                _collectionLessons.put(_tmpKey, _tmpLessonsCollection);
                            }
                            if (!_cursor.isNull(_cursorIndexOfCourseProgressId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseProgressId);
                                ArrayList<LessonProgressWithExerciseProgressProjection> _tmpLessonsProgressCollection = _collectionLessonsProgress.get(_tmpKey_1);
                                if (_tmpLessonsProgressCollection == null) {
                                    _tmpLessonsProgressCollection = new ArrayList<LessonProgressWithExerciseProgressProjection>();
                                    _collectionLessonsProgress.put(_tmpKey_1, _tmpLessonsProgressCollection);
                                }
                            }
                        }
                        // Rewind before the child fills, as in getCourse, so the single row can be
                        // read again when the result is built.
                        _cursor.moveToPosition(-1);
                        fillLessons(_collectionLessons);
                        fillLessonsProgress(_collectionLessonsProgress);
                        final CourseWithDataView _result;
                        // Result assembly matches getCourse: the course part appears when any
                        // course column is non-null, the progress part when course_progress_id or
                        // is_selected is non-null, and an empty cursor emits null.
                        if(_cursor.moveToFirst()) {
                            final CourseWithLessonsProjection _tmpCourse;
                            if(!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfEngLevel) && _cursor.isNull(_cursorIndexOfEngSubLevel) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLessonCount) && _cursor.isNull(_cursorIndexOfIsPaid))) {
                                final CourseEntity _tmpCourse_1;
                                if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfEngLevel) && _cursor.isNull(_cursorIndexOfEngSubLevel) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLessonCount) && _cursor.isNull(_cursorIndexOfIsPaid))) {
                                    final int _tmpCourseId;
                                    _tmpCourseId = _cursor.getInt(_cursorIndexOfId);
                                    final HashMap<String, String> _tmpTitle;
                                    final String _tmp;
                                    _tmp = _cursor.getString(_cursorIndexOfTitle);
                                    _tmpTitle = mapConverter.fromJson(_tmp);
                                    final HashMap<String, String> _tmpDescription;
                                    final String _tmp_1;
                                    _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                                    _tmpDescription = mapConverter.fromJson(_tmp_1);
                                    final String _tmpImage;
                                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                    final int _tmpEnglishLevel;
                                    _tmpEnglishLevel = _cursor.getInt(_cursorIndexOfEngLevel);
                                    final int _tmpEnglishSubLevel;
                                    _tmpEnglishSubLevel = _cursor.getInt(_cursorIndexOfEngSubLevel);
                                    final int _tmpStatus;
                                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                    final int _tmpOrder;
                                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                    final int _tmpLessonCount;
                                    _tmpLessonCount = _cursor.getInt(_cursorIndexOfLessonCount);
                                    final boolean _tmpIsPaid;
                                    final int _tmp_2;
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                                    _tmpIsPaid = _tmp_2 != 0;
                                    _tmpCourse_1 = new CourseEntity(_tmpCourseId,_tmpTitle,_tmpDescription,_tmpImage,_tmpEnglishLevel,_tmpEnglishSubLevel,_tmpStatus,_tmpOrder,_tmpLessonCount,_tmpIsPaid);
                                }  else  {
                                    _tmpCourse_1 = null;
                                }
                                final ArrayList<LessonEntity> _tmpLessons;
                                final long _tmpKey_2;
                                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                                _tmpLessons = _collectionLessons.get(_tmpKey_2);
                                _tmpCourse = new CourseWithLessonsProjection(_tmpCourse_1,_tmpLessons == null ? new ArrayList<LessonEntity>() : _tmpLessons);
                            }  else  {
                                _tmpCourse = null;
                            }
                            final CourseProgressWithLessonProgressProjection _tmpCourseProgress;
                            if(!(_cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected))) {
                                final CourseProgressEntity _tmpCourseProgress_1;
                                if (! (_cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected))) {
                                    final int _tmpCourseProgressId;
                                    _tmpCourseProgressId = _cursor.getInt(_cursorIndexOfCourseProgressId);
                                    final boolean _tmpIsSelected;
                                    final int _tmp_3;
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                                    _tmpIsSelected = _tmp_3 != 0;
                                    _tmpCourseProgress_1 = new CourseProgressEntity(_tmpCourseProgressId,_tmpIsSelected);
                                }  else  {
                                    _tmpCourseProgress_1 = null;
                                }
                                final ArrayList<LessonProgressWithExerciseProgressProjection> _tmpLessonsProgress;
                                if (!_cursor.isNull(_cursorIndexOfCourseProgressId)) {
                                    final long _tmpKey_3;
                                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfCourseProgressId);
                                    _tmpLessonsProgress = _collectionLessonsProgress.get(_tmpKey_3);
                                }  else  {
                                    _tmpLessonsProgress = null;
                                }
                                _tmpCourseProgress = new CourseProgressWithLessonProgressProjection(_tmpCourseProgress_1,_tmpLessonsProgress == null ? new ArrayList<LessonProgressWithExerciseProgressProjection>() : _tmpLessonsProgress);
                            }  else  {
                                _tmpCourseProgress = null;
                            }
                            _result = new CourseWithDataView(_tmpCourse,_tmpCourseProgress);
                        } else  {
                            _result = null;
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed per run; the query object must stay alive for
                        // later emissions of the same Flow.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // Releases the shared query object when the callable is garbage-collected, that is
            // once nothing refers to the Flow and its callable any more, not after each emission.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Flow over every row of course_with_data_view, each assembled as in observeCourse; a write to
     * a listed table produces a whole new list, and an empty view produces an empty list.
     */
    @Override
    public Flow<List<CourseWithDataView>> observeCourses() {
        final String _sql = "SELECT * FROM course_with_data_view";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, true, new String[] {"lessons","exercises_progress","lessons_progress","course_with_data_view"}, new Callable<List<CourseWithDataView>>() {
            @Override
            public List<CourseWithDataView> call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                        final int _cursorIndexOfEngLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_level");
                        final int _cursorIndexOfEngSubLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_sub_level");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                        final int _cursorIndexOfLessonCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_count");
                        final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
                        final int _cursorIndexOfCourseProgressId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_progress_id");
                        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
                        // With many rows, each map holds one entry per distinct course id or
                        // course progress id, so each child table is still queried once, or in
                        // chunks of 999 keys, for the whole list.
                        final LongSparseArray<ArrayList<LessonEntity>> _collectionLessons = new LongSparseArray<ArrayList<LessonEntity>>(10);
                        final LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>> _collectionLessonsProgress = new LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>>(10);
                        // Duplicate ids across rows reuse the same list, so two rows with course
                        // id 3 share one lessons list rather than creating two and leaving one
                        // unfilled.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfId);
                            ArrayList<LessonEntity> _tmpLessonsCollection = _collectionLessons.get(_tmpKey);
                            if (_tmpLessonsCollection == null) {
                                _tmpLessonsCollection = new ArrayList<LessonEntity>();
                                _collectionLessons.put(_tmpKey, _tmpLessonsCollection);
                            }
                            if (!_cursor.isNull(_cursorIndexOfCourseProgressId)) {
                                final long _tmpKey_1;
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfCourseProgressId);
                                ArrayList<LessonProgressWithExerciseProgressProjection> _tmpLessonsProgressCollection = _collectionLessonsProgress.get(_tmpKey_1);
                                if (_tmpLessonsProgressCollection == null) {
                                    _tmpLessonsProgressCollection = new ArrayList<LessonProgressWithExerciseProgressProjection>();
                                    _collectionLessonsProgress.put(_tmpKey_1, _tmpLessonsProgressCollection);
                                }
                            }
                        }
                        // Needed here because the second pass uses moveToNext, which would find no
                        // rows if the cursor were left after the last one.
                        _cursor.moveToPosition(-1);
                        fillLessons(_collectionLessons);
                        fillLessonsProgress(_collectionLessonsProgress);
                        // Capacity is the row count; items are added in the cursor's row order,
                        // one per row.
                        final List<CourseWithDataView> _result = new ArrayList<CourseWithDataView>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final CourseWithDataView _item;
                            final CourseWithLessonsProjection _tmpCourse;
                            if(!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfEngLevel) && _cursor.isNull(_cursorIndexOfEngSubLevel) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLessonCount) && _cursor.isNull(_cursorIndexOfIsPaid))) {
                                final CourseEntity _tmpCourse_1;
                                if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfEngLevel) && _cursor.isNull(_cursorIndexOfEngSubLevel) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfLessonCount) && _cursor.isNull(_cursorIndexOfIsPaid))) {
                                    final int _tmpCourseId;
                                    _tmpCourseId = _cursor.getInt(_cursorIndexOfId);
                                    final HashMap<String, String> _tmpTitle;
                                    final String _tmp;
                                    _tmp = _cursor.getString(_cursorIndexOfTitle);
                                    _tmpTitle = mapConverter.fromJson(_tmp);
                                    final HashMap<String, String> _tmpDescription;
                                    final String _tmp_1;
                                    _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                                    _tmpDescription = mapConverter.fromJson(_tmp_1);
                                    final String _tmpImage;
                                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                                    final int _tmpEnglishLevel;
                                    _tmpEnglishLevel = _cursor.getInt(_cursorIndexOfEngLevel);
                                    final int _tmpEnglishSubLevel;
                                    _tmpEnglishSubLevel = _cursor.getInt(_cursorIndexOfEngSubLevel);
                                    final int _tmpStatus;
                                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                                    final int _tmpOrder;
                                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                    final int _tmpLessonCount;
                                    _tmpLessonCount = _cursor.getInt(_cursorIndexOfLessonCount);
                                    final boolean _tmpIsPaid;
                                    final int _tmp_2;
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
                                    _tmpIsPaid = _tmp_2 != 0;
                                    _tmpCourse_1 = new CourseEntity(_tmpCourseId,_tmpTitle,_tmpDescription,_tmpImage,_tmpEnglishLevel,_tmpEnglishSubLevel,_tmpStatus,_tmpOrder,_tmpLessonCount,_tmpIsPaid);
                                }  else  {
                                    _tmpCourse_1 = null;
                                }
                                final ArrayList<LessonEntity> _tmpLessons;
                                final long _tmpKey_2;
                                _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                                _tmpLessons = _collectionLessons.get(_tmpKey_2);
                                _tmpCourse = new CourseWithLessonsProjection(_tmpCourse_1,_tmpLessons == null ? new ArrayList<LessonEntity>() : _tmpLessons);
                            }  else  {
                                _tmpCourse = null;
                            }
                            final CourseProgressWithLessonProgressProjection _tmpCourseProgress;
                            if(!(_cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected))) {
                                final CourseProgressEntity _tmpCourseProgress_1;
                                if (! (_cursor.isNull(_cursorIndexOfCourseProgressId) && _cursor.isNull(_cursorIndexOfIsSelected))) {
                                    final int _tmpCourseProgressId;
                                    _tmpCourseProgressId = _cursor.getInt(_cursorIndexOfCourseProgressId);
                                    final boolean _tmpIsSelected;
                                    final int _tmp_3;
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
                                    _tmpIsSelected = _tmp_3 != 0;
                                    _tmpCourseProgress_1 = new CourseProgressEntity(_tmpCourseProgressId,_tmpIsSelected);
                                }  else  {
                                    _tmpCourseProgress_1 = null;
                                }
                                final ArrayList<LessonProgressWithExerciseProgressProjection> _tmpLessonsProgress;
                                if (!_cursor.isNull(_cursorIndexOfCourseProgressId)) {
                                    final long _tmpKey_3;
                                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfCourseProgressId);
                                    _tmpLessonsProgress = _collectionLessonsProgress.get(_tmpKey_3);
                                }  else  {
                                    _tmpLessonsProgress = null;
                                }
                                _tmpCourseProgress = new CourseProgressWithLessonProgressProjection(_tmpCourseProgress_1,_tmpLessonsProgress == null ? new ArrayList<LessonProgressWithExerciseProgressProjection>() : _tmpLessonsProgress);
                            }  else  {
                                _tmpCourseProgress = null;
                            }
                            // Each row yields exactly one CourseWithDataView, so the output has as
                            // many items as the cursor has rows, including rows whose course and
                            // progress parts are both null.
                            _item = new CourseWithDataView(_tmpCourse,_tmpCourseProgress);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Appends exercise progress rows to the lists in _map, keyed by lesson_progress_id; the method
     * returns nothing, its output being those lists, and keys with no matching rows keep an empty
     * list.
     */
    public final void fillExercisesProgress(final LongSparseArray<ArrayList<ExerciseProgressEntity>> _map) {
        // An empty map needs no query, so it returns before any SQL is built.
        if (_map.isEmpty()) {
            return;
        }
        // SQLite limits bound variables, so large key sets are queried in chunks of 999
        if (_map.size() > 999) {
            // Splits the keys into consecutive chunks of 999 and recurses on each. Chunk maps hold
            // the same list objects as _map, so filling a chunk fills _map. Example: 2,500 keys
            // give calls with 999, 999 and 502 keys, the last sent by the check after the loop.
            LongSparseArray<ArrayList<ExerciseProgressEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseProgressEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillExercisesProgress(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<ExerciseProgressEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the final partial chunk; when the key count is an exact multiple of 999,
            // _tmpIndex is back to 0 and nothing is left to send.
            if (_tmpIndex > 0) {
                fillExercisesProgress(_tmpInnerMap);
            }
            return;
        }
        // One placeholder per key: three keys build "... WHERE `lesson_progress_id` IN (?,?,?)",
        // and this path is reached only with 999 keys or fewer.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`lesson_progress_id`,`section_id`,`is_passed`,`screen_type`,`exercise_status` FROM `exercises_progress` WHERE `lesson_progress_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The key count is the only argument count, since the query has no other parameters;
        // acquire sizes the bind slots from it.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // keyAt walks the keys in ascending order, as LongSparseArray keeps them sorted, so bind
        // order does not depend on the order keys were added.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Opens no transaction of its own; the read transaction of the calling method covers this
        // query.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // If the result has no lesson_progress_id column, rows cannot be matched to keys, so
            // the method returns with every list unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lesson_progress_id");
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
                // Rows whose key is not in this map are skipped; otherwise a new entity is
                // appended, so calling twice with the same map would add every row twice.
                final ArrayList<ExerciseProgressEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ExerciseProgressEntity _item_1;
                    final int _tmpId;
                    // getColumnIndex returns -1 for a missing column; each field then falls back
                    // to 0 or false instead of failing the whole read.
                    if (_cursorIndexOfId == -1) {
                        _tmpId = 0;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    final int _tmpLessonProgressId;
                    if (_cursorIndexOfLessonProgressId == -1) {
                        _tmpLessonProgressId = 0;
                    } else {
                        _tmpLessonProgressId = _cursor.getInt(_cursorIndexOfLessonProgressId);
                    }
                    final int _tmpSectionId;
                    if (_cursorIndexOfSectionId == -1) {
                        _tmpSectionId = 0;
                    } else {
                        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                    }
                    final boolean _tmpIsPassed;
                    if (_cursorIndexOfIsPassed == -1) {
                        _tmpIsPassed = false;
                    } else {
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPassed);
                        // Non-zero is_passed reads as true, the same 1/0 rule used for every
                        // boolean column here.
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
                    _item_1 = new ExerciseProgressEntity(_tmpId,_tmpLessonProgressId,_tmpSectionId,_tmpIsPassed,_tmpScreenType,_tmpExerciseStatus);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends lessons to the lists in _map keyed by course_id, with the same empty check and
     * 999-key chunking as fillExercisesProgress; courses without lessons keep an empty list.
     */
    public final void fillLessons(final LongSparseArray<ArrayList<LessonEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Chunking as in fillExercisesProgress: 1,000 course ids give one recursive call with 999
        // keys and one with the single remaining key.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<LessonEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<LessonEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillLessons(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<LessonEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fillLessons(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Names the eleven lesson columns explicitly; rows reach each list in the order the cursor
        // returns them, as the query sets no ORDER BY.
        _stringBuilder.append("SELECT `id`,`course_id`,`title`,`description`,`summary`,`card_image`,`preview_image`,`background_color`,`status`,`order`,`is_paid` FROM `lessons` WHERE `course_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Runs inside the read transaction opened by getCourse, observeCourse or observeCourses,
        // which are the callers shown.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // Without a course_id column, no row can be routed to a course, so the method returns
            // with all lists unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "course_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndex(_cursor, "course_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_cursor, "summary");
            final int _cursorIndexOfCardImage = CursorUtil.getColumnIndex(_cursor, "card_image");
            final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndex(_cursor, "preview_image");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndex(_cursor, "background_color");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndex(_cursor, "is_paid");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<LessonEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final LessonEntity _item_1;
                    final int _tmpId;
                    if (_cursorIndexOfId == -1) {
                        _tmpId = 0;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    final int _tmpCourseId;
                    if (_cursorIndexOfCourseId == -1) {
                        _tmpCourseId = 0;
                    } else {
                        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
                    }
                    // Title and description go through mapConverter and summary through
                    // listConverter into lesson sections; a missing column gives null for these
                    // object fields, while the int and boolean fields fall back to 0 and false.
                    final HashMap<String, String> _tmpTitle;
                    if (_cursorIndexOfTitle == -1) {
                        _tmpTitle = null;
                    } else {
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTitle);
                        _tmpTitle = mapConverter.fromJson(_tmp);
                    }
                    final HashMap<String, String> _tmpDescription;
                    if (_cursorIndexOfDescription == -1) {
                        _tmpDescription = null;
                    } else {
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
                        _tmpDescription = mapConverter.fromJson(_tmp_1);
                    }
                    final List<LessonSectionEntity> _tmpSummary;
                    if (_cursorIndexOfSummary == -1) {
                        _tmpSummary = null;
                    } else {
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfSummary);
                        _tmpSummary = listConverter.fromJson(_tmp_2);
                    }
                    final String _tmpCardImage;
                    if (_cursorIndexOfCardImage == -1) {
                        _tmpCardImage = null;
                    } else {
                        _tmpCardImage = _cursor.getString(_cursorIndexOfCardImage);
                    }
                    final String _tmpPreviewImage;
                    if (_cursorIndexOfPreviewImage == -1) {
                        _tmpPreviewImage = null;
                    } else {
                        _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
                    }
                    final String _tmpBackgroundColor;
                    if (_cursorIndexOfBackgroundColor == -1) {
                        _tmpBackgroundColor = null;
                    } else {
                        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
                    }
                    final int _tmpStatus;
                    if (_cursorIndexOfStatus == -1) {
                        _tmpStatus = 0;
                    } else {
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                    }
                    final int _tmpOrder;
                    if (_cursorIndexOfOrder == -1) {
                        _tmpOrder = 0;
                    } else {
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    }
                    final boolean _tmpIsPaid;
                    if (_cursorIndexOfIsPaid == -1) {
                        _tmpIsPaid = false;
                    } else {
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaid);
                        // Non-zero is_paid reads as true.
                        _tmpIsPaid = _tmp_3 != 0;
                    }
                    _item_1 = new LessonEntity(_tmpId,_tmpCourseId,_tmpTitle,_tmpDescription,_tmpSummary,_tmpCardImage,_tmpPreviewImage,_tmpBackgroundColor,_tmpStatus,_tmpOrder,_tmpIsPaid);
                    // Appends to the list shared with the caller's map, which is how the lessons
                    // reach the CourseWithLessonsProjection built in the caller's second pass.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends lesson progress projections to the lists in _map keyed by course_progress_id, giving
     * each its exercise progress by running the same two-pass pattern one level down with
     * fillExercisesProgress.
     */
    public final void fillLessonsProgress(final LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Same chunking as the other fill methods; each chunk also runs its own nested exercise
        // progress lookup for the lessons it finds.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>> _tmpInnerMap = new LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillLessonsProgress(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<LessonProgressWithExerciseProgressProjection>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fillLessonsProgress(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        // Three keys build "... WHERE `course_progress_id` IN (?,?,?)"; lesson_progress_id is each
        // returned row's own id and the key for the nested exercise lookup.
        _stringBuilder.append("SELECT `lesson_progress_id`,`course_progress_id`,`is_selected`,`is_completed`,`is_synced`,`lesson_status` FROM `lessons_progress` WHERE `course_progress_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // A missing course_progress_id column means no row can be matched, so the method
            // returns before any nested query.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "course_progress_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfLessonProgressId = CursorUtil.getColumnIndex(_cursor, "lesson_progress_id");
            final int _cursorIndexOfCourseProgressId = CursorUtil.getColumnIndex(_cursor, "course_progress_id");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndex(_cursor, "is_selected");
            final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndex(_cursor, "is_completed");
            final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(_cursor, "is_synced");
            final int _cursorIndexOfLessonStatus = CursorUtil.getColumnIndex(_cursor, "lesson_status");
            // Maps lesson_progress_id to its exercise list; fillExercisesProgress fills these
            // lists before any projection is built.
            final LongSparseArray<ArrayList<ExerciseProgressEntity>> _collectionExercisesProgress = new LongSparseArray<ArrayList<ExerciseProgressEntity>>(10);
            // First pass: one empty list per distinct lesson_progress_id, reading nothing else
            // from the row.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfLessonProgressId);
                ArrayList<ExerciseProgressEntity> _tmpExercisesProgressCollection = _collectionExercisesProgress.get(_tmpKey);
                if (_tmpExercisesProgressCollection == null) {
                    _tmpExercisesProgressCollection = new ArrayList<ExerciseProgressEntity>();
                    _collectionExercisesProgress.put(_tmpKey, _tmpExercisesProgressCollection);
                }
            }
            // Rewinds so the second pass can build projections from the same rows after the nested
            // query has run.
            _cursor.moveToPosition(-1);
            // Fills all exercise lists in one batched query, or in 999-key chunks, before any
            // projection is created, so each projection receives a complete list.
            fillExercisesProgress(_collectionExercisesProgress);
            while (_cursor.moveToNext()) {
                // Rows with NULL course_progress_id belong to no key and are skipped, as are rows
                // whose key is not in _map.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<LessonProgressWithExerciseProgressProjection> _tmpRelation = _map.get(_tmpKey_1);
                    if (_tmpRelation != null) {
                        final LessonProgressWithExerciseProgressProjection _item_1;
                        final LessonProgressEntity _tmpLesson;
                        // A LessonProgressEntity is created when at least one present column is
                        // non-null; a row with all six values NULL gives a projection whose lesson
                        // is null. The entity's id comes from lesson_progress_id.
                        if ((_cursorIndexOfLessonProgressId != -1 && !_cursor.isNull(_cursorIndexOfLessonProgressId)) || (_cursorIndexOfCourseProgressId != -1 && !_cursor.isNull(_cursorIndexOfCourseProgressId)) || (_cursorIndexOfIsSelected != -1 && !_cursor.isNull(_cursorIndexOfIsSelected)) || (_cursorIndexOfIsCompleted != -1 && !_cursor.isNull(_cursorIndexOfIsCompleted)) || (_cursorIndexOfIsSynced != -1 && !_cursor.isNull(_cursorIndexOfIsSynced)) || (_cursorIndexOfLessonStatus != -1 && !_cursor.isNull(_cursorIndexOfLessonStatus))) {
                            final int _tmpId;
                            if (_cursorIndexOfLessonProgressId == -1) {
                                _tmpId = 0;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfLessonProgressId);
                            }
                            final int _tmpCourseProgressId;
                            if (_cursorIndexOfCourseProgressId == -1) {
                                _tmpCourseProgressId = 0;
                            } else {
                                _tmpCourseProgressId = _cursor.getInt(_cursorIndexOfCourseProgressId);
                            }
                            final boolean _tmpIsSelected;
                            if (_cursorIndexOfIsSelected == -1) {
                                _tmpIsSelected = false;
                            } else {
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                                _tmpIsSelected = _tmp != 0;
                            }
                            final boolean _tmpIsCompleted;
                            if (_cursorIndexOfIsCompleted == -1) {
                                _tmpIsCompleted = false;
                            } else {
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
                                _tmpIsCompleted = _tmp_1 != 0;
                            }
                            final boolean _tmpIsSynced;
                            if (_cursorIndexOfIsSynced == -1) {
                                _tmpIsSynced = false;
                            } else {
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
                                _tmpIsSynced = _tmp_2 != 0;
                            }
                            final int _tmpLessonStatus;
                            if (_cursorIndexOfLessonStatus == -1) {
                                _tmpLessonStatus = 0;
                            } else {
                                _tmpLessonStatus = _cursor.getInt(_cursorIndexOfLessonStatus);
                            }
                            _tmpLesson = new LessonProgressEntity(_tmpId,_tmpCourseProgressId,_tmpIsSelected,_tmpIsCompleted,_tmpIsSynced,_tmpLessonStatus);
                        }  else  {
                            _tmpLesson = null;
                        }
                        final ArrayList<ExerciseProgressEntity> _tmpExercises;
                        final long _tmpKey_2;
                        // Example: a row with lesson_progress_id 12 gets the list stored under 12
                        // in the exercise map, empty if no exercise rows matched; the null
                        // fallback covers a key that was never added.
                        _tmpKey_2 = _cursor.getLong(_cursorIndexOfLessonProgressId);
                        _tmpExercises = _collectionExercisesProgress.get(_tmpKey_2);
                        _item_1 = new LessonProgressWithExerciseProgressProjection(_tmpLesson,_tmpExercises == null ? new ArrayList<ExerciseProgressEntity>() : _tmpExercises);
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
    public Object insertAll(final java.util.List<? extends CourseEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                // Opens the transaction inside the callable; setTransactionSuccessful runs only
                // after every insert returns, so an exception on any row makes endTransaction roll
                // back the earlier rows of this call.
                database.beginTransaction();
                try {
                    // insertAndReturnIdsList binds each entity with the insertion adapter in list
                    // order and collects the result of each insert into a new list of the same
                    // length.
                    final java.util.List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
