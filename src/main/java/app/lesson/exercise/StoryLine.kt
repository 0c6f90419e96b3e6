package app.lesson.exercise

import android.os.Parcelable

/**
 * Subclasses implement Parcelable themselves, and Story parcels each one by its concrete class.
 */
sealed class StoryLine(val enabled: Boolean) : Parcelable {
    abstract val type: Int
    abstract val text: String
    abstract val duration: Int
    abstract val speaker: String
    abstract val audioUrl: String
}
