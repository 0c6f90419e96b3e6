package app.onboarding.grammartest.model

/**
 * answers is indexed by the option position chosen on screen.
 */
data class TestQuestion (
    val question: CharSequence,
    val answers: List<String>,
    val analyticsEvent: String,
) {
    /** The event an answer's click logs: [analyticsEvent] under the name the question screen reads. */
    val clickEvent: String get() = analyticsEvent
}
