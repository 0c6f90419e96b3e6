package app.exercise.nav

import app.content.model.PlaybackSpeed
import learn.english.lango.utils.SpeechManager

/**
 * A speech request issued from the UI.
 *
 * @property scope The scope the request belongs to.
 */
sealed class SpeechRequest(val scope: String) {

    /**
     * A request to speak a piece of text.
     *
     * @property text The string content to be spoken.
     * @property speechRate The desired speed of the speech, [PlaybackSpeed.NORMAL] by default.
     */
    class TextSpeechRequest(
        val text: String,
        scope: String,
        val speechRate: Float = PlaybackSpeed.NORMAL.value
    ) : SpeechRequest(scope)

    /**
     * A request carrying a speech state listener.
     *
     * @property listener The listener passed with the request.
     */
    class ListenerSpeechRequest(
        val listener: SpeechManager.StateListener,
        scope: String,
    ) : SpeechRequest(scope)

    /**
     * This has the same fields as ListenerSpeechRequest. As a separate subclass, it can be told
     * apart from that class by a type check.
     */
    class ListenerSpeechRequestAlt(
        val listener: SpeechManager.StateListener,
        scope: String,
    ) : SpeechRequest(scope)
}
