/*
 * Room DAO for notification_data; getAll returns every row sorted by the location column,
 * ascending by SQL default.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.data.entity.SystemNotificationDataEntity

@Dao
abstract class SummaryDao : BaseDao<SystemNotificationDataEntity>() {
    @Query("SELECT * FROM notification_data ORDER BY location")
    abstract fun getAll(): List<SystemNotificationDataEntity>
}
