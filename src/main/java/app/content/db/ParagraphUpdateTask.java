/*
 * Writes one ChapterTranslationParagraphEntity through the DAO's update adapter inside a
 * transaction, packaged as a Callable returning Unit for a coroutine caller.
 */
package app.content.db;

import kotlin.Unit;

import app.data.entity.join.ChapterTranslationParagraphEntity;

import java.util.concurrent.Callable;

public class ParagraphUpdateTask implements Callable {
    public final ChapterTranslationParagraphDao dao;
    public final ChapterTranslationParagraphEntity entity;

    public ParagraphUpdateTask(final ChapterTranslationParagraphDao dao, final ChapterTranslationParagraphEntity entity) {
        super();
        this.dao = dao;
        this.entity = entity;
    }

    public Object call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            this.dao.__updateAdapterOfChapterTranslationParagraphEntity.handle(this.entity);
            // Marking success before returning lets endTransaction commit; if handle throws, this
            // step is skipped, the change is rolled back and the exception reaches the caller.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            this.dao.__db.endTransaction();
        }
    }
}
