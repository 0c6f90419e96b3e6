/*
 * Tells DiffUtil how to match, compare and partly update story line rows. Rows are the same item
 * when their story lines have equal durations. Their contents are equal only when the whole
 * wrappers are equal.
 */
package lesson.story

import androidx.recyclerview.widget.DiffUtil
import app.courses.lesson.storyline.StoryLineUiWrapper

class StoryLineDiffCallback : DiffUtil.ItemCallback<StoryLineUiWrapper>() {
    override fun areItemsTheSame(oldItem: StoryLineUiWrapper, newItem: StoryLineUiWrapper): Boolean {
        return oldItem.storyLine.duration == newItem.storyLine.duration
    }

    override fun areContentsTheSame(oldItem: StoryLineUiWrapper, newItem: StoryLineUiWrapper): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: StoryLineUiWrapper, newItem: StoryLineUiWrapper): Any? {
        val changes = mutableListOf<StoryLineChange>()
        if (oldItem.isTyping != newItem.isTyping) changes.add(StoryLineChange.TYPING)
        if (oldItem.speechRange != newItem.speechRange) changes.add(StoryLineChange.SPEECH_RANGE)
        if (oldItem.isAllTextSelected != newItem.isAllTextSelected) changes.add(StoryLineChange.TEXT_SELECTION)
        // The payload lists which of typing, spoken range and full selection changed. It is null
        // when none did, so the row gets a full rebind.
        return changes.ifEmpty { null }
    }
}
