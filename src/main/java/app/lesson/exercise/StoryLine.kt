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

/** The line's id; each kind of line holds it. */
val StoryLine.id: Int
    get() = when (this) {
        is UserStoryLine -> id
        is ConversationalistStoryLine -> id
    }

/** A user line is the one answered as a quiz. */
val StoryLine.isQuiz: Boolean get() = this is UserStoryLine

/** The speaker's picture. */
val StoryLine.avatar: String
    get() = when (this) {
        is UserStoryLine -> characterImage
        is ConversationalistStoryLine -> characterImage
    }

/** The line in the user's language, shown when the line is tapped. */
val StoryLine.translation: String
    get() = when (this) {
        is UserStoryLine -> lineTranslation
        is ConversationalistStoryLine -> lineTranslation
    }
