package learn.english.lango.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import i0.p.i
import i0.p.q
import i0.p.w
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeechManager(context: Context) : i {

    interface StateListener {
        fun onStateChanged(utteranceState: UtteranceState)
    }

    sealed class UtteranceState {
        object Idle : UtteranceState()
        object Completed : UtteranceState()
        class Progress(val range: IntRange) : UtteranceState()
    }

    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.Default)
    private val listeners = mutableMapOf<String, MutableList<StateListener>>()
    /**
     * The init callback only sets ready, and speak polls that flag.
     */
    private val tts = TextToSpeech(context, { scope.launch { ready = true } }, "com.google.android.tts")

    private var ready = false

    /**
     * Cancelling the scope also ends any speak call still waiting for ready.
     */
    override fun onDestroy(owner: w) {
        tts.shutdown()
        listeners.clear()
        scope.coroutineContext.cancel()
    }

    override fun c(owner: w) {
        tts.stop()
        // A null scope notifies listeners in every scope.
        notifyStateChange(null, UtteranceState.Completed)
    }

    fun addListener(listener: StateListener, speechScope: String) {
        // Listeners are kept per scope. Adding the same listener twice calls it twice.
        if (listeners[speechScope] == null) listeners[speechScope] = mutableListOf(listener)
        else listeners[speechScope]?.add(listener)
    }

    fun removeListener(listener: StateListener, speechScope: String) {
        listeners[speechScope]?.remove(listener)
    }

    fun observeLifecycle(lifecycle: q) {
        lifecycle.a(this)
    }

    fun speak(text: String, speechScope: String) = scope.launch {
        // Waits in 100 ms steps for initialization. If it never arrives, the wait lasts until the
        // scope is cancelled.
        while (!ready) delay(100)
        // QUEUE_FLUSH drops anything still queued, and speechScope doubles as the utterance ID.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, speechScope)
    }

    private fun notifyStateChange(speechScope: String?, utteranceState: UtteranceState) {
        // Listeners are always called on the main thread.
        scope.launch(Dispatchers.Main) {
            if (speechScope != null) listeners[speechScope]?.forEach { it.onStateChanged(utteranceState) }
            else listeners.forEach { entry -> entry.value.forEach { it.onStateChanged(utteranceState) } }
        }
    }

}
