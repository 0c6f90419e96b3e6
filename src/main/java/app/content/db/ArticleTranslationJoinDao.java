/*
 * Room data access for the word_translation_to_article_join table, which stores each LevelScore as
 * an (article_id, word_id) pair. The constructor builds an insertion adapter and an update adapter
 * bound to the given RoomDatabase. insert and update wrap these in ArticleJoinInsertTask and
 * ArticleJoinUpdateTask, which CoroutinesRoom.execute runs as writes, while insertAll drives the
 * insertion adapter from an inline Callable. insertOrUpdateAll runs the inherited insertOrUpdate
 * inside one suspending transaction.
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
import app.data.entity.translation.LevelScore;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ArticleTranslationJoinDao extends ExampleDao {
    /**
     * Public so the task classes can open and end transactions on it directly.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<LevelScore> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<LevelScore> updateAdapter;

    public ArticleTranslationJoinDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<LevelScore>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a table constraint instead of raising an
                // error.
                return "INSERT OR IGNORE INTO `word_translation_to_article_join` (`article_id`,`word_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LevelScore entity) {
                // level fills article_id and score fills word_id; the bind positions must follow
                // the column order in createQuery.
                statement.bindLong(1, entity.level);
                statement.bindLong(2, entity.score);
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LevelScore>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `word_translation_to_article_join` SET `article_id` = ?,`word_id` = ? WHERE `article_id` = ? AND `word_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LevelScore entity) {
                // The same pair is bound to SET and WHERE, so the statement matches the row that
                // already holds this level and score; OR ABORT makes a constraint conflict throw.
                statement.bindLong(1, entity.level);
                statement.bindLong(2, entity.score);
                statement.bindLong(3, entity.level);
                statement.bindLong(4, entity.score);
            }
        };
    }

    @Override
    public Object insert(LevelScore entity, Continuation<? super Long> continuation) {
        // The true flag makes Room run the task as a write on its transaction executor; the row id
        // resumes continuation.
        return CoroutinesRoom.execute(database, true, new ArticleJoinInsertTask(this, (LevelScore) entity), continuation);
    }

    @Override
    public Object update(LevelScore entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new ArticleJoinUpdateTask(this, (LevelScore) entity), continuation);
    }

    @Override
    public Object insertOrUpdateAll(List<? extends LevelScore> entities, Continuation<? super Unit> continuation) {
        // withTransaction keeps every write of the batch in one transaction, so a failure partway
        // rolls back the rows already written.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation, Object>() {
            @Override
            public Object invoke(Continuation continuation) {
                // The lambda's own continuation is passed on, so the inherited call suspends
                // inside the transaction scope.
                return ArticleTranslationJoinDao.super.insertOrUpdate(entities, continuation);
            }
        }, continuation);
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends LevelScore> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // An empty list gives an empty id list, but a transaction is still opened and
                    // committed.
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
