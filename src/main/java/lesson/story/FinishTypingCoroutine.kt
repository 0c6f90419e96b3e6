/*
 * Replaces the front line (index 0) with a non-typing copy, speaks its caption 800 ms later, and
 * marks the story finished once the queue is empty and nothing newer was shown.
 */
package lesson.story

import kotlinx.coroutines.delay
import app.courses.lesson.storyline.StoryLineUiWrapper

suspend fun StoryViewModel.finishTypingStatus(currentLine: StoryLineUiWrapper) {
    waitUntilSpeechEnd()
    val prevLines = storyLinesLive.value!!.toMutableList()
    val finishedLine = currentLine.copy(isTyping = false)
    prevLines[0] = finishedLine
    updateStoryLines(prevLines)
    delay(800)
    emitCaption(finishedLine.data)

    if (storyQueue.isEmpty() && currentLine.data == storyLinesLive.value?.first()?.data) {
        waitUntilSpeechEnd()
        storyFinished.setValue(true)
    }
}
