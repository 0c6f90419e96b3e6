/*
 * Selectable lesson-length choice whose title is its duration in minutes, fixed as selectable
 * whatever its selected state.
 */
package app.home.settings.items

import android.content.Context
import org.threeten.bp.Duration
import learn.english.lango.huawei.R

data class LessonDurationOption(
    override val id: Int,
    val duration: Duration,
    override val isSelected: Boolean,
) : SelectableOption(id, isSelected, isSelectable = true) {

    override fun getTitle(context: Context): String {
        // Minutes are truncated, so 150 seconds and 120 seconds both show as 2.
        return context.getString(R.string.common_minutes_template, duration.toMinutes())
    }
}
