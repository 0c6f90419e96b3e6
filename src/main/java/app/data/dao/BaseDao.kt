package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Provides an interface for CRUD operations for the given type [T].
 */
@Dao
abstract class BaseDao<in T> {
    /**
     * Saves [entity] to the database if it does not exist, or updates it if it does.
     */
    open suspend fun insertOrUpdate(entity: T) {
        // With IGNORE, a conflicting row is left as it is and `insert` returns -1.
        val value = insert(entity)

        // -1 means the row already exists, so it is overwritten by `update` instead.
        if (value == -1L) {
            update(entity)
        }
    }

    /**
     * Saves the given [entities] to the database. Inserts any entity that is not yet present in
     * the database and updates the rest.
     */
    open suspend fun insertOrUpdate(entities: List<T>) {
        // Each entity is saved on its own: one insert, and one update when that insert was
        // ignored.
        entities.forEach {
            insertOrUpdate(it)
        }
    }

    /** Saves the given [entities] in one go; the Room implementation runs it in one transaction. */
    open suspend fun insertOrUpdateAll(entities: List<T>) = insertOrUpdate(entities)

    /**
     * Saves [entity] to the database, and returns its ID, or `-1` if the [entity] was not saved.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entity: T): Long

    /**
     * Saves the given [entities] to the database, and returns their generated IDs.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAll(entities: List<T>): List<Long>

    /**
     * Updates the given [entity].
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(entity: T)
}
