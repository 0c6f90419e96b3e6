/*
 * Builds the library's category list as a flow that restarts on system-language and user changes.
 * Each distinct non-null user starts a fresh sync and cancels the previous one. Synced items are
 * unlocked for premium users, filtered by status, then turned into categories by
 * LibraryCategoryMapper, which receives this instance. The id lists and pendingSelection are
 * shared mutable fields, reset when collection starts.
 */
package app.domain.interactors

import app.content.model.Content
import app.content.model.ContentStatus
import app.content.model.LibraryCategory
import app.data.colors.BackgroundColorCycler
import app.data.repository.ContentRepository
import app.data.repository.CurrentDateRepository
import app.data.repository.LibraryFlow
import app.data.repository.UserRepository
import app.data.sync.BaseSyncRequestUpdatableExecute
import app.data.sync.LibrarySyncRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import learn.english.lango.domain.model.LibraryCategoryType

class LibraryInteractor(
    val repository: ContentRepository,
    val userRepository: UserRepository,
    val deviceRepository: CurrentDateRepository,
    val defaultColorProvider: BackgroundColorCycler,
) {

    /**
     * A null value stays null on restart, so no category is featured. Once non-null, each restart
     * sets it true, the next emission features every category, and then it falls back to false.
     */
    var pendingSelection: Boolean? = null

    val colorProvider: BackgroundColorCycler get() = defaultColorProvider

    /**
     * These lists are public and mutable, and each collection of observeLibrary empties them.
     */
    val languageIds: MutableList<Int> = mutableListOf()
    val genreIds: MutableList<Int> = mutableListOf()
    val levelIds: MutableList<Int> = mutableListOf()

    suspend fun mapContentWithUserStatus(
        contents: List<Content>,
    ): List<Content> {
        // Premium users get every item copied with isPaid false, so three paid items come back
        // unlocked. Other users get the list unchanged.
        val hasAccess = userRepository.databaseDataSource.isUserPremium()

        if (!hasAccess) return contents

        return contents.map { it.copy(isPaid = false) }
    }

    fun observeLibrary(
        executeParams: LibraryParams,
    ): Flow<List<LibraryCategory>> {
        // Only real language changes pass. Each one switches to a new user flow and cancels the
        // old one.
        return deviceRepository.prefsDataSource.getCurrentSystemLanguageUpdates()
            .distinctUntilChanged()
            .flatMapLatest { userRepository.getUserFlow() }
            .filterNotNull()
            .distinctUntilChanged()
            .onStart {
                languageIds.clear()
                genreIds.clear()
                levelIds.clear()
                pendingSelection?.let { pendingSelection = true }
            }
            .flatMapLatest {
                // isAvailableOnly is passed as forceSync. Each distinct user rebuilds the request,
                // and flatMapLatest cancels any sync still running.
                val request = LibrarySyncRequest(
                    databaseDataSource = repository.databaseDataSource,
                    networkDataSource = repository.networkDataSource,
                    forceSync = executeParams.isAvailableOnly,
                )
                val execute = BaseSyncRequestUpdatableExecute(request)
                LibraryFlow(
                    flow { execute(this) }
                        .flowOn(Dispatchers.IO)
                )
            }
            .map { mapContentWithUserStatus(it) }
            .map { contents ->
                val supportedStatuses = contents.filter { it.status in ContentStatus.SUPPORTED_STATUSES }
                // Items with unsupported statuses are already dropped. Mapping runs on Default,
                // with categoryId passed as the limit.
                withContext(Dispatchers.Default) {
                    val mapper = LibraryCategoryMapper(
                        store = this@LibraryInteractor,
                        type = executeParams.categoryType,
                        items = supportedStatuses,
                        limit = executeParams.categoryId,
                    )

                    mapper()
                }
            }
            .onEach { categories ->
                categories.forEach { category ->
                    category.isFeatured = pendingSelection ?: false
                }

                pendingSelection = false
            }
            .flowOn(Dispatchers.Default)
    }

    class LibraryParams(
        val isAvailableOnly: Boolean,
        val categoryType: LibraryCategoryType? = null,
        val categoryId: Int? = null,
    )
}
