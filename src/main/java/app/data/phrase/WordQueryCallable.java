/*
 * Runs a caller-supplied Room query and turns each result row into a VocabularyWordReview built
 * from a date, a status and an optional WordEntity. The query and all row reading happen inside
 * one transaction on the DAO's database, with the cursor closed before that transaction ends.
 * Column values pass through three converters held by the DAO: dateConverter for the date,
 * listConverter for the forms and translations sets, and textConverter for the definition and
 * example maps. The callable keeps the query and releases it in finalize.
 */
package app.data.phrase;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;
import org.threeten.bp.LocalDate;

import android.database.Cursor;

import app.vocabulary.entity.WordEntity;
import learn.english.lango.data.view.VocabularyWordReview;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;


public class WordQueryCallable implements Callable {
  public final WordOfDayDao dao;

  /**
   * The query that call() runs; this object releases it in finalize.
   */
  public final RoomSQLiteQuery query;

  public WordQueryCallable(WordOfDayDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Object call() throws Exception {
    // Any exception while reading skips setTransactionSuccessful, so the endTransaction in the
    // outer finally rolls back.
    dao.database.beginTransaction();
    try {
      // The cursor is not copied into memory (false), and no cancellation signal is given (null).
      final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
      try {
        // Each column index is looked up once by name before the loop. A column missing from the
        // result throws here, before any row is read.
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(_cursor, "lemma");
        final int _cursorIndexOfWordForms = CursorUtil.getColumnIndexOrThrow(_cursor, "forms");
        final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
        final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
        final int _cursorIndexOfTranscript = CursorUtil.getColumnIndexOrThrow(_cursor, "transcript");
        final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
        final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
        final int _cursorIndexOfTrainWithImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_train_with_image");
        // The list is presized to the row count: 5 rows give a 5-slot list. An empty result
        // returns an empty list, never null.
        final List<VocabularyWordReview> _result = new ArrayList<VocabularyWordReview>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final VocabularyWordReview _item;
          final LocalDate _tmpDate;
          final Long _tmp;
          // A NULL date is passed on as null rather than 0, so the converter decides what a
          // missing date becomes.
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          }
          else {
            _tmp = _cursor.getLong(_cursorIndexOfDate);
          }
          _tmpDate = dao.dateConverter.toCode(_tmp);
          final Integer _tmpStatus;
          // Status is kept as a boxed Integer, so a NULL column becomes null instead of 0.
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          }
          else {
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          }
          final WordEntity _tmpWord;
          // The joined word is absent when every one of its columns is NULL
          if (_cursor.isNull(_cursorIndexOfWordId) && _cursor.isNull(_cursorIndexOfLemma) && _cursor.isNull(_cursorIndexOfWordForms) && _cursor.isNull(_cursorIndexOfTranslations) && _cursor.isNull(_cursorIndexOfPos) && _cursor.isNull(_cursorIndexOfTranscript) && _cursor.isNull(_cursorIndexOfDefinition) && _cursor.isNull(_cursorIndexOfExample) && _cursor.isNull(_cursorIndexOfImage) && _cursor.isNull(_cursorIndexOfVideo) && _cursor.isNull(_cursorIndexOfTrainWithImage)) {
            _tmpWord = null;
          }
          else {
            final int _tmpWordId;
            // Reached when at least one word column is non-null, so a partly filled row still
            // builds a WordEntity.
            _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
            final String _tmpLemma;
            _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
            final Set<String> _tmpWordForms;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfWordForms);
            // The forms and translations columns hold text that the DAO's listConverter turns into
            // string sets.
            _tmpWordForms = dao.listConverter.toStringSet(_tmp_1);
            final Set<String> _tmpTranslations;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTranslations);
            _tmpTranslations = dao.listConverter.toStringSet(_tmp_2);
            final String _tmpPos;
            _tmpPos = _cursor.getString(_cursorIndexOfPos);
            final String _tmpTranscript;
            _tmpTranscript = _cursor.getString(_cursorIndexOfTranscript);
            final HashMap<String, String> _tmpDefinition;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfDefinition);
            // The definition and example columns hold JSON text that textConverter turns into
            // HashMaps.
            _tmpDefinition = dao.textConverter.fromJson(_tmp_3);
            final HashMap<String, String> _tmpExample;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfExample);
            _tmpExample = dao.textConverter.fromJson(_tmp_4);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpVideo;
            _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            final boolean _tmpTrainWithImage;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfTrainWithImage);
            // SQLite has no boolean type. Any non-zero value reads as true: 1 gives true and 0
            // gives false.
            _tmpTrainWithImage = _tmp_5 != 0;
            _tmpWord = new WordEntity(_tmpWordId,_tmpLemma,_tmpWordForms,_tmpTranslations,_tmpPos,_tmpTranscript,_tmpDefinition,_tmpExample,_tmpImage,_tmpVideo,_tmpTrainWithImage);
          }
          // Every row yields one review, including rows whose word is null.
          _item = new VocabularyWordReview(_tmpDate,_tmpStatus,_tmpWord);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been read and added.
        dao.database.setTransactionSuccessful();
        return _result;
      } finally {
        // This finally is nested inside the transaction's, so the cursor closes before
        // endTransaction runs.
        _cursor.close();
      }
    } finally {
      dao.database.endTransaction();
    }
  }

  @Override
  public void finalize() {
    // Releases the Room query when the garbage collector finalizes this callable.
    query.release();
  }
}
