/*
 * Shows the closing onboarding screen after the grammar test. The continue button logs an
 * analytics event and advances the flow, and a single confetti burst starts half a second after
 * the view is created. The base class passes insets so the title and button clear the system bars.
 */
package learn.english.lango.presentation.onboarding.grammar_test

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import app.analytics.AnalyticsManager
import app.util.clicks
import app.util.dpToPx
import app.util.updateMargins
import app.util.viewLifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentObGrammarTestOutroBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import org.koin.android.ext.android.inject
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class ObGrammarTestOutroFragment : FlowScreenFragment(R.layout.fragment_ob_grammar_test_outro) {

    private val binding by viewBinding(FragmentObGrammarTestOutroBinding::bind)

    private val analytics by inject<AnalyticsManager>()

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Margins change only for positive insets, so a zero inset keeps the layout's own margin.
        // For example, 16dp converted to pixels plus a 24px top inset.
        if (top > 0) {
            binding.tvTitle.updateMargins(top = dpToPx(16) + top)
        }

        if (bottom > 0) {
            binding.btnContinue.updateMargins(bottom = dpToPx(12) + bottom)
        }
    }

    /**
     * Flow state updates are ignored because this screen shows no profile data.
     */
    override fun onFlowStateChanged(params: OnboardingUser) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to viewLifecycleScope, so clicks stop being handled once the view is
        // destroyed.
        binding.btnContinue.clicks()
            .onEach {
                analytics.logEvent("ob_grammar_outro_click")
                navigateToScreen()
            }
            .launchIn(viewLifecycleScope)

        // runCatching swallows any exception from the delayed burst, so a failure there cannot
        // crash the screen.
        binding.konfettiView.postDelayed(
            { runCatching { showKonfetti() } },
            500L
        )
    }

    // Emits confetti from the centre of the screen.
    private fun showKonfetti() {
        ParticleSystem(binding.konfettiView).apply {
            addColors(resources.getIntArray(R.array.grammar_konfetti_colors).toList())
            setSpeed(1f, 5f)
            // Directions from 0 to 360 degrees send particles outward in every direction.
            setDirection(0.0, 360.0)
            setFadeOutEnabled(true)
            setTimeToLive(2000L)

            addShapes(Shape.Square)
            addSizes(
                Size(4),
                Size(8),
            )
            setPosition(
                resources.displayMetrics.widthPixels / 2f,
                resources.displayMetrics.heightPixels / 2f
            )
            setFadeOutEnabled(true)
            // Emits all 350 particles at once, each fading out within 2000 ms.
            burst(350)
        }
    }
}
