package app.data.dao;

import android.database.Cursor;

import app.data.converter.TypeConverters;
import app.data.entity.SystemNotificationDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps SystemNotificationDataEntity to system_notifications. default_show_time is nullable and
 * round-trips as NULL.
 */
public final class SystemNotificationDao extends SummaryDao {
    public final i0.t.k database;
    public final i0.t.f<SystemNotificationDataEntity> insertionAdapter;
    public final i0.t.e<SystemNotificationDataEntity> updateAdapter;
    public final TypeConverters systemDateTimeConverters = new TypeConverters();

    public SystemNotificationDao(i0.t.k database) {
        this.database = database;
        this.insertionAdapter = new i0.t.f<SystemNotificationDataEntity>(database) {
            @Override // i0.t.f
            public void d(i0.v.a.f.f statement, SystemNotificationDataEntity value) {
                statement.a.bindLong(1, value.id);
                q0.f.a.f defaultShowTime = value.defaultShowTime;
                // stored as seconds of the day
                Long valueOf = defaultShowTime == null ? null : Long.valueOf(defaultShowTime.A());
                if (valueOf == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindLong(2, valueOf.longValue());
                }
            }

            @Override
            public String b() {
                // OR IGNORE: a notification whose id already exists is skipped without error, and
                // its stored show time stays as it was.
                return "INSERT OR IGNORE INTO `system_notifications` (`id`,`default_show_time`) VALUES (?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new i0.t.e<SystemNotificationDataEntity>(database) {
            @Override // i0.t.e
            public void d(i0.v.a.f.f statement, SystemNotificationDataEntity value) {
                statement.a.bindLong(1, value.id);
                q0.f.a.f defaultShowTime = value.defaultShowTime;
                // Must encode the same way as the insert adapter and stay the inverse of the
                // f.s(...) call in getAll.
                Long valueOf = defaultShowTime == null ? null : Long.valueOf(defaultShowTime.A());
                if (valueOf == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindLong(2, valueOf.longValue());
                }
                // Parameter 3 is the WHERE id and equals SET id, so the row's id never changes.
                statement.a.bindLong(3, value.id);
            }

            @Override
            public String b() {
                return "UPDATE OR ABORT `system_notifications` SET `id` = ?,`default_show_time` = ? WHERE `id` = ?";
            }
        };
    }

    @Override // app.data.dao.SummaryDao
    public Object insert(Object o, n0.p.d_2 continuation) {
        SystemNotificationDataEntity systemNotificationDataEntity = (SystemNotificationDataEntity) o;
        return i0.t.c.b(this.database, true, new InsertSystemNotificationCallable(this, systemNotificationDataEntity), continuation);
    }

    @Override // app.data.dao.SummaryDao
    public Object insertOrUpdateAll(final List<? extends SystemNotificationDataEntity> list, n0.p.d_2<? super n0.l> continuation) {
        // runs the shared insert-or-update logic inside one transaction
        return i0.p.u0.a.t0(this.database, new n0.s.b.l() {
            @Override // n0.s.b.l
            public Object invoke(Object obj) {
                n0.p.d_2 transactionContinuation = (n0.p.d_2) obj;
                return DaoDefaults.insertOrUpdateAll(SystemNotificationDao.this, list, transactionContinuation);
            }
        }, continuation);
    }

    @Override // app.data.dao.SummaryDao
    public Object update(Object o, n0.p.d_2 continuation) {
        SystemNotificationDataEntity systemNotificationDataEntity = (SystemNotificationDataEntity) o;
        return i0.t.c.b(this.database, true, new UpdateSystemNotificationCallable(this, systemNotificationDataEntity), continuation);
    }

    @Override // app.data.dao.SummaryDao
    public List<SystemNotificationDataEntity> getAll() {
        i0.t.s query = i0.t.s.e("SELECT * FROM system_notifications", 0);
        this.database.b();
        Cursor cursor = i0.t.z.b.b(this.database, query, false, null);
        try {
            int idColumn = i0.p.u0.a.y(cursor, "id");
            int defaultShowTimeColumn = i0.p.u0.a.y(cursor, "default_show_time");
            // Presized to the row count. An empty table yields an empty list, never null.
            ArrayList<SystemNotificationDataEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                Long defaultShowTimeValue = cursor.isNull(defaultShowTimeColumn) ? null : Long.valueOf(cursor.getLong(defaultShowTimeColumn));
                // A NULL column maps back to a null defaultShowTime, matching the bindNull used on
                // write.
                q0.f.a.f defaultShowTime = defaultShowTimeValue == null ? null : q0.f.a.f.s(defaultShowTimeValue.longValue());
                arrayList.add(new SystemNotificationDataEntity(id, defaultShowTime));
            }
            return arrayList;
        } finally {
            // The query is released right after the cursor closes, including when reading a row
            // throws.
            cursor.close();
            query.n();
        }
    }
}
