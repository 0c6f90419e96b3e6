/*
 * A TextContent whose getters all return an empty string and whose clear() does nothing.
 */
package app.data.placeholder

class EmptyTextContent : TextContent {

    override fun getText(): String = ""

    override fun getSubtitle(): String = ""

    override fun getLibraryReworkVariant(): String = ""

    override fun getPaymentTestVariant(): String = ""

    override fun clear() {
        // ignore
    }
}
