package app.content.db;

import app.data.entity.translation.LevelScore;

import java.util.concurrent.Callable;

/**
 * Returns n0.l.a once e() and m() have both run. If e() throws, m() is skipped but h() still runs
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
        dao.database.c();
        try {
            dao.updateAdapter.e(entity);
            dao.database.m();
            return n0.l.a;
        } finally {
            dao.database.h();
        }
    }
}
