/*
 * Library categories, each carrying the title string reported to analytics for it.
 */
package learn.english.lango.domain.model

enum class LibraryCategoryType(val analyticsTitle: String) {
    FEATURED("featured"),
    MY_LIST("my_list"),
    BY_LEVEL("best_for_level"),
    FEATURED_ARTICLES("featured_articles"),
    FEATURED_BOOKS("featured_articles"),
    NEW_RELEASES("new_releases"),
    QUOTES("quotes")
}
