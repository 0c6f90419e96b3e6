/*
 * Overwrites the article_files row whose id matches one ContentSummary inside a transaction,
 * resolving to Unit for the coroutine caller.
 */
package app.content.db;

import app.data.entity.join.ContentSummary;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class UpdateArticleFileCallable implements Callable<Unit> {
  public final ArticleFileDaoImpl dao;

  public final ContentSummary article;

  public UpdateArticleFileCallable(final ArticleFileDaoImpl dao,
      final ContentSummary article) {
    this.dao = dao;
    this.article = article;
  }

  @Override
  public Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      // handle returns how many rows changed, but that count is dropped, so an unknown id ends
      // quietly.
      dao.updateAdapter.handle(article);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
