package app.content.db;

import kotlin.Unit;

import app.data.entity.join.TranslationParagraphEntity;

import java.util.concurrent.Callable;

public class DeleteChapterFileCallable implements Callable {

    public final TranslationParagraphEntity chapterFile;
    public final TranslationParagraphDaoImpl dao;

    public DeleteChapterFileCallable(TranslationParagraphDaoImpl dao, TranslationParagraphEntity chapterFile) {
        this.dao = dao;
        this.chapterFile = chapterFile;
    }

    @Override
    public Object call() throws Exception {
        // m() runs only when e completes without throwing; h() runs either way, and the caller
        // always receives Unit.INSTANCE.
        dao.database.beginTransaction();

        try {
            dao.updateAdapter.handle(chapterFile);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }

        return Unit.INSTANCE;

    }

}
