/*
 * Maps integer API keys to content types; Book is both key 1 and the fallback.
 */
package app.content.model

enum class ContentType(val apiKey: Int) {
    Book(1),
    Article(2),
    Quotes(3);

    companion object {
        fun fromApiKey(apiKey: Int): ContentType {
            // An unknown key such as 7 matches nothing and gives Book rather than throwing.
            return values().find { it.apiKey == apiKey } ?: Book
        }
    }
}
