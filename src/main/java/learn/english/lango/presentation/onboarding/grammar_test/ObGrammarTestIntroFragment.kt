/*
 * Shows the intro screen before the grammar test, whose only action is a continue button that logs
 * an analytics event and moves to the next flow screen; it ignores onboarding state changes.
 */
package learn.english.lango.presentation.onboarding.grammar_test

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.analytics.AnalyticsManager
import core.common.ui.extensions.onClick
import app.util.dpToPx as toDp
import app.util.updateMargins
import app.util.viewLifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentObGrammarTestIntroBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import org.koin.android.ext.android.get

class ObGrammarTestIntroFragment :
    FlowScreenFragment(R.layout.fragment_ob_grammar_test_intro) {

    // region initialization

    private val binding by viewBinding(FragmentObGrammarTestIntroBinding::bind)

    /**
     * Resolved from Koin on first use, which happens at the first click.
     */
    private val analytics by lazy {
        get<AnalyticsManager>()
    }

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Collected in the view lifecycle scope, so clicks stop being handled once the view is
            // destroyed.
            btnContinue.onClick().onEach {
                analytics.log("ob_grammar_intro_click")
                navigateToScreen()
            }.launchIn(viewLifecycleScope)
        }
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // Each margin changes only for a positive inset; a zero inset keeps the layout's own
            // margin.
            if (top > 0) {
                tvTitle.updateMargins(top = top + 16.toDp())
            }
            if (bottom > 0) {
                btnContinue.updateMargins(bottom = bottom + 12.toDp())
            }
        }
    }

    /**
     * Nothing on this screen depends on onboarding data.
     */
    override fun onFlowStateChanged(params: OnboardingUser) {}
}
