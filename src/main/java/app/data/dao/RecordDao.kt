/*
 * Room DAO for userprofile rows, where the date column is read as a Duration; the newest row and
 * its date are available once or as a Flow, alongside count and existence checks.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.data.entity.UserProfileEntity
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Duration

@Dao
abstract class RecordDao : BaseDao<UserProfileEntity>() {
    @Query("PRAGMA wal_checkpoint;")
    abstract fun prepare()

    @Query("SELECT * FROM userprofile ORDER BY `date` DESC LIMIT 1")
    abstract fun getLatest(): UserProfileEntity?

    @Query("SELECT `date` FROM userprofile ORDER BY `date` DESC LIMIT 1")
    abstract fun getLatestDate(): Duration?

    @Query("SELECT * FROM userprofile ORDER BY `date` DESC LIMIT 1")
    abstract fun observeAll(): Flow<UserProfileEntity?>

    @Query("SELECT `date` FROM userprofile ORDER BY `date` DESC LIMIT 1")
    abstract fun observeDates(): Flow<Duration?>

    @Query("SELECT COUNT(*) FROM userprofile")
    abstract fun count(): Int

    @Query("SELECT EXISTS(SELECT 1 FROM userprofile)")
    abstract fun hasData(): Boolean?

    open suspend fun replaceUser(item: UserProfileEntity) {
        // Checkpoints the WAL before saving; insertOrUpdate then updates the row whenever the
        // ignoring insert returns -1.
        prepare()
        insertOrUpdate(item)
    }
}
