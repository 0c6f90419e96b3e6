/*
 * Runs one call to the updateAdapter.handle of the given ChapterDaoImpl for a ContentInfo inside a
 * database transaction, as a Callable that returns Unit.INSTANCE.
 */
package app.content.db;

import kotlin.Unit;

import app.data.entity.join.ContentInfo;

import java.util.concurrent.Callable;

public class ArticleJoinDeleteTask implements Callable {
    public final ChapterDaoImpl dao;
    public final ContentInfo entity;

    public ArticleJoinDeleteTask(ChapterDaoImpl dao, ContentInfo entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        // setTransactionSuccessful is reached only if handle returns normally, so a thrown
        // exception leaves the transaction unmarked and endTransaction rolls it back.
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
