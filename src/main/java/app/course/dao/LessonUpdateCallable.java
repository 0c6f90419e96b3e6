/*
 * Applies one lesson progress update in its own transaction and returns Unit. It is the callable
 * behind the lesson progress DAO's update.
 */
package app.course.dao;

import app.data.entity.progress.LessonProgressEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class LessonUpdateCallable implements Callable<Unit> {
    public final LessonProgressDao_Impl dao;

    public final LessonProgressEntity entity;

    public LessonUpdateCallable(LessonProgressDao_Impl dao, LessonProgressEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // The changed-row count is ignored. If the update throws, setTransactionSuccessful is
            // skipped and endTransaction rolls it back.
            dao.__updateAdapter.handle(entity);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
