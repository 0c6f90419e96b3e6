package app.data.placeholder

/**
 * Both getters are non-null, so missing text has to be an empty string.
 */
interface TextContent {

    fun getText(): String

    fun getSubtitle(): String

    fun clear()

    /** The library-rework experiment's variant ("b" selects the new library). */
    fun getLibraryReworkVariant(): String

    /** The in-app payment screen experiment's variant ("b" selects PS_LANGO_3). */
    fun getPaymentTestVariant(): String
}
