package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.content.model.LearningGoalsGrades
import app.data.converter.DateTimeConverter
import app.data.converter.GradeConverter
import app.data.converter.IntListConverter
import app.data.converter.ValueListConverter
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration

/**
 * A row of `users`. Only name, email and recommendedBook may be null; the four goal levels are
 * stored in their own columns (goalWriting … goalListening).
 */
@Entity(tableName = "users")
class UserProfileEntity(
    @JvmField @PrimaryKey val id: Int,
    @JvmField val name: String?,
    @JvmField val email: String?,
    @JvmField @ColumnInfo(name = "is_email_confirmed") val isEmailConfirmed: Boolean,
    @JvmField @ColumnInfo(name = "is_paid") val isPaid: Boolean,
    @JvmField @ColumnInfo(name = "is_trial") val isTrial: Boolean,
    @JvmField @ColumnInfo(name = "native_language") val nativeLanguage: String,
    @JvmField val motivation: String,
    @JvmField @ColumnInfo(name = "language_level") val languageLevel: String,
    @ColumnInfo(name = "lesson_duration")
    @JvmField @TypeConverters(DateTimeConverter::class) val lessonDuration: Duration,
    @ColumnInfo(name = "lesson_weekdays")
    @JvmField @TypeConverters(ValueListConverter::class) val lessonWeekdays: List<DayOfWeek>,
    @ColumnInfo(name = "lesson_time")
    @JvmField @TypeConverters(DateTimeConverter::class) val lessonTime: Duration,
    @Embedded
    @JvmField @TypeConverters(GradeConverter::class) val goalsGrades: LearningGoalsGrades?,
    @JvmField @ColumnInfo(name = "target_language") val targetLanguage: String,
    @JvmField @ColumnInfo(name = "vocab_daily_goal") val vocabDailyGoal: Int,
    @JvmField @TypeConverters(IntListConverter::class) val tags: List<Int>,
    @JvmField @ColumnInfo(name = "recommended_book") val recommendedBook: Int?,
    @JvmField @ColumnInfo(name = "is_synced") val isSynced: Boolean,
)
