/*
 * Inserts one PointsRank through the DAO's insert adapter inside its own transaction and returns
 * the new rowid.
 */
package app.content.db;

import app.data.entity.translation.PointsRank;

import java.util.concurrent.Callable;

public class InsertArticleCallable implements Callable<Long> {
  public final ChapterTranslationJoinDao dao;

  public final PointsRank article;

  public InsertArticleCallable (final ChapterTranslationJoinDao dao,
      final PointsRank article) {
    this.dao = dao;
    this.article = article;
  }

  @Override
  public Long  call() throws Exception {
    // Begin, mark successful, then end in finally: if the insert throws, the success mark is
    // skipped and endTransaction rolls the write back.
    this.dao.database.beginTransaction();
    try {
      final Long _result = this.dao.insertAdapter.insertAndReturnId(this.article);
      dao. database.setTransactionSuccessful();
      return _result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
