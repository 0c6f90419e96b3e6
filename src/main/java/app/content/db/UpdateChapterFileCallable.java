package app.content.db;

import kotlin.Unit;

import app.data.entity.join.ContentDetail;

import java.util.concurrent.Callable;

public class UpdateChapterFileCallable implements Callable<Unit> {
    public final ChapterFileDao dao;
    public final ContentDetail entity;

    public UpdateChapterFileCallable(ChapterFileDao chapterFileDao, ContentDetail entity) {
        this.dao = chapterFileDao;
        this.entity = entity;
    }

    /**
     * Runs the chapter_files UPDATE OR ABORT. A constraint violation throws, which skips setTransactionSuccessful() while
     * finally still ends the transaction.
     */
    @Override
    public Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfContentDetail.handle(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
