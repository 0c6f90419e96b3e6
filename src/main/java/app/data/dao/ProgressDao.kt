package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.data.entity.TimestampsEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProgressDao : BaseDao<TimestampsEntity>() {
    /**
     * Flushes the write-ahead log into the main database file.
     */
    @Query("PRAGMA wal_checkpoint;")
    abstract fun prepare()

    /**
     * No ORDER BY, so which row comes back is not fixed.
     */
    @Query("SELECT * FROM progress LIMIT 1")
    abstract fun getFirst(): TimestampsEntity?

    @Query("SELECT * FROM progress")
    abstract fun observeAll(): Flow<List<TimestampsEntity>>
}
