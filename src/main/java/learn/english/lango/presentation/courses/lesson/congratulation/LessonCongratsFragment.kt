/*
 * Builds the end-of-lesson results screen. It reads the elapsed time and answer counts from the
 * fragment arguments and turns them into a rounded score percentage, an mm:ss time and a
 * comparison percentage clamped to 15..99. Whether that comparison reaches 50 picks the emoji,
 * badge colour, title and subtitle. After the animation view is laid out it bursts confetti, and
 * both the close icon and the continue button navigate home. The view model is created lazily from
 * the parent fragment's lessonId argument.
 */
package learn.english.lango.presentation.courses.lesson.congratulation

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.j_2
import androidx.navigation.fragment.NavHostFragment
import args.hasArgument
import base.BaseFragment
import bundles.EmptyState
import by.kirich1409.viewbindingdelegate.viewBinding
import congrats.LessonCongratsFragmentArgs
import effects.burstConfetti
import java.io.Serializable
import kotlin.math.roundToInt
import learn.english.lango.databinding.FragmentLessonCongratsBinding
import learn.english.lango.huawei.R
import lesson.LessonArgs
import lesson.LessonViewModel
import theme.ThemedContext
import util.parametersOf
import util.replacePlaceholder
import util.toStyledText
import app.util.updateMargins
import viewmodels.getViewModel
import views.applyConfiguration

class LessonCongratsFragment : BaseFragment(R.layout.fragment_lesson_congrats) {

    private val binding by viewBinding(FragmentLessonCongratsBinding::bind)

    /**
     * Read once, on first access, from the arguments bundle; throws if openArgs is missing, null,
     * or neither Parcelable nor Serializable, so it must not be touched before arguments are set.
     */
    private val openArgs: LessonCongratsOpenArgs by lazy {
        val bundle = requireArguments()
        if (!hasArgument(LessonCongratsFragmentArgs::class.java, bundle, "openArgs")) {
            throw IllegalArgumentException("Required argument \"openArgs\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(LessonCongratsOpenArgs::class.java) &&
            !Serializable::class.java.isAssignableFrom(LessonCongratsOpenArgs::class.java)
        ) {
            throw UnsupportedOperationException(
                LessonCongratsOpenArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val args = bundle.get("openArgs") as LessonCongratsOpenArgs?
            ?: throw IllegalArgumentException("Argument \"openArgs\" is marked as non-null but was passed a null value.")
        LessonCongratsFragmentArgs(args).openArgs
    }

    /**
     * Obtained with the parent fragment passed in, and built with the lessonId taken from the
     * parent's arguments; throws if that argument is absent.
     */
    private val viewModel by lazy {
        getViewModel(requireParentFragment(), null, EmptyState, LessonViewModel::class) {
            val bundle = requireParentFragment().requireArguments()
            if (!hasArgument(LessonArgs::class.java, bundle, "lessonId")) {
                throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
            }
            parametersOf(bundle.getInt("lessonId"))
        }
    }

    /**
     * Correct share of all answers as a whole percent, e.g. 7 of 9 gives 77.78, rounded to 78; 0
     * of 0 divides to NaN and yields 0.
     */
    private fun getScorePercent(): Int {
        val ratio = openArgs.correctAnswers.toFloat() / openArgs.totalAnswers * 100.0f

        return ratio.takeIf { it.isNaN().not() }?.roundToInt() ?: 0
    }

    /**
     * Percent points earned per second, e.g. 78 over 120 seconds gives 0.65.
     */
    private fun getCorrectRatio(): Float {
        return getScorePercent().toFloat() / openArgs.timeSeconds
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Zero-padded minutes and seconds, e.g. 125 seconds gives 02:05.
            val time =
                String.format("%02d:%02d", openArgs.timeSeconds / 60, openArgs.timeSeconds % 60)
            // Estimated share of users beaten, derived from the score earned per second
            val betterThan = when ((getCorrectRatio() * 100 / 0.226f).roundToInt()) {
                100 -> 50f
                in 0..99 -> getCorrectRatio() * 100 / -99.774f + 60
                else -> getCorrectRatio() * 100 / -99.774f * 5 + 50
            }.roundToInt().coerceIn(15, 99)
            // Because of the clamp above, the shown value stays within 15..99; exactly 50 counts
            // as above average.
            val isBetterThanAverage = betterThan >= 50
            val emoji = if (isBetterThanAverage) "🔥" else "💪"
            val colorRes = if (isBetterThanAverage) R.color.mint_100 else R.color.honey_100

            // Substitutes the percentage and emoji placeholders in the localized template, then
            // styles the result.
            tvComparingWithUsers.text = getText(R.string.lesson_congrats_you_did_better_than)
                .replacePlaceholder("%d%%".format(betterThan), "percentage")
                .replacePlaceholder(emoji, "emoji").toStyledText()
            tvComparingWithUsers.backgroundTintList =
                ColorStateList.valueOf(j_2.e(requireContext(), colorRes))
            tvCorrectAnswersValue.text = "%d%%".format(getScorePercent())
            tvYourTimeValue.text = time

            if (isBetterThanAverage) {
                tvTitle.text = getString(R.string.lesson_congrats_title_better_than_average)
                tvSubtitle.text = getString(R.string.lesson_congrats_subtitle_better_than_average)
            } else {
                tvTitle.text = getString(R.string.lesson_congrats_title)
                tvSubtitle.text = getString(R.string.lesson_congrats_subtitle)
            }
        }

        //Wait till animation layed out to get height & width
        binding.lottieView.doOnLayout {
            binding.konfettiView.burstConfetti(
                centerX = it.width / 2f,
                centerY = it.height / 2f,
            )
        }

        with(binding) {
            // Close and continue trigger the same navigation to home.
            ivClose.setOnClickListener {
                NavHostFragment.findNavController(this@LessonCongratsFragment).navigate(
                    LessonCongratsFragmentDirections.actionLessonCongratsBottomSheetToHome()
                )
            }
            btnContinue.setOnClickListener {
                NavHostFragment.findNavController(this@LessonCongratsFragment).navigate(
                    LessonCongratsFragmentDirections.actionLessonCongratsBottomSheetToHome()
                )
            }
        }
    }

    /**
     * Adds the top and bottom system insets to the small spacing so both controls clear the system
     * bars; the left and right insets are not used.
     */
    override fun applyInsets(l: Int, t: Int, r: Int, b: Int) {
        with(binding) {
            btnContinue.updateMargins(bottom = resources.getDimensionPixelSize(R.dimen.space_small) + b)
            ivClose.updateMargins(top = resources.getDimensionPixelSize(R.dimen.space_small) + t)
        }
    }

    /**
     * Wraps the incoming context in AppTheme and applies configuration from the original context
     * before returning it.
     */
    override fun wrapContext(context: Context): Context {
        val themedContext = ThemedContext(context, R.style.AppTheme)
        applyConfiguration(themedContext, context, 16)
        return themedContext
    }
}
