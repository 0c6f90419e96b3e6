package app.content.db;

import kotlin.Unit;

import app.data.entity.translation.StartEnd;

import java.util.concurrent.Callable;

public class UpdateBookCallable implements Callable<Unit> {
    public final ContentTagDaoImpl dao;
    public final StartEnd entity;

    public UpdateBookCallable(ContentTagDaoImpl daoImpl, StartEnd entity) {
        this.dao = daoImpl;
        this.entity = entity;
    }

    /**
     * Returns Unit.INSTANCE whether or not any row matched. An exception from the update skips m() but
     * still reaches h() in finally.
     */
    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
