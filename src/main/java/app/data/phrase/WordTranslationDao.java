/*
 * Room data access for the word_translation table. The constructor builds three statements over
 * the given RoomDatabase: an insert adapter, an update adapter and a delete-all statement.
 * Single-row insert and update are delegated to InsertWordCallable and UpdateWordCallable. Those
 * callables read this object's public database and adapter fields directly, so the fields must
 * stay reachable from them. Each shown write runs through CoroutinesRoom.execute or
 * withTransaction as a suspending call inside a transaction. Both adapters bind WordEntity columns
 * in the same order, converting sets and maps to text on the way.
 */
package app.data.phrase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import org.threeten.bp.LocalDate;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.MapConverter;
import app.data.converter.StringSetConverter;
import app.data.dao.BaseDao;
import app.vocabulary.entity.WordEntity;


import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class WordTranslationDao extends SessionEventDao {

  /**
   * Turns the wordForms and translations sets into column text through fromStringSet, for both
   * adapters. The result is bound with bindString and no null check, so it must not be null.
   */
  public final StringSetConverter typeConverter = new StringSetConverter();

  /**
   * Serialises the definition and example maps to JSON text through toJson, for both adapters. A
   * null result is bound as SQL NULL.
   */
  public final MapConverter listConverter = new MapConverter();

  public final RoomDatabase database;

  /**
   * Built once in the constructor. insertAll uses it directly, and insert uses it through
   * InsertWordCallable.
   */
  public final EntityInsertionAdapter<WordEntity> insertionAdapter;

  /**
   * Used by UpdateWordCallable. Its query matches the row to change by id.
   */
  public final EntityDeletionOrUpdateAdapter<WordEntity> updateAdapter;

  /**
   * Compiled once and reused for every call, with no parameters to bind.
   */
  public final SharedSQLiteStatement deleteAdapter;

  public WordTranslationDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<WordEntity>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a uniqueness constraint is skipped without an error,
        // and the stored row stays unchanged.
        return "INSERT OR IGNORE INTO `word_translation` (`id`,`lemma`,`forms`,`translations`,`pos`,`transcript`,`definition`,`example`,`image`,`video`,`is_train_with_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WordEntity entity) {
        // Placeholders are 1-based and follow the column list: id is 1 and is_train_with_image is
        // 11.
        statement.bindLong(1, entity.id);
        if (entity.lemma == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.lemma);
        }

        String _tmp;
        // The forms and translations columns are always bound as strings, never as NULL.
        _tmp = typeConverter.fromStringSet(entity.wordForms);
        statement.bindString(3, _tmp);

        String _tmp_1;
        _tmp_1 = typeConverter.fromStringSet(entity.translations);
        statement.bindString(4, _tmp_1);
        if (entity.pos == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.pos);
        }
        if (entity.transcript == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.transcript);
        }

        String _tmp_2;
        // Unlike the set columns, the map columns accept NULL: a null toJson result binds NULL.
        _tmp_2 = listConverter.toJson(entity.definition);
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }

        String _tmp_3;
        _tmp_3 = listConverter.toJson(entity.example);
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        if (entity.image == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.image);
        }
        if (entity.video == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.video);
        }

        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(11, entity.trainWithImage ? 1 : 0);
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<WordEntity>(database) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation aborts this statement and throws. An id that
        // matches no row changes zero rows and raises no error.
        return "UPDATE OR ABORT `word_translation` SET `id` = ?,`lemma` = ?,`forms` = ?,`translations` = ?,`pos` = ?,`transcript` = ?,`definition` = ?,`example` = ?,`image` = ?,`video` = ?,`is_train_with_image` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WordEntity entity) {
        // Parameters 1 to 11 are bound exactly as in the insert adapter. Parameter 12 repeats the
        // id for the WHERE clause, so the id column is set to its own value.
        statement.bindLong(1, entity.id);
        if (entity.lemma == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.lemma);
        }

        String _tmp;
        _tmp = typeConverter.fromStringSet(entity.wordForms);
        statement.bindString(3, _tmp);

        String _tmp_1;
        _tmp_1 = typeConverter.fromStringSet(entity.translations);
        statement.bindString(4, _tmp_1);
        if (entity.pos == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.pos);
        }
        if (entity.transcript == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.transcript);
        }

        String _tmp_2;
        _tmp_2 = listConverter.toJson(entity.definition);
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }

        String _tmp_3;
        _tmp_3 = listConverter.toJson(entity.example);
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        if (entity.image == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.image);
        }
        if (entity.video == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.video);
        }

        statement.bindLong(11, entity.trainWithImage ? 1 : 0);

        // WHERE `id` = ?
        statement.bindLong(12, entity.id);
      }
    };
    // Empties the whole word_translation table, since the statement has no WHERE clause.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM word_translation";
      }
    };
  }

  @Override
  public Object insert(WordEntity data, Continuation<? super Long> continuation) {
    WordEntity word = (WordEntity) data;
    // true makes Room run the callable inside a transaction. The callable's own beginTransaction
    // then nests within that transaction.
    return CoroutinesRoom.execute(
        database, true, new InsertWordCallable(WordTranslationDao.this, word), continuation);
  }

  @Override
  public Object insertOrUpdateAll(List<? extends WordEntity> entities, Continuation<? super Unit> continuation) {
    // Runs the batch upsert inside a single database transaction
    return androidx.room.RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        // The batch logic lives in the superclass's insertOrUpdate. This override only wraps it in
        // the transaction.
        return WordTranslationDao.super.insertOrUpdate(entities, continuation);
      }
    }, continuation);
  }

  @Override
  public Object update(WordEntity data, Continuation<? super Unit> continuation) {
    WordEntity word = (WordEntity) data;
    // Follows the same pattern as insert, but through UpdateWordCallable, and completes with Unit.
    return CoroutinesRoom.execute(
        database, true, new UpdateWordCallable(WordTranslationDao.this, word), continuation);
  }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends WordEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        // An empty entity list returns an empty id list and still commits an empty transaction.
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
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
