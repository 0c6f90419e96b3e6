/*
 * Supplies twelve durations at five-minute intervals and builds a new list on every invocation.
 */
package app.domain.interactors

import app.data.repository.ObRepository
import app.util.function.Supplier
import org.threeten.bp.Duration

class ProgressStepsProvider(
    private val obRepository: ObRepository,
) : Supplier<List<Duration>> {

    override fun invoke(): List<Duration> {
        // Steps of 5, 10, ..., 60
        return (1L..12L).map {
            Duration.ofMinutes(it * 5)
        }
    }

}
