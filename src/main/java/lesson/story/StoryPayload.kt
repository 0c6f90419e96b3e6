package lesson.story

/** The story adapter's name for the diff callback's payload entries. */
typealias StoryPayload = StoryLineChange
