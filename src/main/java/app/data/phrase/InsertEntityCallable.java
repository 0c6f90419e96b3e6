/*
 * Runs a single update of one WordFormsEntity through the DAO's update adapter inside a database
 * transaction, as a Callable that returns Unit.
 */
package app.data.phrase;

import app.vocabulary.entity.WordFormsEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertEntityCallable implements Callable {
  public final WordFormDaoImpl dao;

  public final WordFormsEntity entity;

  public InsertEntityCallable(WordFormDaoImpl dao, WordFormsEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public Object call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.updateAdapter.handle(entity);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // If handle throws, setTransactionSuccessful never ran, so ending the transaction here rolls
      // the update back.
      dao.database.endTransaction();
    }
  }
}
