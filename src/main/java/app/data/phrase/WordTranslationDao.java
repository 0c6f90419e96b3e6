package app.data.phrase;

import app.data.converter.MapConverter;
import app.data.converter.StringSetConverter;
import app.data.dao.BaseDao;
import app.vocabulary.entity.WordEntity;

import i0.p.u0.a;
import i0.t.c;
import i0.t.e;
import i0.t.f;
import i0.t.k;
import i0.t.v;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Maps WordEntity to the word_translation table. Both adapters bind the same eleven columns in the
 * same order, so a column added to one SQL string must also be added to the other and to both bind
 * methods.
 */
public final class WordTranslationDao extends AbstractWordTranslationDao {

  public final StringSetConverter typeConverter = new StringSetConverter();

  public final MapConverter listConverter = new MapConverter();

  public final k database;

  public final f<WordEntity> insertionAdapter;

  public final e<WordEntity> updateAdapter;

  public final v deleteAdapter;

  public WordTranslationDao(k database) {
    this.database = database;
    this.insertionAdapter = new f<WordEntity>(database) {
      @Override
      public String b() {
        // OR IGNORE: inserting an id that already exists leaves the stored row unchanged instead
        // of replacing it or failing.
        return "INSERT OR IGNORE INTO `word_translation` (`id`,`lemma`,`forms`,`translations`,`pos`,`transcript`,`definition`,`example`,`image`,`video`,`is_train_with_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(i0.v.a.f.f statement, WordEntity entity) {
        // Parameter numbers follow the column list in the SQL: 1 is id and 11 is
        // is_train_with_image. Reordering the columns means renumbering every bind.
        statement.a.bindLong(1, entity.wordId);
        if (entity.lemma == null) {
          statement.a.bindNull(2);
        } else {
          statement.a.bindString(2, entity.lemma);
        }

        String _tmp;
        // forms and translations have no null branch, so whatever the converter returns is bound
        // directly as a string.
        _tmp = typeConverter.fromStringSet(entity.wordForms);
        statement.a.bindString(3, _tmp);

        String _tmp_1;
        _tmp_1 = typeConverter.fromStringSet(entity.translations);
        statement.a.bindString(4, _tmp_1);
        if (entity.pos == null) {
          statement.a.bindNull(5);
        } else {
          statement.a.bindString(5, entity.pos);
        }
        if (entity.transcript == null) {
          statement.a.bindNull(6);
        } else {
          statement.a.bindString(6, entity.transcript);
        }

        String _tmp_2;
        // definition and example go through the MapConverter. A null JSON result is stored as SQL
        // NULL.
        _tmp_2 = listConverter.toJson(entity.definition);
        if (_tmp_2 == null) {
          statement.a.bindNull(7);
        } else {
          statement.a.bindString(7, _tmp_2);
        }

        String _tmp_3;
        _tmp_3 = listConverter.toJson(entity.example);
        if (_tmp_3 == null) {
          statement.a.bindNull(8);
        } else {
          statement.a.bindString(8, _tmp_3);
        }
        if (entity.image == null) {
          statement.a.bindNull(9);
        } else {
          statement.a.bindString(9, entity.image);
        }
        if (entity.video == null) {
          statement.a.bindNull(10);
        } else {
          statement.a.bindString(10, entity.video);
        }

        // The flag is stored as an integer, 1 for true and 0 for false. Readers treat any non-zero
        // value as true.
        statement.a.bindLong(11, entity.trainWithImage ? 1 : 0);
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new e<WordEntity>(database) {
      @Override
      public String b() {
        // OR ABORT: a constraint conflict stops this statement with an error rather than skipping
        // the row.
        return "UPDATE OR ABORT `word_translation` SET `id` = ?,`lemma` = ?,`forms` = ?,`translations` = ?,`pos` = ?,`transcript` = ?,`definition` = ?,`example` = ?,`image` = ?,`video` = ?,`is_train_with_image` = ? WHERE `id` = ?";
      }

      @Override
      public void d(i0.v.a.f.f statement, WordEntity entity) {
        // SET id binds the same value as the WHERE id in slot 12, so an update never moves a row
        // to another id.
        statement.a.bindLong(1, entity.wordId);
        if (entity.lemma == null) {
          statement.a.bindNull(2);
        } else {
          statement.a.bindString(2, entity.lemma);
        }

        String _tmp;
        _tmp = typeConverter.fromStringSet(entity.wordForms);
        statement.a.bindString(3, _tmp);

        String _tmp_1;
        _tmp_1 = typeConverter.fromStringSet(entity.translations);
        statement.a.bindString(4, _tmp_1);
        if (entity.pos == null) {
          statement.a.bindNull(5);
        } else {
          statement.a.bindString(5, entity.pos);
        }
        if (entity.transcript == null) {
          statement.a.bindNull(6);
        } else {
          statement.a.bindString(6, entity.transcript);
        }

        String _tmp_2;
        _tmp_2 = listConverter.toJson(entity.definition);
        if (_tmp_2 == null) {
          statement.a.bindNull(7);
        } else {
          statement.a.bindString(7, _tmp_2);
        }

        String _tmp_3;
        _tmp_3 = listConverter.toJson(entity.example);
        if (_tmp_3 == null) {
          statement.a.bindNull(8);
        } else {
          statement.a.bindString(8, _tmp_3);
        }
        if (entity.image == null) {
          statement.a.bindNull(9);
        } else {
          statement.a.bindString(9, entity.image);
        }
        if (entity.video == null) {
          statement.a.bindNull(10);
        } else {
          statement.a.bindString(10, entity.video);
        }

        statement.a.bindLong(11, entity.trainWithImage ? 1 : 0);

        // WHERE `id` = ?
        statement.a.bindLong(12, entity.wordId);
      }
    };
    this.deleteAdapter = new v(database) {
      @Override
      public String b() {
        // There is no WHERE clause, so this removes every row in word_translation.
        return "DELETE FROM word_translation";
      }
    };
  }

  @Override
  public Object insert(Object data, Continuation continuation) {
    // Any argument that is not a WordEntity throws ClassCastException here, before any database
    // work.
    WordEntity word = (WordEntity) data;
    return c.b(
        database, true, new InsertWordCallable(WordTranslationDao.this, word), continuation);
  }

  @Override
  public Object insertOrUpdateAll(List<? extends WordEntity> entities, Continuation<? super Unit> continuation) {
    // Runs the batch upsert inside a single database transaction
    return a.t0(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        return BaseDao.insertOrUpdateAllImpl(WordTranslationDao.this, entities, continuation);
      }
    }, continuation);
  }

  @Override
  public Object update(Object data, Continuation continuation) {
    WordEntity word = (WordEntity) data;
    return c.b(
        database, true, new UpdateWordCallable(WordTranslationDao.this, word), continuation);
  }
}
