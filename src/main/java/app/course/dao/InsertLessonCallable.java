/*
 * Inserts one lesson inside an explicit database transaction and returns the row id that the DAO's
 * INSERT OR IGNORE insertion adapter reports; LessonDaoImpl.insert runs it through CoroutinesRoom.
 */
package app.course.dao;

import app.data.entity.progress.LessonEntity;

import java.util.concurrent.Callable;

public class InsertLessonCallable implements Callable<Long> {
  public final LessonDaoImpl dao;
  public final LessonEntity lesson;

  public InsertLessonCallable(LessonDaoImpl dao, LessonEntity lesson) {
    this.dao = dao;
    this.lesson = lesson;
  }

  @Override
  public Long call() throws Exception {
    dao.__db.beginTransaction();
    try {
      final long _tmp = dao.__insertionAdapterOfLessonEntity.insertAndReturnId(lesson);
      // Without this mark, endTransaction in the finally block rolls the insert back, even though
      // a row id was already obtained.
      dao.__db.setTransactionSuccessful();
      return _tmp;
    } finally {
      dao.__db.endTransaction();
    }
  }

}
