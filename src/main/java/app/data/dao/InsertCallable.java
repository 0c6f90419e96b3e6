/*
 * Inserts one tag row through the DAO's insertion adapter inside its own transaction, committing
 * only if the insert returns without throwing, and returns the id that insertAndReturnId reports.
 */
package app.data.dao;

import app.data.entity.ContentTitleEntity;

import java.util.concurrent.Callable;

public class InsertCallable implements Callable<Long> {
	public final TagDaoImpl dao;
    public final ContentTitleEntity tag;

	public InsertCallable(TagDaoImpl dao, ContentTitleEntity tag) {
		this.dao = dao;
        this.tag = tag;
    }

    @Override
    public Long call() throws Exception {
		dao.database.beginTransaction();
        try {

			long id = dao.insertionAdapter.insertAndReturnId(this.tag);
			dao.database.setTransactionSuccessful();

			return id;
		} finally {
			dao.database.endTransaction();
		}
    }
}
