/*
 * Shows the revise welcome screen and starts learning in two ways: on a throttled button tap, or
 * whenever the view model's resumedMutable emits. The description resource is shown
 * bold-highlighted, and the screen key is reported both on show and on tap.
 */
package learn.english.lango.presentation.training.welcome

import android.os.Bundle
import android.view.View
import app.util.clicks
import app.util.postUpdateMargins
import app.util.throttleFirst
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import common.ui.text.style.ext.toBoldHighlighted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentReviseWelcomeBinding
import learn.english.lango.huawei.R
import app.main.core.ui.base.TrainingFragment

class ReviseWelcomeFragment : TrainingFragment(R.layout.fragment_revise_welcome) {

    private val binding by viewBinding(FragmentReviseWelcomeBinding::bind)
    private val screenKey = "revise"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so observation ends with the view. Every emission calls
        // startLearning whatever its content, including a value already held when observation
        // starts.
        viewModel.resumedMutable.observe(viewLifecycleOwner) {
            viewModel.startLearning()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            viewModel.onScreenShown(screenKey)
            tvDescription.text =
                resources.getText(R.string.revise_welcome_description).toBoldHighlighted()
            btnStartLearning.clicks()
                .throttleFirst(500L)
                .onEach {
                    viewModel.onScreenButtonClicked(screenKey)
                    viewModel.startLearning()
                }
                .launchIn(viewLifecycleScope)
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = with(binding) {
        if (bottom > 0) {
            sheet.postUpdateMargins(
                bottomMargin = bottom + resources.getDimensionPixelSize(
                    R.dimen.space_regular
                )
            )
        }
    }
}
