/*
 * Updates one WordEntity through the DAO's update adapter inside a database transaction and
 * returns Unit from call(), as its Kotlin caller expects.
 */
package app.data.phrase;

import app.vocabulary.entity.WordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateWordCallable implements Callable {
  public final WordTranslationDao dao;
  
  public final WordEntity word;
  
  public UpdateWordCallable(WordTranslationDao dao, WordEntity word) {
    this.dao = dao;
    this.word = word;
  }
  
  @Override
  public Object call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(word);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Runs even when handle throws, closing a transaction that was never marked successful.
      dao.database.endTransaction();
    }
  }
}
