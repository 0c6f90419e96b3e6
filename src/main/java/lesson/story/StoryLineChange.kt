package lesson.story

/**
 * Payload entries from the diff callback, each naming one changed field to rebind.
 */
enum class StoryLineChange {
    TYPING, SPEECH_RANGE, TEXT_SELECTION;

    companion object {
        /** The spoken range changed: the phrase is rebound. */
        val PHRASE get() = SPEECH_RANGE

        /** Typing started or ended: listeners and bubble state are rebound. */
        val STATE get() = TYPING

        /** The whole-text selection changed: the bubble colour is rebound. */
        val SELECTED get() = TEXT_SELECTION
    }
}
