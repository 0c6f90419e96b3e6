/*
 * Parses three-letter lower-case weekday codes from the API into DayOfWeek values.
 */
package learn.english.lango.data.network.mapper

import app.mapper.SyncMapper
import org.threeten.bp.DayOfWeek

class WeekdayFromApiMapper : SyncMapper<String, DayOfWeek> {

    /**
     * Matching is exact and case-sensitive, so any other string, such as "Mon" or "monday", falls
     * back to MONDAY instead of failing.
     */
    override fun map(from: String): DayOfWeek  = when(from) {
        "mon" -> DayOfWeek.MONDAY
        "tue" -> DayOfWeek.TUESDAY
        "wed" -> DayOfWeek.WEDNESDAY
        "thu" -> DayOfWeek.THURSDAY
        "fri" -> DayOfWeek.FRIDAY
        "sat" -> DayOfWeek.SATURDAY
        "sun" -> DayOfWeek.SUNDAY
        else -> DayOfWeek.MONDAY
    }
}
