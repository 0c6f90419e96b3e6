package app.domain.interactors

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.threeten.bp.Duration

/**
 * Turns each reading time the reader reports into whether it reached the rate-us threshold.
 */
@OptIn(InternalCoroutinesApi::class)
class ReadingProgressThresholdFlow(
    private val flow: Flow<Duration>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { collector.emit(it >= THRESHOLD) }
    }

    private companion object {
        val THRESHOLD: Duration = Duration.ofMinutes(5)
    }
}
