/*
 * Settings row tied to UserField.LessonSchedule, summarising the chosen weekdays as short day
 * names in week order.
 */
package app.home.settings.items

import android.content.Context
import org.threeten.bp.DayOfWeek
import app.util.getDayShortTitle
import learn.english.lango.presentation.home.settings.model.UserField

data class LessonScheduleItem(val days: List<DayOfWeek>) : UserFieldItem(UserField.LessonSchedule) {

    override fun getTitle(context: Context): String {
        // DayOfWeek.value runs Monday=1 to Sunday=7, so [FRIDAY, MONDAY] shows Monday before
        // Friday; an empty list yields an empty string.
        return days.sortedBy { it.value }.joinToString(" ") { getDayShortTitle(it, context) }
    }
}
