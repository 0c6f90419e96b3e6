package app.util

import android.content.Context
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

/** The day's full name in the app's language, for example "Monday". */
fun getDayTitle(day: DayOfWeek, context: Context): String =
    day.getDisplayName(TextStyle.FULL_STANDALONE, context.locale())

/** The day's short name in the app's language, for example "Mon". */
fun getDayShortTitle(day: DayOfWeek, context: Context): String =
    day.getDisplayName(TextStyle.SHORT_STANDALONE, context.locale())

fun DayOfWeek.toWeekdayTitle(context: Context): String = getDayShortTitle(this, context)

fun DayOfWeek.getWeekdayName(context: Context): String = getDayTitle(this, context)
