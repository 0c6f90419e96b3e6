/*
 * Publishes the available library categories for category id 8 as UI state and toggles bookmarks
 * for clicked content. Init subscribes to the library, then collects bookmark clicks in scope
 * through throttleFirst(500L). Each surviving click toggles that content's id. handleError
 * replaces the state with Empty.
 */
package app.library.viewmodel.v2

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.domain.interactors.LibraryInteractor
import app.domain.interactors.ToggleBookmarkForContentInteractor
import app.content.model.Content
import app.content.model.LibraryCategory
import app.ui.fragment.BaseViewModel
import app.util.throttleFirst
import base.utils.UiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

class LibraryViewModelV2(
    private val getLibrary: LibraryInteractor,
    private val toggleContentBookmarkState: ToggleBookmarkForContentInteractor,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * One extra buffer slot lets tryEmit succeed while the collector is busy; with the slot full,
     * tryEmit returns false and that click is dropped.
     */
    val bookmarkClicks = MutableSharedFlow<Content>(extraBufferCapacity = 1)

    val libraryState = MutableLiveData<UiState<List<LibraryCategory>>>()

    init {
        subscribeToLibrary()

        bookmarkClicks
            .throttleFirst(500L)
            .onEach {
                toggleContentBookmarkState(it.id)
            }
            .launchIn(scope)
    }

    override fun handleError(coroutineContext: CoroutineContext, throwable: Throwable) {
        super.handleError(coroutineContext, throwable)
        libraryState.postValue(UiState.Empty)
    }

    fun subscribeToLibrary() {
        // Assigned directly rather than posted, so this must run on the main thread.
        libraryState.value = UiState.Loading
        val libraryFlow =
            getLibrary.observeLibrary(
                LibraryInteractor.LibraryParams(
                    isAvailableOnly = true,
                    categoryId = 8
                )
            )
                .map { if (it.isEmpty()) UiState.Error else UiState.Success(it) }
        subscribeToFlow(libraryState, libraryFlow)
    }
}
