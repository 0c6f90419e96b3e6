package app.data.placeholder

/**
 * Both getters are non-null, so missing text has to be an empty string.
 */
interface TextContent {

    fun getText(): String

    fun getSubtitle(): String

    fun clear()
}
