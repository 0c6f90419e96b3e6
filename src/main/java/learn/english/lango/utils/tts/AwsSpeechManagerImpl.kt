/*
 * Plays fetched audio for a text through a single MediaPlayer and reports Loading, Playing,
 * Stopped and Error states to a set of listeners on the main dispatcher. Each speak cancels the
 * previous speak job, then under a mutex resets the player, fetches a data source string on the IO
 * dispatcher, waits for asynchronous preparation and starts playback. The speech-mark variant also
 * builds a map from UTF-8 byte offsets to char indices, read back through mapCharIndex, and starts
 * a separate job fed with the marks. Lifecycle stop halts playback; destroy releases the player
 * and cancels the scope.
 */
package learn.english.lango.utils.tts

import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.courses.exercises.SpeechMark
import lc.StorageDataSource
import yg.AwsSpeechManager
import yg.MediaCompletionListener
import yg.MediaErrorListener
import yg.MediaPreparedListener
import yg.PrepareDataSourceFetchJob
import yg.SpeechMarkJob
import zb.NetworkDataSource
import java.util.LinkedList
import kotlin.coroutines.resumeWithException

class AwsSpeechManagerImpl(
    internal val networkDataSource: NetworkDataSource,
    internal val storageDataSource: StorageDataSource
) : AwsSpeechManager, DefaultLifecycleObserver {

    private val mediaPlayer = MediaPlayer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Keeps the reset, prepare and start of one request from interleaving with another's on the
     * shared player.
     */
    private val playerMutex = Mutex()
    // A new speak cancels the one before, so a prepare that never reports back can't hold the player.
    private var speakJob: Job? = null

    private val listeners = mutableSetOf<AwsSpeechManager.Listener>()
    private val offsetMap = mutableMapOf<Int, Int>()

    init {
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )

        mediaPlayer.setOnCompletionListener(MediaCompletionListener(this))
        mediaPlayer.setOnErrorListener(MediaErrorListener(this))
    }

    override fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        notifyStateChanged(AwsSpeechManager.State.Stopped)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mediaPlayer.release()
        scope.coroutineContext.cancel()
    }

    override fun addListener(listener: AwsSpeechManager.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: AwsSpeechManager.Listener) {
        listeners.remove(listener)
    }

    override fun speak(
        text: String,
        audioUrl: String
    ) {
        speakJob?.cancel()
        speakJob = scope.launch {
            try {
                // Loading is sent before waiting on the mutex, so it can arrive while an earlier
                // request still holds the player.
                notifyStateChanged(AwsSpeechManager.State.Loading)

                playerMutex.withLock {
                    mediaPlayer.reset()
                    prepareDataSource(audioUrl)

                    notifyStateChanged(AwsSpeechManager.State.Playing)
                    mediaPlayer.start()
                }

            } catch (e: CancellationException) {
                // Rethrown so that cancellation by a newer speak is not reported to listeners as
                // an Error.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                notifyStateChanged(AwsSpeechManager.State.Error(e))
            }
        }
    }

    override fun speak(
        text: String,
        audioUrl: String,
        speechMarks: List<SpeechMark>
    ) {
        speakJob?.cancel()
        speakJob = scope.launch {
            try {
                notifyStateChanged(AwsSpeechManager.State.Loading)

                playerMutex.withLock {
                    // Built under the lock, so mapCharIndex reflects this text before playback
                    // starts.
                    buildOffsetMap(text)

                    mediaPlayer.reset()
                    prepareDataSource(audioUrl)

                    val marks = LinkedList<SpeechMark>(speechMarks)

                    notifyStateChanged(AwsSpeechManager.State.Playing)
                    mediaPlayer.start()

                    // Launched in the class scope, not as a child of speakJob, so the next speak's
                    // cancel does not stop it; only the scope cancel in onDestroy does.
                    scope.launch(
                        block = SpeechMarkJob(
                            marks = marks,
                            speechManager = this@AwsSpeechManagerImpl
                        )
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                notifyStateChanged(AwsSpeechManager.State.Error(e))
            }
        }
    }

    // Maps UTF-8 byte offsets of the text to its char indices
    private fun buildOffsetMap(text: String) {
        offsetMap.clear()
        var i = 0
        var j = 0
        // Example: for "aé€", 'a' takes 1 byte, 'é' (0xE9) 2 and '€' (0x20AC) 3, giving 0 to 0, 1
        // to 1, 3 to 2. A surrogate pair takes 4 bytes and its offset ends up mapped to the index
        // of its second char: "😀a" gives 0 to 1, 4 to 2.
        while (i < text.length) {
            offsetMap[j] = i
            val codePoint = text.codePointAt(i)
            if (Character.charCount(codePoint) == 2) {
                i++
                offsetMap[j] = i
            }
            j += when {
                codePoint <= 0x7f -> 1
                codePoint <= 0x7ff -> 2
                codePoint <= 0xffff -> 3
                codePoint <= 0x1fffff -> 4
                else -> throw Error()
            }
            i++
        }
    }

    fun mapCharIndex(i: Int): Int {
        // Byte offsets that do not start a character, or that come from a text never mapped, come
        // back unchanged.
        return offsetMap[i] ?: i
    }

    private suspend fun prepareDataSource(url: String) {
        // The fetch runs on the IO dispatcher and yields the string the player reads from.
        val dataSource: String = withContext(
            Dispatchers.IO,
            PrepareDataSourceFetchJob(
                speechManager = this@AwsSpeechManagerImpl,
                url = url
            )
        )

        mediaPlayer.setDataSource(dataSource)

        // Suspends until the continuation handed to the prepared listener is resumed; if
        // prepareAsync throws, the exception reaches speak's catch, which reports Error.
        suspendCancellableCoroutine<Unit> {
            mediaPlayer.setOnPreparedListener(MediaPreparedListener(it))
            try {
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                it.resumeWithException(e)
            }
        }
    }

    /**
     * Returns the launched Job; listeners run on the main thread after the caller has moved on.
     */
    internal fun notifyStateChanged(state: AwsSpeechManager.State) = scope.launch(Dispatchers.Main) {
        listeners.forEach {
            it.onStateChanged(state)
        }
    }
}
