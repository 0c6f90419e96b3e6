/*
 * Shows the content list of one library category, whose type and source come from the navigation
 * arguments and are passed to the view model. Item clicks open the content screen, and bookmark
 * clicks go to the view model. Back and empty-view actions pop the back stack, and each of these
 * clicks is tracked first. The state observer switches between the empty view and the list, and on
 * success it replaces the argument title with a localized one.
 */
package learn.english.lango.presentation.home.library.category

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.updateMargins
import app.ui.fragment.SlideTransitionFragment
import base.utils.UiState
import app.content.model.ContentVersion
import learn.english.lango.huawei.R
import library.category.adapter.LibraryCategoryAdapter
import learn.english.lango.utils2.ContentNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.library.category.state.LibraryCategoryFragmentArgs
import app.library.category.state.LibraryCategoryViewModel

class LibraryCategoryFragment :
    SlideTransitionFragment(R.layout.fragment_library_category) {

    /**
     * Parsed on first use, so requireArguments throws only then if the fragment was created
     * without arguments.
     */
    private val args: LibraryCategoryFragmentArgs by lazy { LibraryCategoryFragmentArgs.fromBundle(requireArguments()) }
    private val binding by viewBinding(CategoryBindingFactory())
    /**
     * These parameters are used when Koin first creates the view model; an instance that already
     * exists is reused as it is.
     */
    private val viewModel: LibraryCategoryViewModel by viewModel {
        parametersOf(args.categoryType, args.source)
    }
    private val adapter = LibraryCategoryAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onBookmarkClick = viewModel::bookmarkContent
        adapter.onItemClick = {
            viewModel.trackMyListClick("content")
            val directions = ContentNavigator.navigateToContent(it, requireContext(), ContentVersion.NEW)
            findNavController().navigate(directions)
        }
        binding.apply {
            // The argument title shows at once and is replaced by the localized title when the
            // state becomes Success.
            title.text = args.screenTitle
            ivBack.setOnClickListener {
                viewModel.trackMyListClick("back")
                findNavController().popBackStack()
            }
            emptyView.onActionClick = {
                viewModel.trackMyListClick("start_exploring")
                findNavController().popBackStack()
            }
            rvLibrary.adapter = adapter
            rvLibrary.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        }
        viewModel.state.observe(viewLifecycleOwner, Observer {
            binding.emptyView.updateState(it)
            binding.rvLibrary.isVisible = it is UiState.Success
            if (it is UiState.Success) {
                binding.title.text = it.data.getLocalizedTitle(requireContext())
                adapter.submitList(it.data.content)
            }
        })
    }

    override fun onDestroyView() {
        // Detaching the fragment-held adapter stops it from referencing the RecyclerView of a
        // destroyed view.
        binding.rvLibrary.adapter = null
        super.onDestroyView()
    }

    /**
     * The top inset becomes the toolbar's top margin and the bottom inset becomes the list's
     * bottom padding. Left and right insets are ignored, and the list keeps its other paddings.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            toolbar.updateMargins(top = top)
            rvLibrary.setPadding(
                rvLibrary.paddingLeft,
                rvLibrary.paddingTop,
                rvLibrary.paddingRight,
                bottom
            )
        }
    }

}
