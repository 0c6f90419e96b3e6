package app.analytics

import app.util.defaultTranslation
import org.threeten.bp.DayOfWeek

/**
 * Analytics values do not depend on the user's language: a title is reported by its English text
 * (see [defaultTranslation]), a weekday by its English name in lower case ("monday").
 */
fun Map<String, String>.toAnalyticsName(): String = defaultTranslation()

fun Map<String, String>.formatForAnalytics(): String = toAnalyticsName()

fun toAnalyticsValue(title: Map<String, String>): String = title.toAnalyticsName()

fun DayOfWeek.toAnalyticsName(): String = name.lowercase()

fun DayOfWeek.toAnalyticsValue(): String = toAnalyticsName()
