/*
 * Runs one call to the updateAdapter.handle of the given ContentDaoImpl for a ContentEntity inside
 * a transaction, and returns Unit.INSTANCE to the coroutine caller.
 */
package app.content.db;

import kotlin.Unit;

import app.data.entity.join.ContentEntity;

import java.util.concurrent.Callable;

public class ChapterJoinDeleteTask implements Callable {
    public final ContentDaoImpl dao;
    public final ContentEntity entity;

    public ChapterJoinDeleteTask(ContentDaoImpl dao, ContentEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful, so endTransaction in finally rolls
            // the change back.
            dao.updateAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
