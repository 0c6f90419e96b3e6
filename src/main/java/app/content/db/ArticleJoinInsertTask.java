/*
 * Inserts one LevelScore through the insertAdapter of ArticleTranslationJoinDao inside a
 * transaction, and returns the new row id as a boxed long that CoroutinesRoom.execute hands back
 * to the suspended insert.
 */
package app.content.db;

import app.data.entity.translation.LevelScore;

import java.util.concurrent.Callable;

public class ArticleJoinInsertTask implements Callable {
    public final ArticleTranslationJoinDao dao;
    public final LevelScore entity;

    public ArticleJoinInsertTask(ArticleTranslationJoinDao dao, LevelScore entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            // The adapter's statement is INSERT OR IGNORE, so an ignored row yields -1 here
            // instead of an exception.
            long _result = dao.insertAdapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
