/*
 * Room DAO for daily_exercise_log; findById matches the date column against a LocalDate and yields
 * null when no row matches.
 */
package app.data.dao

import org.threeten.bp.LocalDate
import androidx.room.Dao
import androidx.room.Query
import app.data.entity.DailyExerciseLogEntity

@Dao
abstract class ItemDao : BaseDao<DailyExerciseLogEntity>() {
    @Query("SELECT * FROM daily_exercise_log WHERE date = :id LIMIT 1")
    abstract fun findById(id: LocalDate): DailyExerciseLogEntity?
}
