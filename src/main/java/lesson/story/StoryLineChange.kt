package lesson.story

/**
 * Payload entries from the diff callback, each naming one changed field to rebind.
 */
enum class StoryLineChange {
    TYPING, SPEECH_RANGE, TEXT_SELECTION
}
