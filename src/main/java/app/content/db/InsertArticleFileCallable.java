/*
 * Inserts one ContentSummary through the DAO's insertion adapter inside a transaction and returns
 * its rowid, or -1 when the id already exists.
 */
package app.content.db;

import app.data.entity.join.ContentSummary;

import java.util.concurrent.Callable;

public class InsertArticleFileCallable implements Callable<Long> {
  public final ArticleFileDaoImpl dao;

  public final ContentSummary article;

  public InsertArticleFileCallable (final ArticleFileDaoImpl dao,
      final ContentSummary article) {
    this.dao = dao;
    this.article = article;
  }

  @Override
  public Long  call() throws Exception {
    // Success is marked only after the insert returns, so a throw leaves the transaction unmarked
    // and endTransaction rolls it back.
    this.dao.database.beginTransaction();
    try {
      final Long _result = this.dao.insertionAdapter.insertAndReturnId(this.article);
      dao. database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
