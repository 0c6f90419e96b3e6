package app.domain.interactors

import app.data.repository.CourseEventChannelHolder
import org.threeten.bp.Duration

/**
 * Named rateUsRepository but typed CourseEventChannelHolder, to which it hands the reader's time spent.
 */
class RateUsRepositoryHolder(private val rateUsRepository: CourseEventChannelHolder) {
    /** A reader session's length, for the rate-us prompt. */
    fun saveTimeSpent(duration: Duration) {
        rateUsRepository.eventChannel.tryEmit(duration)
    }
}
