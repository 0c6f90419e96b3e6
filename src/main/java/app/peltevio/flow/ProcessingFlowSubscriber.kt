package app.peltevio.flow

import learn.english.lango.presentation.courses.lesson.peltevio.PelteVioFragment

class ProcessingFlowSubscriber(
    private val fragment: PelteVioFragment
) : suspend (Boolean) -> Unit {

    /** The form the screen builds it in; the second argument is unused. */
    constructor(fragment: PelteVioFragment, @Suppress("UNUSED_PARAMETER") unused: Any?) : this(fragment)

    /**
     * The value is ignored, so resetClicks is cleared for both true and false.
     */
    override suspend fun invoke(value: Boolean) {
        fragment.resetClicks.tryEmit(null)
    }
}
