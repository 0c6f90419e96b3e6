/*
 * Room DAO for content_title rows: fetch all, delete by a list of ids, fetch by id, plus inherited
 * inserts and updates.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.data.entity.ContentTitleEntity

@Dao
abstract class IdDao : BaseDao<ContentTitleEntity>() {
    @Query("SELECT * FROM content_title")
    abstract suspend fun getAll(): List<ContentTitleEntity>

    @Query("DELETE FROM content_title WHERE id IN (:ids)")
    abstract suspend fun deleteByIds(ids: List<Int>)

    /**
     * The type argument is compared against the id column.
     */
    @Query("SELECT * FROM content_title WHERE id = :type")
    abstract suspend fun getByType(type: Int): List<ContentTitleEntity>
}
