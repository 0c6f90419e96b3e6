/*
 * Overwrites the content_rating row matching one rating's content id inside a transaction,
 * resolving to Unit for the coroutine caller.
 */
package app.content.db;

import app.data.entity.join.ContentRating;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateContentRatingCallable  implements Callable<Unit> {
  public final ContentRatingDaoImpl dao;

  public final ContentRating rating;

  public UpdateContentRatingCallable (final ContentRatingDaoImpl dao,
      final ContentRating rating) {
    this.dao = dao;
    this.rating = rating;
  }

  @Override
  public Unit call() throws Exception {
    this.dao.database.beginTransaction();
    try {
      // The affected-row count from handle is ignored; a throw skips setTransactionSuccessful and
      // the finally block rolls the change back.
      this.dao.updateAdapter.handle(this.rating);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
