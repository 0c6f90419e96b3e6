/*
 * Inserts one chapter through ChapterDaoImpl's insertAdapter inside its own transaction, and
 * returns the row id as a boxed Long for the suspending insert.
 */
package app.content.db;

import app.data.entity.join.ContentInfo;

import java.util.concurrent.Callable;

public class InsertChapterCallable implements Callable {

    public final ContentInfo chapter;
    public final ChapterDaoImpl dao;

    public InsertChapterCallable(ChapterDaoImpl dao, ContentInfo chapter) {
        this.dao = dao;
        this.chapter = chapter;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();

        long insertedId;
        try {
            insertedId = dao.insertAdapter.insertAndReturnId(chapter);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }

        // Returns -1 when INSERT OR IGNORE skipped an existing id.
        return insertedId;

    }

}
