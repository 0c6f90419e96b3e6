/*
 * Settings row tied to UserField.LessonDuration, showing the duration in whole minutes through a
 * shared template.
 */
package app.home.settings.items

import android.content.Context
import org.threeten.bp.Duration
import learn.english.lango.huawei.R
import learn.english.lango.presentation.home.settings.model.UserField

data class LessonDurationItem(val duration: Duration) : UserFieldItem(UserField.LessonDuration) {

    override fun getTitle(context: Context): String {
        // toMinutes drops leftover seconds, so a duration of 90 seconds fills the template with 1.
        return context.getString(R.string.common_minutes_template, duration.toMinutes())
    }
}
