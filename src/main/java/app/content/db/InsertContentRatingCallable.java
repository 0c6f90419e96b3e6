/*
 * Inserts one ContentRating inside a transaction and returns its rowid, or -1 when its content id
 * already has a row.
 */
package app.content.db;

import app.data.entity.join.ContentRating;

import java.util.concurrent.Callable;

public class InsertContentRatingCallable implements Callable<Long> {
  public final ContentRatingDaoImpl dao;

  public final ContentRating rating;

  public InsertContentRatingCallable (final ContentRatingDaoImpl dao,
      final ContentRating rating) {
    this.dao = dao;
    this.rating = rating;
  }

  @Override
  public Long call() throws Exception {
    // The finally block ends the transaction on every path; without setTransactionSuccessful,
    // which a throw skips, the insert is rolled back.
    this.dao.database.beginTransaction();
    try {
      final Long _result = dao.insertionAdapter.insertAndReturnId(this.rating);
      dao.database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
