/*
 * Supplies Room with the concrete database for a single table, notification_events. The open
 * helper creates that table and Room's master table on first open, and on every later open it
 * checks the stored identity hash and compares the live table's columns with the expected ones
 * before the database is used. Once the database is open, onOpen records it and starts the
 * invalidation tracker. The DAO is built once and shared. clearAllTables empties the table inside
 * a transaction, then checkpoints the write-ahead log and vacuums.
 */
package torravel.tech.notifications.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.push.notifications.data.database.dao.EventDao
import app.push.notifications.data.local.dao.EventDaoImpl

/**
 * The implementation Room's builder loads by name for [NotificationsDatabase] (no annotation
 * processor runs in this build): schema version 1, one table notification_events.
 */
class NotificationsDatabase_Impl : NotificationsDatabase() {

    /**
     * Built on first use and then reused, so every notificationDao call returns the same
     * EventDaoImpl bound to this database.
     */
    private val eventDao by lazy { EventDaoImpl(this) }

    override fun notificationDao(): EventDao = eventDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper compares IDENTITY_HASH, passed here as both the identity and legacy hash,
        // with the hash stored in room_master_table; a mismatch stops the open.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_EVENTS)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the hash that later opens read back, so the table created above and
                // IDENTITY_HASH must describe the same schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // Drops only the events table; room_master_table is left in place.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `notification_events`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            // Runs before any query is served, so the invalidation tracker is ready before
            // anything observes notification_events.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            // Compares the expected columns with the live table. id has primary-key position 1 and
            // the others 0, only notification_id is declared not-null, and there are no foreign
            // keys or indices. On a mismatch the result is false, with both layouts in the
            // message, and RoomOpenHelper turns that into an error.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val columns = hashMapOf(
                    "id" to TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "scheduled_date" to TableInfo.Column("scheduled_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "shown_date" to TableInfo.Column("shown_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "notification_id" to TableInfo.Column("notification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                )
                val expected = TableInfo("notification_events", columns, HashSet(), HashSet())
                val existing = TableInfo.read(db, "notification_events")
                return if (expected == existing) RoomOpenHelper.ValidationResult(true, null)
                else RoomOpenHelper.ValidationResult(false, "notification_events.\n Expected:\n$expected\n Found:\n$existing")
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * No shadow tables or views are mapped; notification_events is the only table whose changes
     * are tracked.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "notification_events")

    override fun clearAllTables() {
        // Throws when called on the main thread, so this must run on a background thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `notification_events`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Inside finally, so the checkpoint runs even when the DELETE throws. VACUUM runs only
            // when no transaction is still open, because SQLite rejects VACUUM inside a
            // transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private companion object {
        const val CREATE_EVENTS =
            "CREATE TABLE IF NOT EXISTS `notification_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `scheduled_date` INTEGER, `shown_date` INTEGER, `notification_id` INTEGER NOT NULL)"
        /**
         * Written into room_master_table when the tables are created and compared on each later
         * open, so it must change together with CREATE_EVENTS and the validated columns.
         */
        const val IDENTITY_HASH = "5e1c6f0b2a9d4c3e8f7a6b5c4d3e2f10"
    }
}
