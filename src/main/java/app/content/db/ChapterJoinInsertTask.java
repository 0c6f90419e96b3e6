/*
 * Inserts one ContentEntity through the insertionAdapter of ContentDaoImpl inside a transaction
 * and returns the adapter's row id as a boxed long.
 */
package app.content.db;

import app.data.entity.join.ContentEntity;

import java.util.concurrent.Callable;

public class ChapterJoinInsertTask implements Callable {
    public final ContentDaoImpl dao;
    public final ContentEntity entity;

    public ChapterJoinInsertTask(ContentDaoImpl dao, ContentEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            long _result = dao.insertionAdapter.insertAndReturnId(entity);
            // The commit is marked only after the insert returns; on any exception endTransaction
            // rolls back.
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
