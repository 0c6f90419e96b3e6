/*
 * Inserts one WordEntity through the DAO's insertion adapter inside a database transaction and
 * returns the adapter's row id, boxed as a Long, from call().
 */
package app.data.phrase;

import app.vocabulary.entity.WordEntity;

import java.util.concurrent.Callable;

public class InsertWordCallable implements Callable {
  public final WordTranslationDao dao;

  public final WordEntity word;

  public InsertWordCallable(WordTranslationDao dao, WordEntity word) {
    this.dao = dao;
    this.word = word;
  }

  @Override
  public Object call() throws Exception {
    dao.database.beginTransaction();
    try {
      final long result = dao.insertionAdapter.insertAndReturnId(word);
      dao.database.setTransactionSuccessful();
      return result;
    } finally {
      // A throwing insert skips the success mark, so the transaction ends here without committing.
      dao.database.endTransaction();
    }
  }
}
