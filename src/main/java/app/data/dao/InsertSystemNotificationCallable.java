/*
 * Inserts one system notification row through SystemNotificationDao's insertion adapter, inside
 * its own transaction, and returns the row id as a Long.
 */
package app.data.dao;

import app.data.entity.SystemNotificationDataEntity;

import java.util.concurrent.Callable;

public class InsertSystemNotificationCallable implements Callable<Object> {
    public final SystemNotificationDao dao;
    public final SystemNotificationDataEntity notification;

    public InsertSystemNotificationCallable(SystemNotificationDao dao, SystemNotificationDataEntity notification) {
        this.dao = dao;
        this.notification = notification;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // The adapter uses INSERT OR IGNORE, so a notification that conflicts with an existing
            // row is skipped and -1 comes back.
            long insertAndReturnId = this.dao.insertionAdapter.insertAndReturnId(this.notification);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            // Always runs, and the insert commits only if setTransactionSuccessful was reached
            // first.
            this.dao.database.endTransaction();
        }
    }
}
