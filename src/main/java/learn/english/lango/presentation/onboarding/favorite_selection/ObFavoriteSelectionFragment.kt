/*
 * Shows a list of favourite items for one onboarding step, which may be a book, series or movie
 * step depending on the step's screen, and stores the pick in the shared onboarding user state.
 * The screen is looked up from the flow by step id and passed into the view model. A tap in the
 * adapter copies the item into the matching field of the onboarding user. When the flow reports a
 * new user, the stored item is handed back to the view model, and the observed list updates the
 * adapter. Continue is enabled only while some item is selected, and it logs analytics before
 * moving on.
 */
package learn.english.lango.presentation.onboarding.favorite_selection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx as toDp
import app.util.updateMargins
import learn.english.lango.databinding.FragmentObFavoriteSelectionBinding
import learn.english.lango.domain.model.ObScreen
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.favorite.FavoriteSelectionAdapter
import app.onboarding.favorite.FavoriteSelectionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ObFavoriteSelectionFragment :
    FlowScreenFragment(R.layout.fragment_ob_favorite_selection) {

    // region initialization

    private val binding by viewBinding(FragmentObFavoriteSelectionBinding::bind)

    /**
     * Lazy, so the flow and stepId are read on first use rather than at construction; the value
     * then stays fixed.
     */
    private val screen by lazy {
        flowViewModel.getStep(stepId).screen
    }

    /**
     * The view model is built with the resolved screen, so its list and its screen match this
     * step.
     */
    private val viewModel: FavoriteSelectionViewModel by viewModel { parametersOf(screen) }

    // endregion

    // region fields

    // Stores the picked item in the onboarding state under the field that matches this screen
    private val adapter = FavoriteSelectionAdapter { item ->
        when (screen) {
            ObScreen.FAVORITE_FIRST_BOOK -> {
                val onboardingUser = flowViewModel.onboardingUser
                // If the current user value is null, the safe call leaves it null, so the pick is
                // not stored.
                onboardingUser.value = onboardingUser.value?.copy(book = item)
            }
            ObScreen.FAVORITE_FIRST_SERIES -> {
                val onboardingUser = flowViewModel.onboardingUser
                onboardingUser.value = onboardingUser.value?.copy(series = item)
            }
            ObScreen.FAVORITE_FIRST_MOVIE -> {
                val onboardingUser = flowViewModel.onboardingUser
                onboardingUser.value = onboardingUser.value?.copy(movie = item)
            }
            else -> {}
        }
    }

    // endregion

    override fun onFlowStateChanged(params: OnboardingUser) {
        // Screens other than the three favourite screens give null, so the view model is left
        // alone.
        val item = when (screen) {
            ObScreen.FAVORITE_FIRST_BOOK -> params.book
            ObScreen.FAVORITE_FIRST_SERIES -> params.series
            ObScreen.FAVORITE_FIRST_MOVIE -> params.movie
            else -> null
        }
        // A null field means nothing is stored yet for this screen, so the view model keeps its
        // current selection.
        if (item != null) {
            viewModel.apply {
                selectedItem = item
                updateItemsData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getItemsData().observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
            // A null list counts as empty, which disables the button.
            binding.btnContinue.isEnabled = items.orEmpty().any { it.selected }
        }

        // Any other screen logs an empty event name.
        viewModel.analyticsManager.log(
            when (viewModel.screen) {
                ObScreen.FAVORITE_FIRST_BOOK -> "ob_favourite_books_load"
                ObScreen.FAVORITE_FIRST_SERIES -> "ob_favourite_series_load"
                ObScreen.FAVORITE_FIRST_MOVIE -> "ob_favourite_films_load"
                else -> ""
            }
        )

        binding.apply {
            btnContinue.setOnClickListener {
                val screenName = when (viewModel.screen) {
                    ObScreen.FAVORITE_FIRST_BOOK -> "ob_favourite_books_click"
                    ObScreen.FAVORITE_FIRST_SERIES -> "ob_favourite_series_click"
                    ObScreen.FAVORITE_FIRST_MOVIE -> "ob_favourite_films_click"
                    else -> ""
                }
                // With no selection, the Click parameter is an empty string.
                val state = viewModel.selectedItem?.getAnalyticsName().orEmpty()
                viewModel.analyticsManager.log(screenName, mapOf("Click" to state))
                navigateToScreen()
            }
            rvList.layoutManager = LinearLayoutManager(requireContext())
            rvList.adapter = adapter
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so detaching it lets the
        // destroyed RecyclerView be released.
        binding.rvList.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // The top margin is always reset to the inset plus 16dp, but the bottom margin changes
            // only for a positive inset and otherwise keeps its layout value.
            tvTitle.updateMargins(top = top + 16.toDp())
            if (bottom > 0) {
                btnContinue.updateMargins(bottom = bottom + 12.toDp())
            }
        }
    }
}
