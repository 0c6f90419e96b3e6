/*
 * Stores a GoalLevel as its integer grade and rebuilds it through GoalLevel.fromGrade; a null
 * value stays null either way.
 */
package app.data.converter

import androidx.room.TypeConverter
import app.content.model.GoalLevel

/**
 * Room type converter for [GoalLevel].
 */
class GradeConverter {
    @TypeConverter
    fun toGrade(value: Int?): GoalLevel? {
        return value?.let { GoalLevel.fromGrade(it) }
    }

    @TypeConverter
    fun fromGrade(value: GoalLevel?): Int? {
        return value?.grade
    }
}
