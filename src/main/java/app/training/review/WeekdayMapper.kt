/*
 * Maps a LocalDate to a WeekdayWrapper. Its day is selected when it is in weekdays or equals
 * dayOfWeek, and it is marked new only when it equals dayOfWeek and isNew is false.
 */
package app.training.review

import app.training.review.model.WeekdayWrapper
import org.threeten.bp.DayOfWeek as a
import org.threeten.bp.LocalDate as d_2

class WeekdayMapper(
    private val dayOfWeek: a,
    private val weekdays: List<a>,
    private val isNew: Boolean
) : (d_2) -> WeekdayWrapper {

    override fun invoke(repeatDay: d_2) = WeekdayWrapper(
        repeatDay.dayOfWeek,
        repeatDay.dayOfWeek in weekdays || repeatDay.dayOfWeek == dayOfWeek,
        repeatDay.dayOfWeek == dayOfWeek && !isNew
    )
}
