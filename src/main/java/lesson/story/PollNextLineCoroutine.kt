/*
 * Takes the queue head, waits for speech to end, then inserts it at index 0 of the shown list; an
 * empty queue changes nothing.
 */
package lesson.story

import app.courses.lesson.storyline.StoryLineUiWrapper

suspend fun StoryViewModel.pollNextLine() {
    val nextLine = storyQueue.poll()
    waitUntilSpeechEnd()
    val prevLines = storyLinesLive.value!!
    nextLine?.let {
        val wrapper = StoryLineUiWrapper(it)
        val lines = prevLines.toMutableList().apply { add(0, wrapper) }
        updateStoryLines(lines)
    }
}
