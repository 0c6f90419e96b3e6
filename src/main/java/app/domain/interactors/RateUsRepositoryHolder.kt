package app.domain.interactors

import app.data.repository.CourseEventChannelHolder

/**
 * Named rateUsRepository but typed CourseEventChannelHolder; the class declares no members.
 */
class RateUsRepositoryHolder(private val rateUsRepository: CourseEventChannelHolder) {
}
