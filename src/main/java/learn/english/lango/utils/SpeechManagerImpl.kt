/*
 * Plays text through an Android TextToSpeech instance bound to the Google speech engine package,
 * and reports idle states to listeners grouped by a speech-scope string. speak and stopSpeak hand
 * their work to a background coroutine that first polls the initialized flag every 100 ms, so
 * calls made before the engine is ready are held, not dropped. State changes are delivered on the
 * main dispatcher. Once bound to a lifecycle, resume stops speech and marks every scope idle, and
 * destroy shuts the engine down, clears listeners and cancels pending coroutines.
 */
package learn.english.lango.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rg.SpeechManager
import rg.TtsInitListener

open class SpeechManagerImpl(
    context: Context
) : SpeechManager, DefaultLifecycleObserver {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Default)

    private val tts: TextToSpeech
    /**
     * Only read in this class; speak and stopSpeak wait on it, and initFailed is examined only
     * after it turns true.
     */
    internal var initialized = false
    internal var initFailed = false
    /**
     * Listeners per speech scope; a list may hold the same listener twice, which then gets each
     * event twice.
     */
    private val listeners = mutableMapOf<String, MutableList<Listener>>()

    init {
        tts = TextToSpeech(
            context,
            TtsInitListener(
                manager = this
            ),
            "com.google.android.tts" // Google Text to Speech engine
        )
    }

    override fun setSpeechRate(rate: Float) {
        tts.setSpeechRate(rate)
    }

    override fun speak(text: String, speechScope: String) {
        this.scope.launch {
            // Attempt to wait for loading initialization of TextToSpeech
            while (true) {
                if (initialized) {
                    break
                }
                delay(100)
            }

            if (initFailed) {
                notifyStateChange(speechScope, SpeechManager.State.Idle)
            } else {
                // QUEUE_FLUSH drops any utterance still queued, and the scope string doubles as
                // the utterance id.
                tts.speak(
                    text,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    speechScope
                )
            }
        }
    }

    override fun stopSpeak(scope: String?) {
        this.scope.launch {
            // Attempt to wait for loading initialization of TextToSpeech
            while (true) {
                if (initialized) {
                    break
                }
                delay(100)
            }

            tts.stop()

            // A null scope here reaches every registered listener, not just one group.
            notifyStateChange(scope, SpeechManager.State.Idle)
        }
    }

    override fun addListener(
        listener: Listener,
        speechScope: String
    ) {
        if (listeners[speechScope] == null) {
            listeners[speechScope] = mutableListOf(listener)
        } else {
            listeners[speechScope]?.add(listener)
        }
    }

    override fun removeListener(listener: Listener, speechScope: String) {
        // Removes one occurrence; a list left empty stays in the map.
        listeners[speechScope]?.remove(listener)
    }

    private fun notifyStateChange(
        scope: String?,
        state: SpeechManager.State
    ) {
        this.scope.launch(Dispatchers.Main) {
            if (scope != null) {
                listeners[scope]?.forEach {
                    it.onStateChanged(state)
                }
            } else {
                listeners.forEach { (_, v) ->
                    v.forEach {
                        it.onStateChanged(state)
                    }
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        tts.stop()
        notifyStateChange(null, SpeechManager.State.Idle)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        tts.shutdown()
        listeners.clear()
        // Cancelling the scope also ends any coroutine still polling for initialization.
        scope.coroutineContext.cancel()
    }

    override fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }
}
