/*
 * Wraps a TextToSpeech engine, holds speech back until the engine has initialised, and relays
 * utterance progress to listeners grouped by a scope string that is also used as the utterance ID.
 * Callers attach it to a lifecycle, so that stopping halts speech and destruction shuts the engine
 * down and drops all listeners. Progress events go through notifyStateChange, which delivers them
 * on the main thread.
 */
package learn.english.lango.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeechManager(context: Context) : DefaultLifecycleObserver {

    interface StateListener {
        fun onStateChanged(utteranceState: UtteranceState)
    }

    sealed class UtteranceState {
        object Idle : UtteranceState()
        object Completed : UtteranceState()
        class Progress(val range: IntRange) : UtteranceState()
    }

    private val job = Job()
    val scope = CoroutineScope(job + Dispatchers.Default)
    /**
     * Keyed by speech scope, and read only on the main thread inside notifyStateChange.
     */
    private val listeners = mutableMapOf<String, MutableList<StateListener>>()
    /**
     * The init callback sets ready from inside the scope, which releases any speak call waiting in
     * its polling loop.
     */
    val tts = TextToSpeech(context, { scope.launch { ready = true } }, "com.google.android.tts")

    private var ready = false

    init {
        // The utterance id is the speech scope, so each event reaches that scope's listeners.
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                notifyStateChange(utteranceId ?: return, UtteranceState.Idle)
            }

            override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
                // end is exclusive: a start of 4 and an end of 9 give the range 4..8.
                notifyStateChange(utteranceId ?: return, UtteranceState.Progress(start until end))
            }

            override fun onDone(utteranceId: String?) {
                notifyStateChange(utteranceId ?: return, UtteranceState.Completed)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                // An error ends the utterance the same way as completion, so listeners see
                // Completed in both cases.
                notifyStateChange(utteranceId ?: return, UtteranceState.Completed)
            }
        })
    }

    /**
     * Once the scope is cancelled, no further notifications are delivered.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        tts.shutdown()
        listeners.clear()
        scope.coroutineContext.cancel()
    }

    override fun onStop(owner: LifecycleOwner) = stop()

    /**
     * tts.stop halts all speech whatever scope is given. Completed goes only to that scope's
     * listeners, or to every listener when the scope is null, as in onStop.
     */
    fun stop(speechScope: String? = null) {
        tts.stop()
        notifyStateChange(speechScope, UtteranceState.Completed)
    }

    /**
     * The same listener added twice is notified twice.
     */
    fun addListener(listener: StateListener, speechScope: String) {
        if (listeners[speechScope] == null) listeners[speechScope] = mutableListOf(listener)
        else listeners[speechScope]?.add(listener)
    }

    fun removeListener(listener: StateListener, speechScope: String) {
        listeners[speechScope]?.remove(listener)
    }

    fun addStateListener(listener: StateListener, speechScope: String) = addListener(listener, speechScope)

    fun removeStateListener(listener: StateListener, speechScope: String) = removeListener(listener, speechScope)

    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun bindLifecycle(lifecycle: Lifecycle) = observeLifecycle(lifecycle)

    // The word card's play button: the word is spoken in the card's scope.
    fun openWordDetails(text: String, tag: String) = speak(text, tag)

    fun bindToLifecycle(lifecycle: Lifecycle) = observeLifecycle(lifecycle)

    /**
     * Polls every 100 ms; if the engine never initialises, the coroutine waits until onDestroy
     * cancels the scope.
     */
    fun speak(text: String, tag: String) = scope.launch {
        while (!ready) delay(100)
        // QUEUE_FLUSH drops anything still queued, and the tag (the speech scope) doubles as the utterance ID.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, tag)
    }

    private fun notifyStateChange(speechScope: String?, utteranceState: UtteranceState) {
        scope.launch(Dispatchers.Main) {
            if (speechScope != null) listeners[speechScope]?.forEach { it.onStateChanged(utteranceState) }
            else listeners.forEach { entry -> entry.value.forEach { it.onStateChanged(utteranceState) } }
        }
    }

}
