/*
 * Shows the home screen's library list by observing the library state, switching between the empty
 * view and the list, and giving successful data to the adapter. Category title clicks go to the
 * parent view model as content selections, and plain item clicks go to the library view model's
 * bookmark channel. The view model lives in the parent fragment's store, and the adapter is
 * detached from the list when the view is destroyed.
 */
package learn.english.lango.presentation.home.library

import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.viewLifecycleScope
import base.utils.UiState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.huawei.R
import app.main.core.ui.base.ParentViewModelFragment
import app.library.category.ui.LibraryAdapter
import library.category.item.LibraryListItem
import app.home.events.HomeEvent
import app.ui.spacing.SpacingItemDecoration
import learn.english.lango.utils.extensions.hideContentUnderLowerView
import app.library.viewmodel.LibraryViewModel

class LibraryFragment : ParentViewModelFragment(R.layout.fragment_library, true) {

    private val binding by viewBinding(FragmentBindingFactory())
    private var exitTransition: Transition? = Fade()
    private var reenterTransition: Transition? = Fade()

    /**
     * Backed by the Fade held in exitTransition, so the base class reads and replaces this field.
     */
    override var enterSlide: Transition?
        get() = exitTransition
        set(value) {
            exitTransition = value
        }

    override var exitSlide: Transition?
        get() = reenterTransition
        set(value) {
            reenterTransition = value
        }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Insets are not applied on this screen
    }

    /**
     * Created on first access and resolved in the parent fragment's store, so it lives as long as
     * the parent rather than this fragment.
     */
    private val viewModel: LibraryViewModel by lazy(LibraryViewModelFactory(this))

    private val adapter = LibraryAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.libraryState.observe(viewLifecycleOwner, Observer {
            binding.emptyView.updateState(it)
            // The list is visible only for Success; any other state hides it and leaves the screen
            // to the empty view.
            binding.rvLibrary.isVisible = it is UiState.Success
            if (it is UiState.Success) {
                adapter.submitList(it.data)
            }
        })

        viewModel.analyticsManager.track("t_lib_scr_load")

        binding.apply {
            rvLibrary.apply {
                layoutManager = LinearLayoutManager(this@LibraryFragment.context)
                adapter = this@LibraryFragment.adapter
                addItemDecoration(SpacingItemDecoration(6.dpToPx()))
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                hideContentUnderLowerView()
            }
            emptyView.onActionClick = {
                viewModel.subscribeToLibrary()
            }
        }
        // Collected in the view lifecycle scope, so collection stops with the view and starts
        // again for each new view.
        adapter.itemEvents
            .onEach {
                when (it) {
                    is LibraryListItem.CategoryTitleItem -> {
                        parentViewModel.onEvent(HomeEvent.ContentSelected(it.item, it.categoryTitle))
                    }
                    is LibraryListItem.PlainLibraryItem -> {
                        // offer does not suspend, so a click the channel cannot take at once is
                        // not queued.
                        viewModel.bookmarkClicks.offer(it.item)
                    }
                }
            }
            .launchIn(viewLifecycleScope)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing it keeps the adapter from holding on to the
        // destroyed RecyclerView.
        binding.rvLibrary.adapter = null
        super.onDestroyView()
    }

}
