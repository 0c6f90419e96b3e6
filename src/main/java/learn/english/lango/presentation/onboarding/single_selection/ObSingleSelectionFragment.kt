/*
 * Shows one step of the onboarding flow as a single-choice list. The step's ObScreen is looked up
 * from the shared onboarding view model by step position. That screen is passed to the
 * SingleSelectionViewModel as a Koin parameter, and it also chooses the title, the description and
 * the analytics event. Item lists from the view model go to the adapter and decide whether
 * Continue is enabled. A tap writes the choice into the shared user data, and onUserLoaded puts a
 * saved choice back into the view model.
 */
package learn.english.lango.presentation.onboarding.single_selection

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseObFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.updateMargins
import learn.english.lango.databinding.FragmentObSingleSelectionBinding
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.onboarding.ObUser
import learn.english.lango.huawei.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selection.InputFieldIconClickListener
import selection.SingleSelectionAdapter
import selection.SingleSelectionViewModel
import app.util.dpToPx

class ObSingleSelectionFragment : BaseObFragment(R.layout.fragment_ob_single_selection) {

    private val binding: FragmentObSingleSelectionBinding by viewBinding(FragmentObSingleSelectionBinding::bind)

    private val viewModel: SingleSelectionViewModel by viewModel {
        parametersOf(screen)
    }

    /**
     * Resolved on first use, and both the viewModel factory and the adapter callback read it, so
     * the fragment must already be attached to the onboarding flow when either runs.
     */
    private val screen: ObScreen by lazy {
        getOnboardingViewModel().getStep(getStepPosition()).screen
    }

    // Stores the chosen option for this screen in the onboarding user
    private val adapter = SingleSelectionAdapter {
        // The user object is edited in place and then assigned back to userData; when no user is
        // loaded, null is assigned again.
        val userData = getOnboardingViewModel().userData
        val user = userData.value
        if (user != null) {
            user.singleSelectionItems[screen] = it
        }
        userData.value = user
    }

    override fun onUserLoaded(params: ObUser) {
        // Only a screen with a saved entry changes the view model; otherwise its current selection
        // stays as it is.
        params.singleSelectionItems[screen]?.let {
            viewModel.selectedItem = it
            viewModel.refreshItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FAVORITE_BOOKS, FAVORITE_FILMS and FAVORITE_SERIES share one title; screens outside this
        // list get null, which keeps the layout's own title text.
        val title = when (screen) {
            ObScreen.FAVORITE_BOOKS, ObScreen.FAVORITE_FILMS, ObScreen.FAVORITE_SERIES -> {
                R.string.favorite_screen_title
            }
            ObScreen.ENGLISH_ENVIRONMENT -> R.string.ob_environment_title
            ObScreen.ENGLISH_DAILY -> R.string.ob_english_daily_title
            ObScreen.VOCABULARY_SIZE -> R.string.ob_vocabulary_size_title
            else -> null
        }
        val description = when (screen) {
            ObScreen.FAVORITE_BOOKS, ObScreen.FAVORITE_FILMS, ObScreen.FAVORITE_SERIES -> {
                R.string.favorite_screen_description
            }
            else -> null
        }
        title?.let(binding.tvTitle::setText)
        description?.let(binding.tvDescription::setText)
        // Only the three favorite screens have a description, so it is hidden for every other
        // screen.
        binding.tvDescription.isVisible = description != null
        viewModel.items.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            // Continue is enabled only while at least one item is selected, so an empty list
            // disables it.
            binding.btnContinue.isEnabled = list.any { it.isSelected }
        }
        // Only the three favorite screens log a load event; other screens log nothing.
        when (viewModel.screen) {
            ObScreen.FAVORITE_BOOKS -> "ob_favourite_books_load"
            ObScreen.FAVORITE_SERIES -> "ob_favourite_series_load"
            ObScreen.FAVORITE_FILMS -> "ob_favourite_films_load"
            else -> null
        }?.let { viewModel.analytics.logEvent(it) }

        binding.btnContinue.setOnClickListener(InputFieldIconClickListener(this))
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
    }

    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        // The bottom margin changes only when there is a bottom inset; an inset of 48 px gives a
        // margin of 48 px plus 12 dp in pixels, while the top margin is always the inset plus 16
        // dp.
        if (bottom > 0) {
            binding.btnContinue.updateMargins(bottom = bottom + 12.dpToPx())
        }
        binding.tvTitle.updateMargins(top = top + 16.dpToPx())
    }
}
