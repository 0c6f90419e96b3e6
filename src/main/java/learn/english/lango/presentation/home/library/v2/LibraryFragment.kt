/*
 * Shows the library screen as a vertical list of content categories, backed by a view model taken
 * from the parent fragment's store. Each library state update refreshes the empty view, shows the
 * list only on success, and on success submits the categories to the adapter. Debounced adapter
 * taps either go to the inherited viewModel as home events or are passed to the shared view
 * model's bookmark clicks. The empty view's action re-subscribes to the library, and the adapter
 * is detached when the view is destroyed.
 */
package learn.english.lango.presentation.home.library.v2

import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.util.dpToPx
import app.util.updateMargins
import app.util.viewLifecycleScope
import base.utils.UiState
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentLibraryV2Binding
import learn.english.lango.domain.model.LibraryCategoryType
import learn.english.lango.huawei.R
import app.main.core.ui.base.ParentViewModelFragment
import app.home.events.HomeEvent
import app.library.content.CategoryListAdapter
import ui.library.model.LibraryAction
import app.ui.spacing.SpacingItemDecoration
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.koin.getViewModel
import app.util.getViewModel
import app.library.viewmodel.v2.LibraryViewModelV2
import app.util.accept

class LibraryFragment : ParentViewModelFragment(R.layout.fragment_library_v2, true) {
    val binding by viewBinding(FragmentLibraryV2Binding::bind)
    override var enterSlide: Transition? = Fade()
    override var exitSlide: Transition? = Fade()

    // Resolved from the parent fragment's view model store so the state is shared with it
    val viewModelV2: LibraryViewModelV2 by lazy {
        // Resolved lazily on first access, which happens in onViewCreated; requireParentFragment
        // throws if this fragment has no parent fragment.
        val viewModelStore = requireParentFragment().viewModelStore
        getKoin().getViewModel(
            ViewModelParameter(LibraryViewModelV2::class, null, null, null, viewModelStore, null)
        )
    }
    /**
     * Created once per fragment instance, so it outlives view recreation and keeps its last
     * submitted list.
     */
    private val adapter = CategoryListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelV2.libraryState.observe(viewLifecycleOwner) { state ->
            binding.emptyView.updateState(state)
            binding.rvLibrary.visibility = if (state is UiState.Success) View.VISIBLE else View.GONE
            // Reassigned on every state emission, and it sends the same MY_LIST event with the
            // BOOKMARK source whatever the state is.
            binding.ivBookmark.setOnClickListener {
                viewModel.onAction(
                    HomeEvent.LibraryOpened(
                        type = LibraryCategoryType.MY_LIST,
                        title = getString(learn.english.lango.huawei.R.string.library_category_your_list),
                        source = HomeEvent.LibraryOpened.LibraryOpenSource.BOOKMARK
                    )
                )
            }
            // Only Success carries data, so during other states the adapter keeps its previous
            // list while the list view is hidden.
            if (state is UiState.Success) {
                adapter.submitList(state.data)
            }
        }
        // Logged once for each view creation, not for each state update.
        viewModelV2.analyticsManager.logEvent("t_lib_scr_load")

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false) // we are creating an instance of LinearLayoutManager
        binding.rvLibrary.layoutManager = layoutManager
        binding.rvLibrary.adapter = adapter
        binding.rvLibrary.addItemDecoration(SpacingItemDecoration(6.dpToPx))
        (binding.rvLibrary.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        setupRecyclerView(binding.rvLibrary)
        binding.emptyView.onActionClick = {
            viewModelV2.subscribeToLibrary()
        }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with a new view.
        adapter.debouncedEvents.onEach { action ->
            when (action) {
                is LibraryAction.OpenItem -> viewModel.onAction(
                    HomeEvent.ContentSelected(
                        action.item,
                        action.categoryTitle
                    )
                )
                is LibraryAction.BookmarkItem -> {
                    viewModelV2.bookmarkClicks.accept(action.item)
                }
                is LibraryAction.OpenCategory -> {
                    viewModel.onAction(
                        HomeEvent.LibraryOpened(
                            source = HomeEvent.LibraryOpened.LibraryOpenSource.SEE_ALL,
                            type = action.category.type,
                            title = action.category.getLocalizedTitle(requireContext())
                        )
                    )
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached first to stop it holding on to
        // the destroyed RecyclerView.
        binding.rvLibrary.adapter = null
        super.onDestroyView()
    }

    /**
     * Only the top inset is used, as the toolbar's top margin; the left, right and bottom values
     * are ignored.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.toolbar.updateMargins(top = top)
    }
}
