package app.content.db;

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
        // always receives n0.l.a.
        dao.database.c();

        try {
            dao.updateAdapter.e(chapterFile);
            dao.database.m();
        } finally {
            dao.database.h();
        }

        return n0.l.a;

    }

}
