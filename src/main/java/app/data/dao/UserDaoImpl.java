/*
 * Maps UserProfileEntity to the users table's 21 columns and back, using two statement adapters
 * for writes and a cursor-to-entity mapping written out in both observeAll and getLatest.
 * Suspending writes go through CoroutinesRoom.execute, either with the InsertUserCallable and
 * UpdateUserCallable helpers, which reach back into this object's database and adapter fields, or
 * with an inline callable in insertAll. replaceUser wraps the blocking delete in prepare and the
 * superclass's insertOrUpdate in one transaction. observeAll and observeDates return Flows that
 * re-run their query whenever Room reports the users table changed. getLatest, getLatestDate,
 * hasData and count are blocking one-shot queries. Every single-row query uses LIMIT 1 without
 * ORDER BY, so with several rows the one returned is left to SQLite.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Duration;

import android.database.Cursor;

import app.content.model.GoalLevel;
import app.content.model.LearningGoalsGrades;
import app.data.converter.DateTimeConverter;
import app.data.converter.GradeConverter;
import app.data.converter.IntListConverter;
import app.data.converter.ValueListConverter;
import app.data.entity.UserProfileEntity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDaoImpl extends RecordDao {
  /**
   * Used for both Duration fields, lesson_duration and lesson_time, mapping each to a nullable
   * Long column value and back.
   */
  public final DateTimeConverter timestampConverter = new DateTimeConverter();

  /**
   * Turns the List<DayOfWeek> of lesson weekdays into one string column with joinValues, and back
   * with splitValues.
   */
  public final ValueListConverter weekdayListConverter = new ValueListConverter();

  /**
   * Maps the Integer tags list to a single string column and back; the binders have no null branch
   * for its string.
   */
  public final IntListConverter tagsConverter = new IntListConverter();

  /**
   * Maps each GoalLevel of the embedded LearningGoalsGrades to a nullable Integer column and back.
   */
  public final GradeConverter goalLevelConverter = new GradeConverter();

  /**
   * Every adapter, query and transaction in this class is bound to this database; the two callable
   * classes also read it directly.
   */
  public final RoomDatabase database;

  /**
   * Compiled once and reused for each insert; used by InsertUserCallable and insertAll.
   */
  public final EntityInsertionAdapter<UserProfileEntity> insertionAdapter;

  /**
   * Compiled UPDATE keyed on id, driven by UpdateUserCallable.
   */
  public final EntityDeletionOrUpdateAdapter<UserProfileEntity> updateAdapter;

  /**
   * Reusable DELETE of all rows, acquired and released only by prepare.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public UserDaoImpl(RoomDatabase database) {
    this.database = database;
    // Placeholders 1 to 21 follow the column order of the query below, and bind must keep exactly
    // that order; the update adapter repeats the same mapping.
    this.insertionAdapter = new EntityInsertionAdapter<UserProfileEntity>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row that conflicts with an existing one is left as it is, rather than
        // replaced or raising an error.
        return "INSERT OR IGNORE INTO `users` (`id`,`name`,`email`,`is_email_confirmed`,`is_paid`,`is_trial`,`native_language`,`motivation`,`language_level`,`lesson_duration`,`lesson_weekdays`,`lesson_time`,`target_language`,`vocab_daily_goal`,`tags`,`recommended_book`,`is_synced`,`goalWriting`,`goalReading`,`goalSpeaking`,`goalListening`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserProfileEntity entity) {
        // id is a primitive bound as a long, so it is never NULL; inserting an id that already
        // exists is ignored.
        statement.bindLong(1, entity.id);
        // Nullable strings get an explicit bindNull, because bindString needs a non-null value.
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.email == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.email);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn
        // these back with != 0.
        _tmp = entity.isEmailConfirmed ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isPaid ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isTrial ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        if (entity.nativeLanguage == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.nativeLanguage);
        }
        if (entity.motivation == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.motivation);
        }
        if (entity.languageLevel == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.languageLevel);
        }
        // A null Long from the converter becomes SQL NULL, and a non-null one is stored as an
        // integer; lesson_time at index 12 uses the same converter.
        final Long _tmp_3 = timestampConverter.fromDateTime(entity.lessonDuration);
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        // All weekdays go into one string column; a null result from joinValues is stored as NULL.
        final String _tmp_4 = weekdayListConverter.joinValues(entity.lessonWeekdays);
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final Long _tmp_5 = timestampConverter.fromDateTime(entity.lessonTime);
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_5);
        }
        if (entity.targetLanguage == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.targetLanguage);
        }
        // Primitive int, so it is always bound; a goal of zero is stored as 0, not NULL.
        statement.bindLong(14, entity.vocabDailyGoal);
        // Unlike the other converted columns, there is no null branch here, so fromIntList must
        // return a non-null string for binding to succeed.
        final String _tmp_6 = tagsConverter.fromIntList(entity.tags);
        statement.bindString(15, _tmp_6);
        if (entity.recommendedBook == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.recommendedBook);
        }
        final int _tmp_7;
        _tmp_7 = entity.isSynced ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        // The four goal columns come from the embedded LearningGoalsGrades. A null object writes
        // NULL to all four, and any grade that the converter maps to null also writes NULL.
        final LearningGoalsGrades _tmp_8 = entity.goalsGrades;
        if (_tmp_8 != null) {
          final Integer _tmp_9 = goalLevelConverter.fromGrade(_tmp_8.goalWriting);
          if (_tmp_9 == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmp_9);
          }
          final Integer _tmp_10 = goalLevelConverter.fromGrade(_tmp_8.goalReading);
          if (_tmp_10 == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmp_10);
          }
          final Integer _tmp_11 = goalLevelConverter.fromGrade(_tmp_8.goalSpeaking);
          if (_tmp_11 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_11);
          }
          final Integer _tmp_12 = goalLevelConverter.fromGrade(_tmp_8.goalListening);
          if (_tmp_12 == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmp_12);
          }
        } else {
          // The readers treat four NULL goal columns as a null goalsGrades, so a null object reads
          // back as null.
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
      }
    };
    new AtomicBoolean(false);
    // Binds the same 21 values as the insert adapter, in the same order, plus the id again at
    // position 22 for the WHERE clause; a change to one binder must also be made in the other.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserProfileEntity>(database) {
      @Override
      public String createQuery() {
        // SET also rewrites id with the value it already matched on. OR ABORT makes a constraint
        // failure throw and undo this statement, and the callable's transaction then ends without
        // being marked successful.
        return "UPDATE OR ABORT `users` SET `id` = ?,`name` = ?,`email` = ?,`is_email_confirmed` = ?,`is_paid` = ?,`is_trial` = ?,`native_language` = ?,`motivation` = ?,`language_level` = ?,`lesson_duration` = ?,`lesson_weekdays` = ?,`lesson_time` = ?,`target_language` = ?,`vocab_daily_goal` = ?,`tags` = ?,`recommended_book` = ?,`is_synced` = ?,`goalWriting` = ?,`goalReading` = ?,`goalSpeaking` = ?,`goalListening` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserProfileEntity entity) {
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.email == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.email);
        }
        final int _tmp;
        _tmp = entity.isEmailConfirmed ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isPaid ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isTrial ? 1 : 0;
        statement.bindLong(6, _tmp_2);
        if (entity.nativeLanguage == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.nativeLanguage);
        }
        if (entity.motivation == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.motivation);
        }
        if (entity.languageLevel == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.languageLevel);
        }
        final Long _tmp_3 = timestampConverter.fromDateTime(entity.lessonDuration);
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        final String _tmp_4 = weekdayListConverter.joinValues(entity.lessonWeekdays);
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final Long _tmp_5 = timestampConverter.fromDateTime(entity.lessonTime);
        if (_tmp_5 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_5);
        }
        if (entity.targetLanguage == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.targetLanguage);
        }
        statement.bindLong(14, entity.vocabDailyGoal);
        final String _tmp_6 = tagsConverter.fromIntList(entity.tags);
        statement.bindString(15, _tmp_6);
        if (entity.recommendedBook == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.recommendedBook);
        }
        final int _tmp_7;
        _tmp_7 = entity.isSynced ? 1 : 0;
        statement.bindLong(17, _tmp_7);
        final LearningGoalsGrades _tmp_8 = entity.goalsGrades;
        if (_tmp_8 != null) {
          final Integer _tmp_9 = goalLevelConverter.fromGrade(_tmp_8.goalWriting);
          if (_tmp_9 == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmp_9);
          }
          final Integer _tmp_10 = goalLevelConverter.fromGrade(_tmp_8.goalReading);
          if (_tmp_10 == null) {
            statement.bindNull(19);
          } else {
            statement.bindLong(19, _tmp_10);
          }
          final Integer _tmp_11 = goalLevelConverter.fromGrade(_tmp_8.goalSpeaking);
          if (_tmp_11 == null) {
            statement.bindNull(20);
          } else {
            statement.bindLong(20, _tmp_11);
          }
          final Integer _tmp_12 = goalLevelConverter.fromGrade(_tmp_8.goalListening);
          if (_tmp_12 == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmp_12);
          }
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        // Both position 1 and position 22 take entity.id, so this adapter can never move a row to
        // a different id.
        statement.bindLong(22, entity.id);
      }
    };
    // Compiles the query once and hands the same statement out between each acquire and release.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of users is removed.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * Returns the new row id, or Room's suspension marker while waiting. true makes Room run
   * InsertUserCallable on its transaction dispatcher.
   */
  @Override
  public Object insert(UserProfileEntity o, Continuation<? super Long> continuation) {
    final UserProfileEntity user = (UserProfileEntity) o;
    return CoroutinesRoom.execute(database, true, new InsertUserCallable(this, user), continuation);
  }

  @Override
  public Object update(UserProfileEntity o, Continuation<? super Unit> continuation) {
    final UserProfileEntity user = (UserProfileEntity) o;
    return CoroutinesRoom.execute(database, true, new UpdateUserCallable(this, user), continuation);
  }

  // Deletes every row of the users table.
  @Override
  public void prepare() {
    // Throws if this blocking call comes from a coroutine that belongs to a suspending transaction
    // but is not on that transaction's thread; replaceUser calls it from inside the transaction
    // block.
    database.assertNotSuspendingTransaction();
    // Borrows the shared compiled DELETE; the finally block returns it after the transaction ends.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    // Nests inside an outer transaction when one is open, as in replaceUser, so the delete commits
    // or rolls back with that transaction.
    database.beginTransaction();
    try {
      // The count of deleted rows is not used; an empty table is not an error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Runs even when the delete throws, so the shared statement is always returned for reuse.
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Emits one UserProfileEntity, not a list: the row SQLite returns first, or null for an empty
   * table. The query runs again after each change to users.
   */
  @Override
  public Flow<UserProfileEntity> observeAll() {
    // Without ORDER BY, which row comes back from a table with several rows is left to SQLite.
    final String _sql = "SELECT * FROM users LIMIT 1";
    // Acquired once per Flow and reused for every re-query; it is released in finalize below, not
    // after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction. The table array lists the tables whose
    // invalidation triggers a fresh emission.
    return CoroutinesRoom.createFlow(database, false, new String[] {"users"}, new Callable<UserProfileEntity>() {
      @Override
      public UserProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are looked up by name on each run, before any row is read; a column
          // missing from the result makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfIsEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_confirmed");
          final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
          final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trial");
          final int _cursorIndexOfNativeLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "native_language");
          final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
          final int _cursorIndexOfLanguageLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "language_level");
          final int _cursorIndexOfLessonDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_duration");
          final int _cursorIndexOfLessonWeekdays = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_weekdays");
          final int _cursorIndexOfLessonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_time");
          final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
          final int _cursorIndexOfVocabDailyGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "vocab_daily_goal");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfRecommendedBook = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_book");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
          final int _cursorIndexOfGoalWriting = CursorUtil.getColumnIndexOrThrow(_cursor, "goalWriting");
          final int _cursorIndexOfGoalReading = CursorUtil.getColumnIndexOrThrow(_cursor, "goalReading");
          final int _cursorIndexOfGoalSpeaking = CursorUtil.getColumnIndexOrThrow(_cursor, "goalSpeaking");
          final int _cursorIndexOfGoalListening = CursorUtil.getColumnIndexOrThrow(_cursor, "goalListening");
          final UserProfileEntity _result;
          // Only the first row is mapped; the cursor never moves past it.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final boolean _tmpIsEmailConfirmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEmailConfirmed);
            // Any non-zero value reads as true: a stored 1 or 2 gives true, and 0 gives false.
            _tmpIsEmailConfirmed = _tmp != 0;
            final boolean _tmpIsPaid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPaid);
            _tmpIsPaid = _tmp_1 != 0;
            final boolean _tmpIsTrial;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrial);
            _tmpIsTrial = _tmp_2 != 0;
            final String _tmpNativeLanguage;
            _tmpNativeLanguage = _cursor.getString(_cursorIndexOfNativeLanguage);
            final String _tmpMotivation;
            _tmpMotivation = _cursor.getString(_cursorIndexOfMotivation);
            final String _tmpLanguageLevel;
            _tmpLanguageLevel = _cursor.getString(_cursorIndexOfLanguageLevel);
            final Long _tmp_3;
            // isNull is checked first so that SQL NULL reaches the converter as null rather than
            // as a number.
            if (_cursor.isNull(_cursorIndexOfLessonDuration)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLessonDuration);
            }
            final Duration _tmpLessonDuration;
            _tmpLessonDuration = timestampConverter.toDateTime(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfLessonWeekdays);
            final List<DayOfWeek> _tmpLessonWeekdays;
            // splitValues gets the raw column string, which is null when the column is NULL.
            _tmpLessonWeekdays = weekdayListConverter.splitValues(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLessonTime)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfLessonTime);
            }
            final Duration _tmpLessonTime;
            _tmpLessonTime = timestampConverter.toDateTime(_tmp_5);
            final String _tmpTargetLanguage;
            _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
            final int _tmpVocabDailyGoal;
            _tmpVocabDailyGoal = _cursor.getInt(_cursorIndexOfVocabDailyGoal);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTags);
            final List<Integer> _tmpTags;
            // This is the inverse of the fromIntList call used by both binders.
            _tmpTags = tagsConverter.toIntList(_tmp_6);
            final Integer _tmpRecommendedBook;
            // A nullable Integer field, so NULL stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfRecommendedBook)) {
              _tmpRecommendedBook = null;
            } else {
              _tmpRecommendedBook = _cursor.getInt(_cursorIndexOfRecommendedBook);
            }
            final boolean _tmpIsSynced;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp_7 != 0;
            final LearningGoalsGrades _tmpGoalsGrades;
            // goalsGrades is null only when all four goal columns are NULL. If even one holds a
            // value, an object is built: with goalWriting NULL and the other three set to 2, the
            // writing grade is whatever toGrade returns for null.
            if (((_cursor.isNull(_cursorIndexOfGoalWriting)) && (_cursor.isNull(_cursorIndexOfGoalReading)) && (_cursor.isNull(_cursorIndexOfGoalSpeaking)) && (_cursor.isNull(_cursorIndexOfGoalListening)))) {
              _tmpGoalsGrades = null;
            } else {
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfGoalWriting)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfGoalWriting);
              }
              final GoalLevel _tmpGoalWriting;
              _tmpGoalWriting = goalLevelConverter.toGrade(_tmp_8);
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfGoalReading)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfGoalReading);
              }
              final GoalLevel _tmpGoalReading;
              _tmpGoalReading = goalLevelConverter.toGrade(_tmp_9);
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfGoalSpeaking)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfGoalSpeaking);
              }
              final GoalLevel _tmpGoalSpeaking;
              _tmpGoalSpeaking = goalLevelConverter.toGrade(_tmp_10);
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfGoalListening)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfGoalListening);
              }
              final GoalLevel _tmpGoalListening;
              _tmpGoalListening = goalLevelConverter.toGrade(_tmp_11);
              _tmpGoalsGrades = new LearningGoalsGrades(_tmpGoalWriting,_tmpGoalReading,_tmpGoalSpeaking,_tmpGoalListening);
            }
            // The constructor order differs from the column order: goalsGrades comes right after
            // lessonTime and before targetLanguage.
            _result = new UserProfileEntity(_tmpId,_tmpName,_tmpEmail,_tmpIsEmailConfirmed,_tmpIsPaid,_tmpIsTrial,_tmpNativeLanguage,_tmpMotivation,_tmpLanguageLevel,_tmpLessonDuration,_tmpLessonWeekdays,_tmpLessonTime,_tmpGoalsGrades,_tmpTargetLanguage,_tmpVocabDailyGoal,_tmpTags,_tmpRecommendedBook,_tmpIsSynced);
          } else {
            // Empty table: the Flow emits null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared query object to Room's pool only when the callable is finalized,
        // because the Flow may re-run it any number of times before that.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Duration> observeDates() {
    // Only lesson_duration is selected, so its value sits at cursor index 0.
    final String _sql = "SELECT lesson_duration from users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits again after any change to users, including changes that leave lesson_duration
    // unchanged.
    return CoroutinesRoom.createFlow(database, false, new String[] {"users"}, new Callable<Duration>() {
      @Override
      public Duration call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Duration _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = timestampConverter.toDateTime(_tmp);
          } else {
            // An empty table gives null; a row with a NULL lesson_duration gives whatever
            // toDateTime returns for null.
            _result = null;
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
   * Blocking one-shot version of observeAll, with the same query and a separate copy of the same
   * row mapping; a change to the column mapping has to be made in both.
   */
  @Override
  public UserProfileEntity getLatest() {
    final String _sql = "SELECT * FROM users LIMIT 1";
    // Acquired for each call and released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same suspending-transaction guard as in prepare.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfIsEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_confirmed");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
      final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trial");
      final int _cursorIndexOfNativeLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "native_language");
      final int _cursorIndexOfMotivation = CursorUtil.getColumnIndexOrThrow(_cursor, "motivation");
      final int _cursorIndexOfLanguageLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "language_level");
      final int _cursorIndexOfLessonDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_duration");
      final int _cursorIndexOfLessonWeekdays = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_weekdays");
      final int _cursorIndexOfLessonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_time");
      final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
      final int _cursorIndexOfVocabDailyGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "vocab_daily_goal");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfRecommendedBook = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_book");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfGoalWriting = CursorUtil.getColumnIndexOrThrow(_cursor, "goalWriting");
      final int _cursorIndexOfGoalReading = CursorUtil.getColumnIndexOrThrow(_cursor, "goalReading");
      final int _cursorIndexOfGoalSpeaking = CursorUtil.getColumnIndexOrThrow(_cursor, "goalSpeaking");
      final int _cursorIndexOfGoalListening = CursorUtil.getColumnIndexOrThrow(_cursor, "goalListening");
      final UserProfileEntity _result;
      // Reads only the first row, just as observeAll does.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final boolean _tmpIsEmailConfirmed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEmailConfirmed);
        _tmpIsEmailConfirmed = _tmp != 0;
        final boolean _tmpIsPaid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPaid);
        _tmpIsPaid = _tmp_1 != 0;
        final boolean _tmpIsTrial;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrial);
        _tmpIsTrial = _tmp_2 != 0;
        final String _tmpNativeLanguage;
        _tmpNativeLanguage = _cursor.getString(_cursorIndexOfNativeLanguage);
        final String _tmpMotivation;
        _tmpMotivation = _cursor.getString(_cursorIndexOfMotivation);
        final String _tmpLanguageLevel;
        _tmpLanguageLevel = _cursor.getString(_cursorIndexOfLanguageLevel);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLessonDuration)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLessonDuration);
        }
        final Duration _tmpLessonDuration;
        _tmpLessonDuration = timestampConverter.toDateTime(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfLessonWeekdays);
        final List<DayOfWeek> _tmpLessonWeekdays;
        _tmpLessonWeekdays = weekdayListConverter.splitValues(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLessonTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLessonTime);
        }
        final Duration _tmpLessonTime;
        _tmpLessonTime = timestampConverter.toDateTime(_tmp_5);
        final String _tmpTargetLanguage;
        _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
        final int _tmpVocabDailyGoal;
        _tmpVocabDailyGoal = _cursor.getInt(_cursorIndexOfVocabDailyGoal);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfTags);
        final List<Integer> _tmpTags;
        _tmpTags = tagsConverter.toIntList(_tmp_6);
        final Integer _tmpRecommendedBook;
        if (_cursor.isNull(_cursorIndexOfRecommendedBook)) {
          _tmpRecommendedBook = null;
        } else {
          _tmpRecommendedBook = _cursor.getInt(_cursorIndexOfRecommendedBook);
        }
        final boolean _tmpIsSynced;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSynced);
        _tmpIsSynced = _tmp_7 != 0;
        final LearningGoalsGrades _tmpGoalsGrades;
        // As in observeAll, a null goalsGrades results only when all four goal columns are NULL.
        if (((_cursor.isNull(_cursorIndexOfGoalWriting)) && (_cursor.isNull(_cursorIndexOfGoalReading)) && (_cursor.isNull(_cursorIndexOfGoalSpeaking)) && (_cursor.isNull(_cursorIndexOfGoalListening)))) {
          _tmpGoalsGrades = null;
        } else {
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfGoalWriting)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfGoalWriting);
          }
          final GoalLevel _tmpGoalWriting;
          _tmpGoalWriting = goalLevelConverter.toGrade(_tmp_8);
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfGoalReading)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfGoalReading);
          }
          final GoalLevel _tmpGoalReading;
          _tmpGoalReading = goalLevelConverter.toGrade(_tmp_9);
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfGoalSpeaking)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfGoalSpeaking);
          }
          final GoalLevel _tmpGoalSpeaking;
          _tmpGoalSpeaking = goalLevelConverter.toGrade(_tmp_10);
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfGoalListening)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfGoalListening);
          }
          final GoalLevel _tmpGoalListening;
          _tmpGoalListening = goalLevelConverter.toGrade(_tmp_11);
          _tmpGoalsGrades = new LearningGoalsGrades(_tmpGoalWriting,_tmpGoalReading,_tmpGoalSpeaking,_tmpGoalListening);
        }
        // Same argument order as in observeAll; when the table has no rows, the else branch
        // returns null.
        _result = new UserProfileEntity(_tmpId,_tmpName,_tmpEmail,_tmpIsEmailConfirmed,_tmpIsPaid,_tmpIsTrial,_tmpNativeLanguage,_tmpMotivation,_tmpLanguageLevel,_tmpLessonDuration,_tmpLessonWeekdays,_tmpLessonTime,_tmpGoalsGrades,_tmpTargetLanguage,_tmpVocabDailyGoal,_tmpTags,_tmpRecommendedBook,_tmpIsSynced);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs even when the mapping throws, returning the query object to Room's pool.
      _statement.release();
    }
  }

  @Override
  public Duration getLatestDate() {
    final String _sql = "SELECT lesson_duration from users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Duration _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = timestampConverter.toDateTime(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the is_paid flag of the stored user; null when there is no user or the flag is null.
  @Override
  public Boolean hasData() {
    final String _sql = "SELECT is_paid FROM users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        final Integer _tmp_1;
        _tmp_1 = _tmp;
        // A stored 0 gives false, and 1 or any other non-zero value gives true.
        _result = _tmp_1 == null ? null : _tmp_1 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Within one transaction, deletes all users and then saves the given one.
  @Override
  public Object replaceUser(final UserProfileEntity user, Continuation<? super Unit> continuation) {
    // withTransaction runs the whole block in one transaction on Room's transaction thread. An
    // exception from either step rolls back both, so the old rows stay.
    return RoomDatabaseKt.withTransaction(database, new Function1() {
      @Override
      public Object invoke(Object o) {
        final Continuation transactionContinuation = (Continuation) o;
        final UserDaoImpl dao = UserDaoImpl.this;
        // Blocking delete on the transaction thread; its own begin and end nest inside the outer
        // transaction, so the deletion only commits with it.
        dao.prepare();
        // Calls RecordDao's insertOrUpdate directly, skipping any override in this class, and
        // passes the transaction's continuation so the call runs within the same transaction.
        final Object _result = UserDaoImpl.super.insertOrUpdate(user, transactionContinuation);
        // If saveUser suspends, its suspension marker is returned so the caller waits for it.
        // Otherwise Unit.INSTANCE is returned in place of saveUser's own value.
        return _result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : _result;
      }
    }, continuation);
  }

  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, so an empty table gives 0 from getInt; the else
    // branch is only a fallback.
    final String _sql = "SELECT COUNT(*) FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends UserProfileEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        // true makes Room run the callable on its transaction dispatcher; every entity is inserted
        // with the one compiled insert statement.
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // If any row throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls back every row inserted so far.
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
