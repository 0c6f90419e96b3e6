/*
 * Applies one tag's column values to the row with the same id through the DAO's update adapter,
 * inside a transaction that commits only if handle returns without throwing. The result is always
 * Unit.
 */
package app.data.dao;

import kotlin.Unit;

import app.data.entity.ContentTitleEntity;

import java.util.concurrent.Callable;

public class UpdateCallable implements Callable<Unit> {
	public final TagDaoImpl dao;
    public final ContentTitleEntity tag;

	public UpdateCallable(TagDaoImpl dao, ContentTitleEntity tag) {
		this.dao = dao;
        this.tag = tag;
    }

    @Override
    public Unit call() throws Exception {
		dao.database.beginTransaction();
        try {

			dao.updateAdapter.handle(this.tag);
			dao.database.setTransactionSuccessful();

			return Unit.INSTANCE;
		} finally {
			dao.database.endTransaction();
		}
    }
}
