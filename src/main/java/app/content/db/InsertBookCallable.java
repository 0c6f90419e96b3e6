/*
 * Inserts one StartEnd through the ContentTagDaoImpl's insertion adapter, inside a transaction on
 * that DAO's database, and returns the new row id boxed as a Long. The transaction is marked
 * successful only after the insert returns. The finally block always ends the transaction, so an
 * insert that throws is rolled back.
 */
package app.content.db;

import app.data.entity.translation.StartEnd;

import java.util.concurrent.Callable;

public class InsertBookCallable implements Callable<Long> {
    public final ContentTagDaoImpl dao;
    public final StartEnd entity;

    public InsertBookCallable(ContentTagDaoImpl daoImpl, StartEnd entity) {
        this.dao = daoImpl;
        this.entity = entity;
    }

    @Override
    public Long call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            long _result = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            Long valueOf = Long.valueOf(_result);
            return valueOf;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
