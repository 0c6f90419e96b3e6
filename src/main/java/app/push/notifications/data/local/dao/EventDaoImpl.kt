/*
 * Writes EventEntity rows to notification_events. A Room insertion adapter binds each entity's
 * fields to the prepared insert, insert runs it inside a transaction, and EventInsertTask wraps
 * one insert as a Callable.
 */
package app.push.notifications.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.push.notifications.data.database.dao.EventDao
import app.push.notifications.data.local.entity.EventEntity
import app.util.toSeconds
import java.util.concurrent.Callable

/**
 * The notification_events DAO as Room would generate it.
 */
class EventDaoImpl(val db: RoomDatabase) : EventDao {

    private val insertionAdapter = object : EntityInsertionAdapter<EventEntity>(db) {
        // OR ABORT means that reusing an existing id aborts the statement with a constraint error
        // instead of replacing the row.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `notification_events` (`id`,`scheduled_date`,`shown_date`,`notification_id`) VALUES (?,?,?,?)"

        override fun bind(stmt: SupportSQLiteStatement, value: EventEntity) {
            // A null id binds NULL, so SQLite assigns the key itself.
            value.id?.let { stmt.bindLong(1, it.toLong()) } ?: stmt.bindNull(1)
            value.scheduledDate?.let { stmt.bindLong(2, it.toSeconds()) } ?: stmt.bindNull(2)
            value.shownDate?.let { stmt.bindLong(3, it.toSeconds()) } ?: stmt.bindNull(3)
            stmt.bindLong(4, value.notificationId.toLong())
        }
    }

    override fun insert(event: EventEntity) {
        db.beginTransaction()
        try {
            insertionAdapter.insert(event)
            db.setTransactionSuccessful()
        } finally {
            // Ending the transaction in finally without the success mark rolls the insert back
            // when it throws, and the exception still propagates.
            db.endTransaction()
        }
    }
}

/**
 * Inserts [event] when run, for CoroutinesRoom.execute.
 */
class EventInsertTask(private val dao: EventDaoImpl, private val event: EventEntity) : Callable<Unit> {
    override fun call() = dao.insert(event)
}
