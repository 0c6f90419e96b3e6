/*
 * Updates the stored row for one PointsRank through the DAO's update adapter inside a transaction,
 * resolving to Unit for the coroutine caller.
 */
package app.content.db;

import app.data.entity.translation.PointsRank;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateArticleCallable implements Callable<Unit> {
  public final ChapterTranslationJoinDao dao;

  public final PointsRank article;

  public UpdateArticleCallable (final ChapterTranslationJoinDao dao,
      final PointsRank article) {
    this.dao = dao;
    this.article = article;
  }

  @Override
  public Unit  call() throws Exception {
    this.dao.database.beginTransaction();
    try {
      // The matched-row count returned by handle is discarded, so a missing row goes unreported.
      this.dao.updateAdapter.handle(this.article);
      this.dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.database.endTransaction();
    }
  }
}
