package app.content.db;

import app.data.dao.BaseDao;
import app.data.entity.translation.LevelScore;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes rows of word_translation_to_article_join. In LevelScore, level fills article_id and score
 * fills word_id.
 */
public final class ArticleTranslationJoinDao extends ExampleDao {
    public final i0.t.k database;

    public final i0.t.f<LevelScore> insertAdapter;

    public final i0.t.e<LevelScore> updateAdapter;

    public ArticleTranslationJoinDao(i0.t.k database) {
        this.database = database;
        // With INSERT OR IGNORE, a row that breaks a constraint is skipped without an error
        // instead of replacing the stored pair.
        this.insertAdapter = new i0.t.f<LevelScore>(database) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `word_translation_to_article_join` (`article_id`,`word_id`) VALUES (?,?)";
            }

            @Override
            public void d(i0.v.a.f.f statement, LevelScore entity) {
                statement.a.bindLong(1, entity.level);
                statement.a.bindLong(2, entity.score);
            }
        };
        new AtomicBoolean(false);
        // Parameters 3 and 4 repeat 1 and 2, so the row matched by its article_id and word_id gets
        // the same pair back. OR ABORT undoes only this statement on a conflict.
        this.updateAdapter = new i0.t.e<LevelScore>(database) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `word_translation_to_article_join` SET `article_id` = ?,`word_id` = ? WHERE `article_id` = ? AND `word_id` = ?";
            }

            @Override
            public void d(i0.v.a.f.f statement, LevelScore entity) {
                statement.a.bindLong(1, entity.level);
                statement.a.bindLong(2, entity.score);
                statement.a.bindLong(3, entity.level);
                statement.a.bindLong(4, entity.score);
            }
        };
    }

    @Override
    public Object insert(Object entity, n0.p.d_2 continuation) {
        return i0.t.c.b(database, true, new ArticleJoinInsertTask(this, (LevelScore) entity), continuation);
    }

    @Override
    public Object update(Object entity, n0.p.d_2 continuation) {
        return i0.t.c.b(database, true, new ArticleJoinUpdateTask(this, (LevelScore) entity), continuation);
    }

    /**
     * Passes this DAO and the whole list to BaseDao.insertOrUpdateAllImpl from inside the block
     * given to t0.
     */
    @Override
    public Object insertOrUpdateAll(List<? extends LevelScore> entities, n0.p.d_2<? super n0.l> continuation) {
        return i0.p.u0.a.t0(database, new n0.s.b.l<n0.p.d_2, Object>() {
            @Override
            public Object invoke(n0.p.d_2 continuation) {
                return BaseDao.insertOrUpdateAllImpl(ArticleTranslationJoinDao.this, entities, continuation);
            }
        }, continuation);
    }
}
