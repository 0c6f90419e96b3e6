package app.content.db;

import app.data.dao.BaseDao;
import app.data.entity.translation.PointsRank;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes rows of word_translation_to_chapter_entity_join. In PointsRank, points fills chapter_id
 * and rank fills word_id.
 */
public final class ChapterTranslationJoinDao extends ChapterTranslationJoinBaseDao {
    public final i0.t.k database;

    public ChapterTranslationJoinDao(i0.t.k database) {
        this.database = database;
        // With INSERT OR IGNORE, a conflicting chapter_id/word_id row is skipped with no error,
        // and the stored row is kept.
        this.insertAdapter = new i0.t.f<PointsRank>(database) {
            @Override
            public String b() {
                return "INSERT OR IGNORE INTO `word_translation_to_chapter_entity_join` (`chapter_id`,`word_id`) VALUES (?,?)";
            }

            @Override
            public void d(i0.v.a.f.f statement, PointsRank entity) {
                statement.a.bindLong(1, entity.points);
                statement.a.bindLong(2, entity.rank);
            }
        };
        new AtomicBoolean(false);
        // Placeholders 3 and 4 get the same values as 1 and 2. The row is found by the pair it is
        // rewritten with, and OR ABORT rolls back only this statement on a conflict.
        this.updateAdapter = new i0.t.e<PointsRank>(database) {
            @Override
            public String b() {
                return "UPDATE OR ABORT `word_translation_to_chapter_entity_join` SET `chapter_id` = ?,`word_id` = ? WHERE `chapter_id` = ? AND `word_id` = ?";
            }

            @Override
            public void d(i0.v.a.f.f statement, PointsRank entity) {
                statement.a.bindLong(1, entity.points);
                statement.a.bindLong(2, entity.rank);
                statement.a.bindLong(3, entity.points);
                statement.a.bindLong(4, entity.rank);
            }
        };
    }

    /**
     * These fields are declared below the constructor, but as finals they are still assigned there
     * exactly once.
     */
    public final i0.t.f<PointsRank> insertAdapter;

    public final i0.t.e<PointsRank> updateAdapter;

    @Override
    public Object insert(Object entity, n0.p.d_2 continuation) {
        return i0.t.c.b(database, true, new InsertArticleCallable(this, (PointsRank) entity), continuation);
    }

    @Override
    public Object update(Object entity, n0.p.d_2 continuation) {
        return i0.t.c.b(database, true, new UpdateArticleCallable(this, (PointsRank) entity), continuation);
    }

    /**
     * Hands this DAO and the full list to BaseDao.insertOrUpdateAllImpl within the block run by
     * t0.
     */
    @Override
    public Object insertOrUpdateAll(List<? extends PointsRank> entities, n0.p.d_2<? super n0.l> continuation) {
        return i0.p.u0.a.t0(database, new n0.s.b.l<n0.p.d_2, Object>() {
            @Override
            public Object invoke(n0.p.d_2 continuation) {
                return BaseDao.insertOrUpdateAllImpl(ChapterTranslationJoinDao.this, entities, continuation);
            }
        }, continuation);
    }
}
