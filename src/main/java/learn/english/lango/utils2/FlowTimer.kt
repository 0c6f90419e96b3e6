package learn.english.lango.utils2

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FlowTimer {

  var onTick: (suspend (Long) -> Unit)? = null

  var elapsedTime: Long = 0

  /** The time counted so far, in ms; saved with the lesson state. */
  val time: Long get() = elapsedTime

  /** The lesson time counted since the timer was started, as logged on an early finish. */
  val startTime: Long get() = elapsedTime

  fun stop() {
    running.set(false)
  }

  /**
   * The flow ticks once a second for as long as it is collected; each tick adds 1000 ms.
   */
  private val timerFlow = flow {
    val interval = 1000L
    while (true) {
      delay(interval)
      emit(interval)
    }
  }

  private val running = AtomicBoolean(false)

  private var job: Job? = null

  fun pause() {
    running.set(false)
  }

  fun resume() {
    running.set(true)
  }

  fun reset() {
    running.set(false)
    elapsedTime = 0
  }

  fun startTimer(scope: CoroutineScope) {
    job?.cancel()
    reset()
    running.set(true)
    // Paused ticks are dropped, not delayed, so resuming keeps the one-second phase, and
    // collection lasts until the scope is cancelled or the timer is started again.
    job = timerFlow
      .filter { running.get() }
      .onEach { elapsedTime += it; onTick?.invoke(it) }
      .launchIn(scope)
  }
}
