/*
 * Builds the library screen's category sections from one list of content items, either every
 * section or only the section picked by the category type. Each section is computed in its own
 * async child of a coroutineScope. All of them read the user's level, tags and recommended book,
 * which are fetched once up front. Three sections keep their ordering in id lists held on the
 * interactor. The first run records an order and later runs sort by it, so that order stays the
 * same across calls. The results are awaited in the order they were started, and sections that
 * turn out empty are dropped.
 */
package app.domain.interactors

import app.content.model.ByLevel
import app.content.model.Content
import app.content.model.ContentType
import app.content.model.FeaturedArticles
import app.content.model.FeaturedBooks
import app.content.model.Featured
import app.content.model.LanguageLevel
import app.content.model.LibraryCategory
import app.content.model.MyListCategory
import app.content.model.NewReleasesCategory
import app.content.model.QuotesCategory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import learn.english.lango.domain.model.LibraryCategoryType

/**
 * A null type produces every section, and a null limit leaves every section's list uncapped; the
 * Featured section ignores the limit.
 */
class LibraryCategoryMapper(
    private val store: LibraryInteractor,
    private val type: LibraryCategoryType?,
    private val items: List<Content>,
    private val limit: Int?
) {
    suspend operator fun invoke(): List<LibraryCategory> = mapContentToCategories()

    suspend fun mapContentToCategories(): List<LibraryCategory> = coroutineScope {
        // With no stored user, the level falls back to INTERMEDIATE and the tags to an empty list,
        // so the tag-based orderings below then see no matching tags.
        val user = store.userRepository.databaseDataSource.getUser()
        val userLevel = user?.languageLevel ?: LanguageLevel.INTERMEDIATE
        val userTags = user?.tags ?: listOf()

        // The output keeps the order in which jobs are added here, not the order in which they
        // finish.
        val jobs = mutableListOf<Deferred<LibraryCategory?>>()

        if (type == null || type == LibraryCategoryType.FEATURED) {
            // The recommended book is used only if it is a Book, is not a favorite and has
            // progress of at most 0.01, meaning it has barely been started.
            jobs.add(async {
                val featuredBook = items
                    .filter { (user?.recommendedBook != null && it.id == user.recommendedBook) && it.type == ContentType.Book }
                    .firstOrNull()
                    ?.takeIf { !it.isFavorite && it.progress <= 0.01f }
                // The recommended book takes one of the three featured slots.
                val size = if (featuredBook != null) 2 else 3
                // The other candidates must be at the user's level, be marked featured, have
                // progress of at most 0.5 and not be the recommended book. If none match, the
                // section is null even when a recommended book exists.
                val featured = items
                    .filter {
                        it.level == userLevel
                                && (user?.recommendedBook == null || it.id != user.recommendedBook)
                                && it.isFeatured
                                && it.progress <= 0.5f
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        val featuredList = mutableListOf<Content>()
                        if (featuredBook != null) {
                            featuredList.add(featuredBook)
                        }
                        // The candidates with the most progress come first. For example, with a
                        // recommended book and candidates at 0.4, 0.1 and 0.0, the result is the
                        // book followed by the 0.4 and 0.1 items.
                        featuredList.addAll(it.sortedByDescending { it.progress }.take(size))
                        // Each item is copied with the provider's next color, so the provider
                        // advances once per item in list order.
                        Featured(
                            featuredList.map { it.copy(backgroundColor = store.colorProvider.nextColor()) }
                        )
                    }
                featured
            })
        }

        if (type == null || type == LibraryCategoryType.MY_LIST) {
            jobs.add(async {
                // In-progress items are those strictly between 0 and 0.98. They come first, most
                // advanced first, followed by unstarted favorites in ascending id order. For
                // example, progress 0.3 and 0.7 plus an unstarted favorite give the list 0.7, 0.3,
                // favorite. Items at 0.98 or above appear in neither group.
                val myListItems = mutableListOf<Content>()
                myListItems.addAll(
                    items
                        .filter { it.progress > 0 && it.progress < 0.98f }
                        .sortedByDescending { it.progress }
                )
                myListItems.addAll(
                    items
                        .filter { it.isFavorite == true && it.progress <= 0 }
                        .sortedBy { it.id }
                )
                if (myListItems.isEmpty()) {
                    null
                } else {
                    MyListCategory(
                        if (limit != null) {
                            myListItems.take(limit)
                        } else {
                            myListItems
                        }
                    )
                }
            })
        }

        if (type == null || type == LibraryCategoryType.BY_LEVEL) {
            jobs.add(async {
                // When genreIds is empty, the items keep their incoming order and their ids are
                // stored. Later calls sort by each id's position in that stored list. An id that
                // is not stored gets index -1 and sorts ahead of the known ids. Because sortedBy
                // is stable, such ids keep their relative order.
                val levelItems = items.filter { it.level == userLevel }
                // Reuse the stored order once it exists; otherwise remember the ids of this order.
                val byLevelItems =
                    levelItems
                        .takeIf { store.genreIds.isNotEmpty() }
                        ?.sortedBy { store.genreIds.indexOf(it.id) }
                        ?: run {
                            val newList = levelItems.toList()
                            store.genreIds.addAll(newList.map { it.id })
                            newList
                        }
                if (byLevelItems.isEmpty()) {
                    null
                } else {
                    ByLevel(
                        if (limit != null) {
                            byLevelItems.take(limit)
                        } else {
                            byLevelItems
                        },
                        userLevel
                    )
                }
            })
        }

        if (type == null || type == LibraryCategoryType.FEATURED_ARTICLES) {
            jobs.add(async {
                // Once languageIds has entries, every article of any level is sorted by its stored
                // position. On the first call, the order is built in three tiers. First come
                // articles at the user's level that share a user tag, then articles at the user's
                // level with no shared tag, then articles at other levels with no shared tag. The
                // resulting ids are stored.
                val featuredArticles =
                    items
                        .asSequence()
                        .filter { it.type == ContentType.Article }
                        .toList()
                        .takeIf { store.languageIds.isNotEmpty() }
                        ?.sortedBy { store.languageIds.indexOf(it.id) }
                        ?: run {
                            val newList = mutableListOf<Content>()
                            newList.addAll(
                                items.filter {
                                    it.type == ContentType.Article
                                            && it.level == userLevel
                                            && it.tags.any { userTags.contains(it.id) }
                                }
                            )
                            newList.addAll(
                                items.filter {
                                    it.type == ContentType.Article
                                            && it.level == userLevel
                                            && it.tags.none { userTags.contains(it.id) }
                                }
                            )
                            newList.addAll(
                                items.filter {
                                    it.type == ContentType.Article
                                            && it.level != userLevel
                                            && it.tags.none { userTags.contains(it.id) }
                                }
                            )
                            store.languageIds.addAll(newList.map { it.id })
                            newList
                        }
                if (featuredArticles.isEmpty()) {
                    null
                } else {
                    FeaturedArticles(
                        if (limit != null) {
                            featuredArticles.take(limit)
                        } else {
                            featuredArticles
                        }
                    )
                }
            })
        }

        if (type == null || type == LibraryCategoryType.FEATURED_BOOKS) {
            jobs.add(async {
                // This works like the article ordering but applies to books and stores its order
                // in levelIds. It has the same three tiers based on level and tags.
                val featuredBooks =
                    items
                        .asSequence()
                        .filter { it.type == ContentType.Book }
                        .toList()
                        .takeIf { store.levelIds.isNotEmpty() }
                        ?.sortedBy { store.levelIds.indexOf(it.id) }
                        ?: run {
                            val newList = mutableListOf<Content>()
                            newList.addAll(
                                items.filter {
                                    it.type == ContentType.Book
                                            && it.level == userLevel
                                            && it.tags.any { userTags.contains(it.id) }
                                }
                            )
                            newList.addAll(
                                items.filter {
                                    it.type == ContentType.Book
                                            && it.level == userLevel
                                            && it.tags.none { userTags.contains(it.id) }
                                }
                            )
                            newList.addAll(
                                items.filter {
                                    it.type == ContentType.Book
                                            && it.level != userLevel
                                            && it.tags.none { userTags.contains(it.id) }
                                }
                            )
                            store.levelIds.addAll(newList.map { it.id })
                            newList
                        }
                if (featuredBooks.isEmpty()) {
                    null
                } else {
                    FeaturedBooks(
                        if (limit != null) {
                            featuredBooks.take(limit)
                        } else {
                            featuredBooks
                        }
                    )
                }
            })
        }

        if (type == null || type == LibraryCategoryType.NEW_RELEASES) {
            jobs.add(async {
                // This section takes every item of any type, sorted by id from highest to lowest,
                // so larger ids are treated as newer.
                val newReleases =
                    items.sortedByDescending { it.id }
                if (newReleases.isEmpty()) {
                    null
                } else {
                    NewReleasesCategory(
                        if (limit != null) {
                            newReleases.take(limit)
                        } else {
                            newReleases
                        }
                    )
                }
            })
        }

        if (type == null || type == LibraryCategoryType.QUOTES) {
            jobs.add(async {
                // Only items of type Quotes are included, with the highest id first.
                val quotes = items
                    .filter { it.type == ContentType.Quotes }
                    .sortedByDescending { it.id }
                if (quotes.isEmpty()) {
                    null
                } else {
                    QuotesCategory(
                        if (limit != null) {
                            quotes.take(limit)
                        } else {
                            quotes
                        }
                    )
                }
            })
        }

        // awaitAll returns results in job order. If any child throws, the scope cancels the other
        // jobs and the exception propagates from this call.
        return@coroutineScope jobs.awaitAll().filterNotNull()
    }
}
