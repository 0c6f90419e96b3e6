/*
 * Runs an onboarding screen that plays one chained animation over four rows of icon, title and
 * check box, then slides the continue button up from below. onViewCreated builds a single
 * AnimatorSet and keeps it in planAnimator. In that set each row's pulse animator starts after the
 * previous row's pulse, and the button animator follows the last row. onDestroyView strips the
 * set's listeners and cancels it, while onStop rewinds the Lottie views. The percent label is
 * driven separately by ivProgressAnimation's updates, and a button click tracks an event and
 * navigates on.
 */
package learn.english.lango.presentation.onboarding.creating_plan

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import app.analytics.AnalyticsManager
import app.util.dpToPx
import app.util.dpToPxFloat
import app.util.updateMargins
import app.ui.fragment.ContainerMarker
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.LottieAnimationView
import learn.english.lango.databinding.FragmentObCreatingPlanBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.animation.BoldTitleAnimatorListener
import app.onboarding.animation.EnableClickAnimatorListener
import app.onboarding.animation.PlanAnimatorListener
import app.onboarding.animation.PulseUpdateListener
import app.onboarding.animation.ScaleUpdateListener
import org.koin.android.ext.android.inject

class ObCreatingPlanFragment :
    FlowScreenFragment(R.layout.fragment_ob_creating_plan),
    ContainerMarker {

    val binding by viewBinding(FragmentObCreatingPlanBinding::bind)
    private val analytics: AnalyticsManager by inject()

    /**
     * This is lazy so that binding is first read once the view exists. The list order is the order
     * in which the rows animate.
     */
    private val progressViews by lazy {
        listOf(
            Triple(binding.ivWordsIcon, binding.tvWordsTitle, binding.ivCheckBoxWords),
            Triple(binding.ivSchedulingIcon, binding.tvSchedulingTitle, binding.ivCheckBoxScheduling),
            Triple(binding.ivDurationIcon, binding.tvDurationTitle, binding.ivCheckBoxDuration),
            Triple(binding.ivBooksIcon, binding.tvBooksTitle, binding.ivCheckBoxBooks)
        )
    }

    override fun onStop() {
        // Reset every check box animation placed directly in the root layout
        binding.root.children
            .filter { it is LottieAnimationView }
            .map { it as LottieAnimationView }
            .forEach {
                it.cancelAnimation()
                it.setFrame(0)
            }
        super.onStop()
    }

    /**
     * This holds the set between onViewCreated and onDestroyView so the set can be torn down with
     * the view.
     */
    private var planAnimator: AnimatorSet? = null

    override fun onDestroyView() {
        // Drops the set's listeners so no end callback reaches the fragment, then stops the chain
        planAnimator?.removeAllListeners()
        planAnimator?.cancel()
        planAnimator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("ob_creating_plan_load")
        val animatorSet = AnimatorSet().also { planAnimator = it }

        var previousAnimator: Animator? = null
        val totalDuration = 9_000L
        // With four rows, 9000 / 4 gives 2250 ms per row, and the scale animator below then lasts
        // 450 ms.
        val itemDuration = totalDuration / progressViews.size

        for ((image, text, animation) in progressViews) {

            // Three values split the duration into two equal segments. The value rises from 0.5 to
            // 1 over the first 1125 ms, then holds at 1.
            val valueAnimator = ValueAnimator.ofFloat(0.5f, 1f, 1f).apply {
                addUpdateListener(PulseUpdateListener(image, text))
                duration = itemDuration
            }

            val scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                addUpdateListener(ScaleUpdateListener(image))
                duration = (itemDuration * 0.2f).toLong()
            }

            valueAnimator.addListener(
                BoldTitleAnimatorListener(animation, text)
            )

            // The first row has no predecessor, so it starts as soon as the set starts.
            if (previousAnimator != null) {
                animatorSet.play(valueAnimator)
                    .after(previousAnimator)
                    .with(scaleAnimator)
            } else {
                animatorSet.play(valueAnimator)
                    .with(scaleAnimator)
            }
            // Chaining on the pulse animator rather than the scale animator makes the next row
            // wait the full 2250 ms.
            previousAnimator = valueAnimator
        }

        // Animate button appearance
        val buttonToBottom = dpToPxFloat(300f)
        val button = binding.btnContinue.apply {
            translationY = buttonToBottom // Hidden state
            isClickable = false // Disable clicks during animation
        }
        val buttonAppear: Animator = ObjectAnimator.ofFloat(button, View.TRANSLATION_Y, buttonToBottom, 0f).apply {
            addListener(
                EnableClickAnimatorListener(button)
            )
        }

        // After the loop, previousAnimator is the last row's pulse animator, so the button appears
        // once all four rows are done.
        animatorSet.play(buttonAppear).after(previousAnimator) // Start after the last image transition

        animatorSet.addListener(
            PlanAnimatorListener(this)
        )

        animatorSet.start()

        // The label follows the Lottie view's own fraction rather than the AnimatorSet. A fraction
        // of 0.37 shows 37.
        binding.ivProgressAnimation.addAnimatorUpdateListener {
            val progress = (it.animatedFraction * 100).toInt()
            val celsius = resources.getString(R.string.common_number, progress)
            binding.tvProgress.text = celsius
        }

        binding.btnContinue.setOnClickListener {
            analytics.trackEvent("ob_creating_plan_click")
            navigateToScreen()
        }

    }

    override fun onFlowStateChanged(params: OnboardingUser) {
    }

    /**
     * Insets are applied only when positive, each with a fixed extra gap (16 dp above the title,
     * 12 dp below the button).
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (top > 0) {
            binding.tvTitle.updateMargins(top = top + dpToPx(16))
        }
        if (bottom > 0) {
            binding.btnContinue.updateMargins(bottom = bottom + dpToPx(12))
        }
    }
}
