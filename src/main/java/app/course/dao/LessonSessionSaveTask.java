/*
 * Applies a LessonDaoImpl's update adapter to one LessonEntity inside a transaction and returns
 * Unit.INSTANCE, the value a Kotlin coroutine caller expects; a throwing update skips the commit
 * mark, so the transaction rolls back.
 */
package app.course.dao;

import kotlin.Unit;

import app.data.entity.progress.LessonEntity;

import java.util.concurrent.Callable;

public class LessonSessionSaveTask implements Callable {
    public final LessonDaoImpl dao;
    public final LessonEntity lesson;

    public LessonSessionSaveTask(LessonDaoImpl dao, LessonEntity lesson) {
        this.dao = dao;
        this.lesson = lesson;
    }

    @Override
    public Object call() throws Exception {
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfLessonEntity.handle(lesson);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
