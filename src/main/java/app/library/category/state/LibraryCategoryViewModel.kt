/*
 * Drives the library category screen by observing one category's content and turning each emission
 * into a Loading, Success, Empty or Error value in state. Bookmark taps from bookmarkContent pass
 * through clickEvents and a throttle before the toggle interactor runs. The list-load analytics
 * event fires once, on the first emission, guarded by analyticsSent.
 */
package app.library.category.state

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.analytics.logEvent
import app.content.model.Content
import app.content.model.LibraryCategory
import app.domain.interactors.LibraryInteractor
import app.domain.interactors.ToggleBookmarkForContentInteractor
import app.ui.fragment.BaseViewModel
import app.util.throttleFirst
import base.utils.UiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import learn.english.lango.domain.model.LibraryCategoryType
import kotlin.coroutines.CoroutineContext

class LibraryCategoryViewModel(
    categoryType: LibraryCategoryType,
    source: String,
    private val getLibrary: LibraryInteractor,
    private val toggleBookmarkState: ToggleBookmarkForContentInteractor,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * One extra buffer slot lets tryEmit hand a tap over without suspending. With no buffer,
     * tryEmit fails while the collector is subscribed. A tap that arrives while the slot is still
     * full is dropped.
     */
    private val clickEvents = MutableSharedFlow<Content>(extraBufferCapacity = 1)
    internal val state = MutableLiveData<UiState<LibraryCategory>>()

    internal val categoryType = categoryType

    internal val source = source

    private var analyticsSent: Boolean = false

    init {
        // Loading is set before subscribing, so the screen shows it until the first emission
        // arrives.
        state.value = UiState.Loading
        val library = getLibrary.observeLibrary(
            LibraryInteractor.LibraryParams(
                isAvailableOnly = false,
                categoryType = categoryType
            )
        )
        subscribeToFlow(state, library.map { value ->
            val contentList = value.singleOrNull()
            val isNothingToShow = contentList?.content?.isEmpty() ?: true
            // The list load is reported only once per view model
            if (!analyticsSent) {
                analyticsSent = true
                analyticsManager.logEvent(
                    event = "t_lib_list_load",
                    dataset = mapOf(
                        "title" to categoryType.analyticsTitle,
                        "source" to source,
                        "is_empty" to isNothingToShow
                    )
                )
            }
            // Success needs a category with at least one item. A null category or empty content
            // both give Empty.
            val newState: UiState<LibraryCategory> = if (contentList != null && contentList.content.isNotEmpty()) {
                UiState.Success(contentList)
            } else {
                UiState.Empty
            }
            newState
        })
        clickEvents
            .throttleFirst(500L)
            .onEach { content -> toggleBookmarkState(content.id) }
            .launchIn(scope)
    }

    override fun handleError(context: CoroutineContext, error: Throwable) {
        super.handleError(context, error)
        // postValue can be called from any thread, and the Error state replaces whatever was last
        // shown.
        state.postValue(UiState.Error)
    }

    /** A bookmark tap on a row; taps are throttled before the bookmark is toggled (see init). */
    fun bookmarkContent(content: Content) {
        clickEvents.tryEmit(content)
    }

    fun trackMyListClick(clickType: String) {
        if (categoryType != LibraryCategoryType.MY_LIST) {
            return
        }
        analyticsManager.logEvent(
            event = "t_lib_mylist_click",
            dataset = mapOf(
                "type" to clickType
            )
        )
    }
}
