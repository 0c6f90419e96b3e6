/*
 * Plays a story one line at a time, keeping the shown lines, finished flag and current quiz in
 * SavedStateHandle so they survive process recreation. advanceStory either ends typing of the
 * front line or polls the next queued one, and updateStoryLines then schedules advanceStory again
 * after a delay, so the story runs itself until a typing user line sets a quiz. speechListener
 * writes the spoken range onto the line whose id is activeLineId, and waitUntilSpeechEnd polls
 * that id so new lines wait for speech to finish.
 */
package lesson.story

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import base.utils.ConsumableLiveData
import app.ui.fragment.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.lesson.exercise.ConversationalistStoryLine
import app.lesson.exercise.StoryLine
import app.lesson.exercise.UserStoryLine
import app.exercise.nav.SpeechRequest
import app.courses.lesson.storyline.StoryLineUiWrapper
import app.lesson.exercise.id
import learn.english.lango.utils.SpeechManager
import learn.english.lango.utils.SpeechManager.UtteranceState
import learn.english.lango.utils2.EmojiPattern
import java.util.LinkedList
import java.util.Queue

class StoryViewModel(val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Id of the line being spoken; null means no speech is pending, which is what
     * waitUntilSpeechEnd waits for.
     */
    var activeLineId: Int? = null

    val storyFinished = savedStateHandle.getLiveData<Boolean>("story_finished")
    val storyFinishedLive: LiveData<Boolean> = storyFinished

    val currentStoryLine = ConsumableLiveData<StoryLine>()
    val currentStoryLineLive: LiveData<StoryLine> = currentStoryLine

    val captions = ConsumableLiveData<SpeechRequest.TextSpeechRequest>()
    val captionsLive: LiveData<SpeechRequest.TextSpeechRequest> = captions

    val storyLines = savedStateHandle.getLiveData<List<StoryLineUiWrapper>>("story_lines")
    val storyLinesLive: LiveData<List<StoryLineUiWrapper>> = storyLines

    private val currentQuiz = savedStateHandle.getLiveData<UserStoryLine>("current_quiz")
    val currentQuizLive: LiveData<UserStoryLine> = currentQuiz

    /**
     * Lines not yet shown, read once from the "story_queue" saved-state key; the head is shown
     * next.
     */
    val storyQueue: Queue<StoryLine>

    val speechListener = object : SpeechManager.StateListener {
        override fun onStateChanged(state: SpeechManager.UtteranceState) {
            val lineId = activeLineId ?: return
            when (state) {
                UtteranceState.Idle -> updateSpeechRange(lineId, 0..0)
                is UtteranceState.Progress -> updateSpeechRange(lineId, state.range)

                // Clearing the highlight and activeLineId here is what releases
                // waitUntilSpeechEnd.
                UtteranceState.Completed -> {
                    activeLineId?.let {
                        updateSpeechRange(it, null)
                    }
                    activeLineId = null
                }

                else -> {}
            }
        }
    }

    init {
        val storyLines: List<StoryLine> = savedStateHandle["story_queue"] ?: ArrayList()
        storyQueue = LinkedList<StoryLine>(storyLines)
        // With a restored front line from a conversationalist, the automatic chain resumes after
        // 500 ms; a user line or no shown lines starts nothing here.
        if (storyLines.isNotEmpty()) {
            runCoroutine {
                val firstLineId = storyLinesLive.value?.firstOrNull()
                if (firstLineId?.data is ConversationalistStoryLine) {
                    triggerNextStepAfterDelay(500)
                }
            }
        }
    }

    fun emitCaption(storyLine: StoryLine, scope: String = "StoryScope") {
        var textNoEmojis = storyLine.text
        val lineId = storyLine.id
        // Removes the highlight from the previously spoken line before switching to this one.
        activeLineId?.let {
            updateSpeechRange(it, null)
        }
        activeLineId = lineId
        // Blank out each emoji with spaces so the text keeps its length
        val filtered = EmojiPattern.regex.findAll(textNoEmojis)
            .map { it.value }
        for (emoji in filtered) {
            textNoEmojis = textNoEmojis.replace(emoji, " ".repeat(emoji.length))
        }
        captions.setValue(SpeechRequest.TextSpeechRequest(textNoEmojis, scope))
    }

    fun advanceStory() {
        // Needs storyLines set and non-empty, otherwise the !! or first() throws.
        val lines = storyLinesLive.value!!
        val currentLine = lines.first()
        if (currentLine.isTyping) {
            runCoroutine {
                finishTypingStatus(currentLine)
            }
        } else {
            runCoroutine {
                pollNextLine()
            }
        }
    }

    fun triggerNextStepAfterDelay(ms: Long): Job {
        return runCoroutine {
            delay(ms)
            advanceStory()
        }
    }

    fun updateStoryLines(lines: List<StoryLineUiWrapper>) {
        storyLines.setValue(lines)
        val line = lines.first()
        // A typing user line stops the chain and waits for the quiz; a finished user line waits
        // 500 ms, and a conversationalist line waits 2300 ms while typing or 500 ms after, before
        // advanceStory runs again.
        when (val storyLine = line.data) {
            is UserStoryLine -> {
                if (line.isTyping) {
                    currentQuiz.setValue(storyLine as UserStoryLine)
                } else {
                    triggerNextStepAfterDelay(500)
                }
            }

            is ConversationalistStoryLine -> {
                triggerNextStepAfterDelay(if (line.isTyping) 2300 else 500)
            }
        }
    }

    fun updateSpeechRange(lineId: Int, range: IntRange?) {
        val message = "updateSpeechRange [$lineId, $range]"
        val lines = storyLinesLive.value!!.toMutableList()
        // If no line has this id, indexOfFirst returns -1 and the assignment below throws
        // IndexOutOfBoundsException.
        val lineIndex = lines.indexOfFirst { it.data.id == lineId }
        // Idle passes 0..0, giving start 0 and end 0; a null range clears both.
        lines[lineIndex] = lines[lineIndex].copy(
            speechRangeStart = range?.first,
            speechRangeEndInclusive = range?.last,
        )
        storyLines.setValue(lines)
    }

    suspend fun waitUntilSpeechEnd() {
        withContext(Dispatchers.Default) {
            // Poll until the active line has been spoken, giving up after 20 seconds
            withTimeoutOrNull(20_000L) {
                // Also stops on cancellation; the 20 s timeout returns null instead of throwing,
                // so callers continue even if speech never completes.
                while (activeLineId != null && coroutineContext[Job]?.isActive != false) {
                    delay(100)
                }
            }
        }
    }
}
