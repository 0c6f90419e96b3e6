/*
 * Article language choice, each with a numeric typeId and an analytics label.
 */
package learn.english.lango.domain.model

enum class ContentLanguageType(val typeId: Int, val analyticsName: String) {
    SOURCE(typeId = 1, "article_source"),
    TARGET(typeId = 2, "article_native");

    companion object
}
