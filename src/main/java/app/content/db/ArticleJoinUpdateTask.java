package app.content.db;

import kotlin.Unit;

import app.data.entity.translation.LevelScore;

import java.util.concurrent.Callable;

/**
 * Returns Unit.INSTANCE once e() and m() have both run. If e() throws, m() is skipped but h() still runs
 * from finally.
 */
public class ArticleJoinUpdateTask implements Callable {
    public final ArticleTranslationJoinDao dao;
    public final LevelScore entity;

    public ArticleJoinUpdateTask(ArticleTranslationJoinDao dao, LevelScore entity) {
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
            dao.database.endTransaction();
        }
    }
}
