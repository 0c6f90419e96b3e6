/*
 * Formats DayOfWeek values as the three-letter lower-case codes that WeekdayFromApiMapper parses.
 */
package learn.english.lango.data.network.mapper

import app.mapper.SyncMapper
import org.threeten.bp.DayOfWeek

class WeekdayToApiMapper : SyncMapper<DayOfWeek, String> {

    /**
     * The when covers all seven DayOfWeek constants, so it needs no else branch and each day gets
     * exactly one code.
     */
    override fun map(from: DayOfWeek): String = when(from) {
        DayOfWeek.MONDAY -> "mon"
        DayOfWeek.TUESDAY -> "tue"
        DayOfWeek.WEDNESDAY -> "wed"
        DayOfWeek.THURSDAY -> "thu"
        DayOfWeek.FRIDAY -> "fri"
        DayOfWeek.SATURDAY -> "sat"
        DayOfWeek.SUNDAY -> "sun"
    }
}
