/*
 * Room data access for the word_translation_to_chapter_entity_join table, which stores each
 * PointsRank as a (chapter_id, word_id) pair. The constructor binds an insertion adapter and an
 * update adapter to the given RoomDatabase. insert and update hand the entity to
 * InsertArticleCallable and UpdateArticleCallable, which CoroutinesRoom.execute runs as writes,
 * and insertAll drives the insertion adapter from an inline Callable. insertOrUpdateAll runs the
 * inherited insertOrUpdate inside one suspending transaction.
 */
package app.content.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import app.data.dao.BaseDao;
import app.data.entity.translation.PointsRank;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChapterTranslationJoinDao extends TopicDao {
    /**
     * Public so callables built from this DAO can reach the same database for their transactions.
     */
    public final RoomDatabase database;

    public ChapterTranslationJoinDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PointsRank>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a table constraint rather than failing the
                // statement.
                return "INSERT OR IGNORE INTO `word_translation_to_chapter_entity_join` (`chapter_id`,`word_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PointsRank entity) {
                // points fills chapter_id and rank fills word_id, following the column order of
                // createQuery.
                statement.bindLong(1, entity.points);
                statement.bindLong(2, entity.rank);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PointsRank>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw and undo just this statement.
                return "UPDATE OR ABORT `word_translation_to_chapter_entity_join` SET `chapter_id` = ?,`word_id` = ? WHERE `chapter_id` = ? AND `word_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PointsRank entity) {
                // The same pair fills SET and WHERE, so only a row that already holds these points
                // and rank is matched.
                statement.bindLong(1, entity.points);
                statement.bindLong(2, entity.rank);
                statement.bindLong(3, entity.points);
                statement.bindLong(4, entity.rank);
            }
        };
    }

    /**
     * Declared below the constructor but assigned in it; as a final field it must be set exactly
     * once there.
     */
    public final EntityInsertionAdapter<PointsRank> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<PointsRank> updateAdapter;

    @Override
    public Object insert(PointsRank entity, Continuation<? super Long> continuation) {
        // The true flag runs the callable as a write on Room's transaction executor; its result
        // resumes continuation.
        return CoroutinesRoom.execute(database, true, new InsertArticleCallable(this, (PointsRank) entity), continuation);
    }

    @Override
    public Object update(PointsRank entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new UpdateArticleCallable(this, (PointsRank) entity), continuation);
    }

    @Override
    public Object insertOrUpdateAll(List<? extends PointsRank> entities, Continuation<? super Unit> continuation) {
        // Groups every write of the batch into one transaction, so a failure partway undoes the
        // earlier rows.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation, Object>() {
            @Override
            public Object invoke(Continuation continuation) {
                return ChapterTranslationJoinDao.super.insertOrUpdate(entities, continuation);
            }
        }, continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends PointsRank> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // An empty list gives an empty id list but still opens and commits a
                    // transaction.
                    final java.util.List<Long> ids = insertAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
