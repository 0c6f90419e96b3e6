package speech

/**
 * What a speech mark of a voiced text times: a whole sentence or one word.
 */
enum class SpeechMarkType {
    SENTENCE, WORD
}
