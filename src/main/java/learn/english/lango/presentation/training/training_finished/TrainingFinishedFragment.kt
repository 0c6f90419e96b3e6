/*
 * Shows the end-of-training congratulations screen: a subtitle with the number of training days, a
 * horizontal strip of this week's seven days, a dog animation with a confetti burst, and one or
 * two buttons. The shared view model's trainingWeekdays LiveData drives both the subtitle and the
 * weekday strip, and its current value is also read once to compute the streak sent to analytics.
 * The enoughWordsForNextTraining navigation argument sets which buttons show and what the positive
 * button does. Clicks from both buttons are merged, throttled and collected in the view lifecycle
 * scope, so collection stops with the view.
 */
package learn.english.lango.presentation.training.training_finished

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.formatDuration
import app.util.locale
import app.util.mergeClicks
import app.util.throttleFirst
import app.util.updateMargins
import app.util.viewLifecycleScope
import org.threeten.bp.temporal.TemporalAdjusters
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentTrainingFinishedBinding
import learn.english.lango.huawei.R
import app.main.core.ui.base.TrainingFragment
import app.training.ui.StartTrainingContinuation
import app.training.review.TrainingFinishedFragmentArgs
import app.training.review.WeekdayAdapter
import app.training.review.WeekdayMapper
import common.ui.text.style.ext.inject
import learn.english.lango.utils.ItemCountLinearLayoutManager
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import kotlin.time.ExperimentalTime

class TrainingFinishedFragment : TrainingFragment(R.layout.fragment_training_finished) {

    private val binding by viewBinding(FragmentTrainingFinishedBinding::bind)

    /**
     * Read once from the navigation arguments on first access; requireArguments throws if the
     * fragment has no argument bundle.
     */
    private val enoughWordsForNextTraining: Boolean by lazy {
        TrainingFinishedFragmentArgs.fromBundle(requireArguments()).enoughWordsForNextTraining
    }
    private val weekdaysAdapter = WeekdayAdapter()

    @ExperimentalTime
    @FlowPreview
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trainingWeekdays.observe(viewLifecycleOwner) { trainingWeekdays ->
            val today = LocalDate.now()
            val todayWeekDay = today.dayOfWeek
            val trainedToday = trainingWeekdays.contains(todayWeekDay)
            // Today counts as a training day even when the set does not yet hold it, e.g. {MONDAY,
            // WEDNESDAY} with today FRIDAY gives 3, while with today WEDNESDAY it stays 2.
            val trainingDaysCount = trainingWeekdays.size + if (trainedToday) 0 else 1
            binding.tvSubtitle.text = inject(
                    resources.getText(R.string.training_days_count_message),
                    resources.getQuantityString(R.plurals.days, trainingDaysCount,
                            resources.getString(R.string.common_number, trainingDaysCount)),
                    null
            )

            val locale = requireContext().locale
            val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
            // Starts at the locale's first day of the week on or before today and takes seven
            // consecutive days, e.g. a Sunday-first locale on a Wednesday yields Sunday through
            // Saturday of the current week.
            val weekdays = generateSequence(LocalDate.now().with(TemporalAdjusters.previousOrSame(firstDayOfWeek))) { it.plusDays(1) }
                    .take(7)
                    .map(WeekdayMapper(todayWeekDay, trainingWeekdays, trainedToday))
                    .toList()
            weekdaysAdapter.submitList(weekdays)
        }

        viewModel.apply {
            // Uses whatever value the LiveData holds right now; if nothing has been emitted yet,
            // trainedToday is false and the previous count is 0, so the logged streak is 1.
            val trainedToday = trainingWeekdays.value?.contains(LocalDate.now().dayOfWeek) ?: false
            val previousTrainingStreakCount = trainingWeekdays.value?.size ?: 0
            val trainingStreakCount = if (trainedToday) previousTrainingStreakCount else previousTrainingStreakCount + 1
            analyticsManager.logEvent("fr_train_congrats_load", mapOf(
                    "training_time" to timeSpentMillis.formatDuration(),
                    "training_type" to trainingType.getAnalyticsTitle(),
                    "streak_count" to trainingStreakCount
            ))
        }

        binding.btnPositive.text = if (enoughWordsForNextTraining) getString(R.string.train_more) else getString(R.string.finish)
        binding.btnNegative.isVisible = enoughWordsForNextTraining

        binding.rvWeekdays.apply {
            // The item count of 7 matches the seven days generated by the observer above.
            layoutManager = ItemCountLinearLayoutManager(requireContext(), itemScreenCount = 7).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = weekdaysAdapter
        }

        // Waits until the layout is measured so ivDog.y holds the dog's real position before the
        // confetti is placed.
        binding.ivDog.doOnPreDraw {
            with(binding) {
                ivDog.playAnimation()
                val particleSystem = ParticleSystem(konfettiView)
                particleSystem.addColors(resources.getIntArray(R.array.konfetti_colors).toList())
                particleSystem.setSpeed(1f, 10f)
                particleSystem.setDirection(0.0, 360.0)
                particleSystem.setFadeOutEnabled(true)
                particleSystem.setTimeToLive(1500L)
                particleSystem.addShapes(Shape.Circle)
                particleSystem.addSizes(Size(4), Size(8))
                // Confetti starts horizontally centered, at the dog's vertical position
                particleSystem.setPosition(resources.displayMetrics.widthPixels / 2f, ivDog.y)
                particleSystem.setFadeOutEnabled(true)
                particleSystem.burst(350)
            }
        }

        // throttleFirst(500) drops clicks that arrive within 500 ms of the last accepted one, so a
        // double tap cannot start or finish twice.
        mergeClicks(binding.btnPositive, binding.btnNegative).throttleFirst(500).onEach {
            when (it.id) {
                R.id.btnPositive -> {
                    // The positive button reads "train more" only when enough words remain;
                    // otherwise it behaves like the negative button.
                    if (enoughWordsForNextTraining) {
                        viewModel.apply {
                            logCongratsClick("more")
                            launch(block = StartTrainingContinuation(this, null))
                        }
                    } else {
                        viewModel.apply {
                            logCongratsClick("enough")
                            emitFinish()
                        }
                    }
                }
                R.id.btnNegative -> {
                    viewModel.apply {
                        logCongratsClick("enough")
                        emitFinish()
                    }
                }
            }
        }.launchIn(viewLifecycleScope)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here before
        // the view is destroyed.
        binding.rvWeekdays.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(start: Int, top: Int, end: Int, bottom: Int) {
        with(binding) {
            // Only the bottom inset is applied, added on top of the regular spacing; start, top
            // and end are ignored, and a zero bottom inset leaves the margin as set in the layout.
            if (bottom > 0) sheet.updateMargins(bottom = resources.getDimensionPixelSize(R.dimen.space_regular) + bottom)
        }
    }

}
