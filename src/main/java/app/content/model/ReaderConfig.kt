/*
 * Holds reader settings: an integer text size and a ttsSpeed of type PlaybackSpeed.
 */
package app.content.model

data class ReaderConfig(
    val textSize: Int,
    val ttsSpeed: PlaybackSpeed
)
