/*
 * Exposes the available library categories as UI state and sends bookmark taps to the toggle
 * interactor. Construction starts both pipelines: the library subscription fills libraryState, and
 * each bookmark click sent to the conflated channel passes through throttleFirst before toggling
 * that content's id. Errors routed to handleError replace the state with Empty.
 */
package app.library.viewmodel

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.domain.interactors.LibraryInteractor
import app.domain.interactors.ToggleBookmarkForContentInteractor
import app.content.model.Content
import app.content.model.LibraryCategory
import app.ui.fragment.BaseViewModel
import app.util.throttleFirst
import base.utils.UiState
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

class LibraryViewModel(
    private val getLibrary: LibraryInteractor,
    private val toggleContentBookmarkState: ToggleBookmarkForContentInteractor,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Conflated, so only the newest unconsumed click is kept and a send never suspends.
     */
    val bookmarkClicks = ConflatedBroadcastChannel<Content>()

    val libraryState = MutableLiveData<UiState<List<LibraryCategory>>>()

    init {
        subscribeToLibrary()

        bookmarkClicks.asFlow()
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
        // Assigned directly rather than posted, so callers must be on the main thread.
        libraryState.value = UiState.Loading
        val libraryFlow =
            getLibrary.observeLibrary(LibraryInteractor.LibraryParams(isAvailableOnly = true))
                .map { if (it.isEmpty()) UiState.Error else UiState.Success(it) }
        subscribeToFlow(libraryState, libraryFlow)
    }
}
