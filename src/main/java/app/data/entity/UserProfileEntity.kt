package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.content.model.LearningGoalsGrades
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration

/**
 * Only title, description and progress may be null; every other column must have a value on
 * insert.
 */
@Entity(tableName = "user_profile")
class UserProfileEntity(
    @PrimaryKey @ColumnInfo(name = "entity_id") val id: Int,
    val title: String?,
    val description: String?,
    @ColumnInfo(name = "is_public") val isPublic: Boolean,
    @ColumnInfo(name = "is_archived") val isArchived: Boolean,
    @ColumnInfo(name = "is_favorite") val isFavorite: Boolean,
    @ColumnInfo(name = "native_language") val nativeLanguage: String,
    val motivation: String,
    @ColumnInfo(name = "language_level") val languageLevel: String,
    @ColumnInfo(name = "lesson_duration")
    @TypeConverters(DurationConverter::class) val lessonDuration: Duration,
    @ColumnInfo(name = "lesson_weekdays")
    @TypeConverters(DayOfWeekListConverter::class) val lessonWeekdays: List<DayOfWeek>,
    @ColumnInfo(name = "lesson_time")
    @TypeConverters(DurationConverter::class) val lessonTime: Duration,
    @ColumnInfo(name = "goals_grades")
    @TypeConverters(LearningGoalsGradesConverter::class) val goalsGrades: LearningGoalsGrades,
    @ColumnInfo(name = "target_language") val targetLanguage: String,
    val priority: Int,
    @TypeConverters(IntListConverter::class) val tags: List<Int>,
    val progress: Int?,
    @ColumnInfo(name = "is_pinned") val isPinned: Boolean,
)
