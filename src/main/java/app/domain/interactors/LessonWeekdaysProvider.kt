/*
 * Lists all seven days of the week, starting from the first day of the week for the locale of the
 * stored system language.
 */
package app.domain.interactors

import app.data.repository.ObRepository
import app.util.function.Supplier
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields

/**
 * Предоставление списка дней недели в порядке, соответствующем текущей локале
 */
class LessonWeekdaysProvider constructor(private val obRepository: ObRepository) : Supplier<List<DayOfWeek>> {
  override fun invoke(): List<DayOfWeek> {
    val locale = obRepository.prefsDataSource.getCurrentSystemLanguage().locale
    // DayOfWeek.plus wraps past SUNDAY, so a locale starting on SUNDAY yields SUNDAY, MONDAY …
    // SATURDAY, and one starting on MONDAY yields MONDAY … SUNDAY.
    return WeekFields.of(locale).firstDayOfWeek.let { firstDayOfWeek ->
      (0..6L).map { firstDayOfWeek.plus(it) }
    }
  }
}
