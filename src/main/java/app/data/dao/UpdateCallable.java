package app.data.dao;

import app.data.entity.ContentTitleEntity;

import java.util.concurrent.Callable;

public class UpdateCallable implements Callable<n0.l> {
	public final TagDaoImpl dao;
    public final ContentTitleEntity tag;

	public UpdateCallable(TagDaoImpl dao, ContentTitleEntity tag) {
		this.dao = dao;
        this.tag = tag;
    }

    @Override
    public n0.l call() throws Exception {
		// m() is reached only after e() returns normally; h() in finally runs on every path.
		dao.database.c();
        try {

			dao.updateAdapter.e(this.tag);
			dao.database.m();

			return n0.l.a;
		} finally {
			dao.database.h();
		}
    }
}
