/*
 * Persists system notification rows, each an id and an optional default show time, in the
 * system_notifications table through Room. Show times are written and read as seconds of the day,
 * so the insert adapter, the update adapter and getAll must agree on that encoding. Single inserts
 * and updates run as callables through CoroutinesRoom.execute, and insertOrUpdateAll wraps the
 * inherited insertOrUpdate in one Room transaction. getAll is a blocking read on the caller's
 * thread.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import org.threeten.bp.LocalTime;

import android.database.Cursor;

import app.data.converter.TypeConverters;
import app.data.entity.SystemNotificationDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SystemNotificationDao extends SummaryDao {
    public final RoomDatabase database;
    /**
     * Used by insert, insertAll and InsertSystemNotificationCallable; its statement ignores
     * conflicting rows.
     */
    public final EntityInsertionAdapter<SystemNotificationDataEntity> insertionAdapter;
    /**
     * Used by UpdateSystemNotificationCallable; it matches rows by id.
     */
    public final EntityDeletionOrUpdateAdapter<SystemNotificationDataEntity> updateAdapter;
    public final TypeConverters systemDateTimeConverters = new TypeConverters();

    public SystemNotificationDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SystemNotificationDataEntity>(database) {
            @Override // EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, SystemNotificationDataEntity value) {
                statement.bindLong(1, value.id);
                LocalTime defaultShowTime = value.defaultShowTime;
                // stored as seconds of the day
                Long valueOf = defaultShowTime == null ? null : Long.valueOf(defaultShowTime.toSecondOfDay());
                // A null show time binds NULL, which getAll reads back as a null LocalTime. For
                // example, 07:30 binds 27000.
                if (valueOf == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, valueOf.longValue());
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that conflicts with an existing one, and the insert then
                // reports -1.
                return "INSERT OR IGNORE INTO `system_notifications` (`id`,`default_show_time`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SystemNotificationDataEntity>(database) {
            @Override // EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, SystemNotificationDataEntity value) {
                statement.bindLong(1, value.id);
                LocalTime defaultShowTime = value.defaultShowTime;
                // Uses the same seconds-of-day encoding as the insert adapter, so an updated time
                // reads back unchanged.
                Long valueOf = defaultShowTime == null ? null : Long.valueOf(defaultShowTime.toSecondOfDay());
                if (valueOf == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, valueOf.longValue());
                }
                // Position 3 is the WHERE id and equals position 1, so the row keeps its id. An id
                // with no row updates nothing.
                statement.bindLong(3, value.id);
            }

            @Override
            public String createQuery() {
                // With OR ABORT a constraint violation throws and rolls back the callable's
                // transaction.
                return "UPDATE OR ABORT `system_notifications` SET `id` = ?,`default_show_time` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // app.data.dao.SummaryDao
    public Object insert(SystemNotificationDataEntity o, Continuation<? super Long> continuation) {
        SystemNotificationDataEntity systemNotificationDataEntity = (SystemNotificationDataEntity) o;
        // Resolves to the row id, or -1 when the insert was ignored.
        return CoroutinesRoom.execute(this.database, true, new InsertSystemNotificationCallable(this, systemNotificationDataEntity), (Continuation) continuation);
    }

    @Override // app.data.dao.SummaryDao
    public Object insertOrUpdateAll(final List<? extends SystemNotificationDataEntity> list, Continuation<? super Unit> continuation) {
        // runs the shared insert-or-update logic inside one transaction
        return RoomDatabaseKt.withTransaction(this.database, new Function1() {
            @Override // Function1
            public Object invoke(Object obj) {
                Continuation transactionContinuation = (Continuation) obj;
                // withTransaction passes in the continuation of its transaction scope. Handing it
                // to the superclass's insertOrUpdate keeps that suspending work inside the
                // transaction, so its writes commit together or all roll back if it throws.
                return SystemNotificationDao.super.insertOrUpdate(list, transactionContinuation);
            }
        }, continuation);
    }

    @Override // app.data.dao.SummaryDao
    public Object update(SystemNotificationDataEntity o, Continuation<? super Unit> continuation) {
        SystemNotificationDataEntity systemNotificationDataEntity = (SystemNotificationDataEntity) o;
        // Completes with Unit even when no row has the notification's id.
        return CoroutinesRoom.execute(this.database, true, new UpdateSystemNotificationCallable(this, systemNotificationDataEntity), (Continuation) continuation);
    }

    @Override // app.data.dao.SummaryDao
    public List<SystemNotificationDataEntity> getAll() {
        // Takes no arguments; the query is pooled and is released in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM system_notifications", 0);
        // Room's guard against running this blocking read while a suspending transaction is in
        // progress.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int defaultShowTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "default_show_time");
            // Sized from the row count up front. An empty table gives an empty list, never null.
            ArrayList<SystemNotificationDataEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                Long defaultShowTimeValue = cursor.isNull(defaultShowTimeColumn) ? null : Long.valueOf(cursor.getLong(defaultShowTimeColumn));
                // Reverses the seconds-of-day encoding, so 27000 becomes 07:30.
                // LocalTime.ofSecondOfDay throws for values outside 0 to 86399.
                LocalTime defaultShowTime = defaultShowTimeValue == null ? null : LocalTime.ofSecondOfDay(defaultShowTimeValue.longValue());
                arrayList.add(new SystemNotificationDataEntity(id, defaultShowTime));
            }
            return arrayList;
        } finally {
            // Runs on success or failure, closing the cursor before handing the query back to
            // Room.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts every entity in one transaction; ids come back in list order, -1 for each row that
     * already existed.
     */
    @Override
    public Object insertAll(final java.util.List<? extends SystemNotificationDataEntity> entities, final kotlin.coroutines.Continuation<? super java.util.List<Long>> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new java.util.concurrent.Callable<java.util.List<Long>>() {
            @Override
            public java.util.List<Long> call() {
                database.beginTransaction();
                try {
                    // If any element throws, the transaction is left unsuccessful and
                    // endTransaction rolls back the whole batch.
                    final java.util.List<Long> ids = insertionAdapter.insertAndReturnIdsList(entities);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
