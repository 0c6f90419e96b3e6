package tech.torravel.npscore.models

/**
 * Sources of NPS feedback, each with its own string key.
 */
public enum class NpsFeedbackSource(public val key: String) {
    RateUs("rate_us"),
    NpsRate("nps")
}
