/*
 * Maps ContentSummary objects onto rows of the article_files table, keyed by id, and runs each
 * write as a suspending call through CoroutinesRoom. The insertion and update adapters hold the
 * SQL and the binding of each field. The single-row insert and update hand those adapters to
 * callables that open their own transaction, while insertAll runs its whole batch inline in one
 * transaction. Four shared statements each rewrite a single column of the row chosen by id.
 */
package app.content.db;

import java.util.concurrent.Callable;
import java.util.List;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.join.ContentSummary;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ArticleFileDaoImpl extends SentenceDao {
  /**
   * Database behind every adapter and statement here; the insert and update callables read this
   * field to begin and end their transactions.
   */
  public final RoomDatabase database;

  /**
   * INSERT OR IGNORE: a row whose id already exists is left unchanged, and its insert reports -1
   * instead of raising a conflict.
   */
  public final EntityInsertionAdapter<ContentSummary> insertionAdapter;

  /**
   * Rewrites every column of the row whose id matches the entity; OR ABORT makes a constraint
   * failure throw and undo just this statement.
   */
  public final EntityDeletionOrUpdateAdapter<ContentSummary> updateAdapter;

  /**
   * Each of these four is compiled once and reused; the new column value binds at index 1 and the
   * row id at index 2.
   */
  public final SharedSQLiteStatement updateEpubFileStatement;
  public final SharedSQLiteStatement updateLastWordsStatement;
  public final SharedSQLiteStatement updateTranslationStatement;
  public final SharedSQLiteStatement updateCfiStatement;

  public ArticleFileDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ContentSummary>(this.database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `article_files` (`id`,`epub_file`,`last_words_json_file`,`last_translation_paragraphs_json_file`,`cfi`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ContentSummary value) {
        // Placeholders bind in column order: id, epub_file, last_words_json_file,
        // last_translation_paragraphs_json_file, cfi. Each nullable string binds SQL NULL when the
        // field is null, because bindString does not accept null.
        statement.bindLong(1, value.id);
        if (value.epubFile == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.epubFile);
        }
        if (value.lastWordsJsonFile == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.lastWordsJsonFile);
        }
        if (value.lastTranslationParagraphsJsonFile == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.lastTranslationParagraphsJsonFile);
        }
        if (value.cfi == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.cfi);
        }
      }
    };
    new AtomicBoolean(false);
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContentSummary>(this.database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `article_files` SET `id` = ?,`epub_file` = ?,`last_words_json_file` = ?,`last_translation_paragraphs_json_file` = ?,`cfi` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ContentSummary value) {
        // Binds the same five values as the insert, then the id again at index 6 for the WHERE
        // clause, so the entity's id both selects the row and is written back unchanged.
        statement.bindLong(1, value.id);
        if (value.epubFile == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.epubFile);
        }
        if (value.lastWordsJsonFile == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.lastWordsJsonFile);
        }
        if (value.lastTranslationParagraphsJsonFile == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.lastTranslationParagraphsJsonFile);
        }
        if (value.cfi == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.cfi);
        }
        statement.bindLong(6, value.id);
      }
    };

    this.updateEpubFileStatement = new SharedSQLiteStatement(this.database) {

      @Override
      public String createQuery() {
        final String query =
            "UPDATE article_files SET epub_file=? WHERE id=?";
        return query;
      }
    };
    this.updateLastWordsStatement = new SharedSQLiteStatement(this.database) {

      @Override
      public String createQuery() {
        final String query =
            "UPDATE article_files SET last_words_json_file=? WHERE id=?";
        return query;
      }
    };
    this.updateTranslationStatement = new SharedSQLiteStatement(this.database) {

      @Override
      public String createQuery() {
        final String query =
            "UPDATE article_files SET last_translation_paragraphs_json_file=? WHERE id=?";
        return query;
      }
    };
    this.updateCfiStatement = new SharedSQLiteStatement(this.database) {

      @Override
      public String createQuery() {
        final String query =
            "UPDATE article_files SET cfi=? WHERE id=?";
        return query;
      }
    };
    new AtomicBoolean(false);
  }


  @Override
  public Object insert(ContentSummary item, Continuation<? super Long> p1) {
    // Passing true runs the callable on Room's transaction dispatcher; the result is the new
    // rowid, or -1 when a row with this id already exists.
    return CoroutinesRoom.execute(database, true, new InsertArticleFileCallable(this, item), p1);
  }

  @Override
  public Object update(ContentSummary item, Continuation<? super Unit> p1) {
    // Completes with Unit whether or not a row matched; an id absent from the table updates
    // nothing and raises no error.
    return CoroutinesRoom.execute(database, true, new UpdateArticleFileCallable(this, item), p1);
  }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final List<? extends ContentSummary> entities, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                // If any entity throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls back every row already inserted from this list.
                database.beginTransaction();
                try {
                    final List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
