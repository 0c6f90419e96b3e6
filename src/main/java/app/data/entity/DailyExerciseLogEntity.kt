/*
 * Room entity for the daily_exercise_log table: a date with an optional reading duration, an
 * optional count of words trained, and a sync flag.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

/**
 * A null id lets Room generate the key on insert, and is_synced starts as false.
 */
@Entity(tableName = "daily_exercise_log")
data class DailyExerciseLogEntity(
    @PrimaryKey(autoGenerate = true)
    @JvmField
    val id: Int? = null,
    @JvmField val date: LocalDate,
    @ColumnInfo(name = "reading_seconds")
    @JvmField
    val readingSeconds: Duration? = null,
    @ColumnInfo(name = "words_trained")
    @JvmField
    val wordsTrained: Int? = null,
    @ColumnInfo(name = "is_synced", defaultValue = "0")
    @JvmField
    val isSynced: Boolean = false,
)
