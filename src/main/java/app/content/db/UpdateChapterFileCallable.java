package app.content.db;

import app.data.entity.join.ContentDetail;

import java.util.concurrent.Callable;

public class UpdateChapterFileCallable implements Callable<n0.l> {
    public final ChapterFileDao dao;
    public final ContentDetail entity;

    public UpdateChapterFileCallable(ChapterFileDao chapterFileDao, ContentDetail entity) {
        this.dao = chapterFileDao;
        this.entity = entity;
    }

    /**
     * Runs the chapter_files UPDATE OR ABORT. A constraint violation throws, which skips m() while
     * finally still calls h().
     */
    @Override
    public n0.l call() throws Exception {
        this.dao.__db.c();
        try {
            this.dao.__updateAdapterOfContentDetail.e(this.entity);
            this.dao.__db.m();
            return n0.l.a;
        } finally {
            this.dao.__db.h();
        }
    }
}
