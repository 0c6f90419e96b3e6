/*
 * Room database holding event entities, reached through a lazily built singleton. getInstance
 * returns the same instance on every call after the first build. Its DAO is obtained through
 * notificationDao.
 */
package torravel.tech.notifications.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.push.notifications.data.database.dao.EventDao
import app.push.notifications.data.local.entity.EventEntity

@Database(entities = [EventEntity::class], version = 1)
abstract class NotificationsDatabase : RoomDatabase() {
    abstract fun notificationDao(): EventDao

    companion object {
        private var INSTANCE: NotificationsDatabase? = null

        fun getInstance(appContext: Context): NotificationsDatabase {
            val tempInstance = INSTANCE
            // Fast path: once the database is built, it is returned without taking the lock.
            if (tempInstance != null) {
                return tempInstance
            }
            // Locking on the companion object means at most one thread builds the database.
            synchronized(this) {
                // Another thread may have built the database while this one was waiting
                val existing = INSTANCE
                if (existing != null) {
                    return existing
                }
                // The database file is named notifications-db and is built from the context passed
                // in.
                val instance = Room.databaseBuilder(appContext, NotificationsDatabase::class.java, "notifications-db").build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
