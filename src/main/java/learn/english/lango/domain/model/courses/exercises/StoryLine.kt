/*
 * Sealed base for the lines of a story, each carrying text, translation, duration, optional audio
 * and a speaker.
 */
package learn.english.lango.domain.model.courses.exercises

import android.os.Parcelable

sealed class StoryLine(val isNarrator: Boolean) : Parcelable {
    abstract val id: Int
    abstract val translation: String
    abstract val text: String
    abstract val duration: Int
    abstract val audio: TaskAudio?
    abstract val speakerName: String
}
