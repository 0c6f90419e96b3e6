package app.onboarding.grammartest.model

/**
 * answers is indexed by the option position chosen on screen.
 */
data class TestQuestion (
    val question: CharSequence,
    val answers: List<String>,
    val analyticsEvent: String,
)
