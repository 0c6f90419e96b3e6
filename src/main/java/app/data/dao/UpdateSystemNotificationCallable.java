/*
 * Applies one system notification update through SystemNotificationDao's update adapter, inside
 * its own transaction, and completes with Unit.
 */
package app.data.dao;

import kotlin.Unit;

import app.data.entity.SystemNotificationDataEntity;

import java.util.concurrent.Callable;

public class UpdateSystemNotificationCallable implements Callable<Object> {
    public final SystemNotificationDao dao;
    public final SystemNotificationDataEntity notification;

    public UpdateSystemNotificationCallable(SystemNotificationDao dao, SystemNotificationDataEntity notification) {
        this.dao = dao;
        this.notification = notification;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // The adapter matches by id and its changed-row count is dropped, so an unknown id is
            // not an error.
            this.dao.updateAdapter.handle(this.notification);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always ends the transaction, and the update commits only if setTransactionSuccessful
            // ran first.
            this.dao.database.endTransaction();
        }
    }
}
