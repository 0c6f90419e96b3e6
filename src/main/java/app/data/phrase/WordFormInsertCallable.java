/*
 * Inserts one word form in its own transaction through WordFormDaoImpl's insertion adapter and
 * returns the row id boxed as a Long; WordFormDaoImpl.insert runs it.
 */
package app.data.phrase;

import app.vocabulary.entity.WordFormsEntity;

import java.util.concurrent.Callable;

public class WordFormInsertCallable implements Callable {
    public final WordFormDaoImpl dao;
    public final WordFormsEntity entity;

    public WordFormInsertCallable(WordFormDaoImpl wordFormDaoImpl, WordFormsEntity wordFormsEntity) {
        this.dao = wordFormDaoImpl;
        this.entity = wordFormsEntity;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // A value of -1 here means INSERT OR IGNORE skipped the row.
            long rowId = this.dao.insertionAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
