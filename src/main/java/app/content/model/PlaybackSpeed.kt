package app.content.model

/**
 * Speeds of text-to-speech playback.
 * [value] is the speed multiplier and [getReadableValue] formats it for display.
 */
enum class PlaybackSpeed(val id: Int, val value: Float) {
    MIN(id = 1, value = 0.5f),
    NORMAL(id = 2, value = 1.0f),
    FAST(id = 3, value = 1.5f),
    MAX(id = 4, value = 2.0f);

    /**
     * Without a locale, format uses the device default, so FAST gives "1.5x" or "1,5x".
     */
    private val ttsSpeedTextTemplate = "%1$.1fx"

    /**
     * Returns [value] with one decimal and an 'x' suffix, ready to be shown
     * in the UI.
     */
    fun getReadableValue(): String {
        return ttsSpeedTextTemplate.format(value)
    }

    companion object {
        /**
         * An unknown id falls back to NORMAL.
         */
        fun fromId(id: Int) = values().find { it.id == id } ?: NORMAL
    }
}
