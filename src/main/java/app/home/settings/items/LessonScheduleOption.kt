/*
 * One weekday choice in the schedule picker, titled by its full day name and built with
 * isSelectable fixed to false.
 */
package app.home.settings.items

import android.content.Context
import org.threeten.bp.DayOfWeek
import app.util.getDayTitle

data class LessonScheduleOption(
    override val id: Int,
    val day: DayOfWeek,
    override val isSelected: Boolean,
) : SelectableOption(id, isSelected, isSelectable = false) {

    override fun getTitle(context: Context): String {
        return getDayTitle(day, context)
    }
}
