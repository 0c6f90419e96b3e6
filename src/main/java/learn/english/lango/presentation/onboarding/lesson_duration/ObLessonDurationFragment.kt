/*
 * Shows a horizontally snapping list of lesson durations during onboarding, with a continue button
 * and a text that reacts to the chosen duration. Flow state writes the stored duration into
 * DurationViewModel and asks it to rebuild its items. The items observer submits them to the
 * adapter, snaps once to the selected item, and updates the button, texts and bubble animation.
 * Taps and scrolling both go through the shared CenterSnapHelper; scrolling also feeds
 * DurationPickListener. onDestroyView detaches everything and resets the one-time scroll flag for
 * the next view.
 */
package learn.english.lango.presentation.onboarding.lesson_duration

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import learn.english.lango.databinding.FragmentObLessonDurationBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.duration.BubbleAnimatorListener
import app.onboarding.duration.DurationAdapter
import app.onboarding.duration.DurationPickListener
import app.onboarding.duration.DurationViewModel
import learn.english.lango.utils.ItemCountLinearLayoutManager
import learn.english.lango.utils2.CenterSnapHelper
import learn.english.lango.utils2.SelectionScrollListener
import app.ui.spacing.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.dpToPx
import app.util.dpToPxFloat
import app.util.updateMargins
import app.util.setupRecycler

/**
 * Экран с выбором продолжительности занятия.
 */
class ObLessonDurationFragment : FlowScreenFragment(R.layout.fragment_ob_lesson_duration) {

    /**
     * Binds to the already inflated view via requireView, so it is usable only between
     * onViewCreated and onDestroyView.
     */
    val binding by viewBinding<Fragment, FragmentObLessonDurationBinding> { fragment: Fragment ->
        FragmentObLessonDurationBinding.bind(fragment.requireView())
    }

    private val viewModel by viewModel<DurationViewModel>()

    /**
     * Shared by the adapter tap callback, the scroll listener and the items observer; attached in
     * onViewCreated and detached in onDestroyView.
     */
    private val selectionTracker = CenterSnapHelper()

    /**
     * Makes the jump to the selected item happen once per view. It is cleared in onDestroyView so
     * a recreated view scrolls again.
     */
    private var initialScrollDone = false

    /**
     * A tap on an item only starts an animated snap to its position.
     */
    val durationAdapter = DurationAdapter { position ->
        selectionTracker.snapToPosition(position, true)
    }

    // Caps the horizontal fling velocity so the list does not skip too many items
    private val flingListener = object : RecyclerView.OnFlingListener() {
        // Strict comparison keeps the re-fling from looping. For example, 5000 is re-flung at 3000
        // and returns true. The nested onFling then sees 3000, which is not above the threshold,
        // so it returns false and RecyclerView flings normally.
        override fun onFling(velocityX: Int, velocityY: Int): Boolean = when {
            velocityX > VELOCITY_THRESHOLD -> {
                binding.rvList.fling(VELOCITY_THRESHOLD, velocityY)
                true
            }
            velocityX < -VELOCITY_THRESHOLD -> {
                binding.rvList.fling(-VELOCITY_THRESHOLD, velocityY)
                true
            }
            else -> false
        }
    }

    /**
     * Lazy, so one instance exists per fragment and the same object added in onViewCreated can be
     * removed in onDestroyView.
     */
    private val scrollListener by lazy {
        SelectionScrollListener(
            selectionTracker,
            SelectionScrollListener.ScrollNotifyMode.NOTIFY_ON_SCROLL,
            DurationPickListener(this)
        )
    }

    /**
     * Runs 0 → -16dp → 0 and is created once per fragment, so the isRunning check below sees the
     * same animator.
     */
    private val bubbleScaleAnimator by lazy {
        ValueAnimator.ofFloat(0f, dpToPxFloat(-16f), 0f).apply {
            addUpdateListener(BubbleAnimatorListener(this, this@ObLessonDurationFragment))
        }
    }

    /**
     * Rebuilding items ends in the itemsLiveData observer set up in onViewCreated.
     */
    override fun onFlowStateChanged(data: OnboardingUser) {
        viewModel.selectedDuration = data.lessonDuration
        viewModel.updateItemsData()
    }

    /**
     * Listeners and the adapter are released before super while binding still resolves the view.
     */
    override fun onDestroyView() {
        binding.rvList.removeOnScrollListener(scrollListener)
        selectionTracker.recyclerView?.removeOnScrollListener(selectionTracker.scrollListener)
        selectionTracker.recyclerView = null
        initialScrollDone = false
        binding.rvList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analyticsManager.logEvent("ob_lesson_duration_load")
        binding.apply {
            rvList.apply {
                setOnFlingListener(flingListener)
                // Given the item count constant (6) and three screen widths as its third argument.
                layoutManager = ItemCountLinearLayoutManager(
                    requireContext(),
                    ITEMS_COUNT,
                    this@ObLessonDurationFragment.resources.displayMetrics.widthPixels * 3
                ).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = durationAdapter
                setupRecycler(this)
                // Integer division happens before multiplying. For example, width 1080 gives 154 ×
                // 3 = 462 px, used as the last two spacing values.
                val sidePadding = this@ObLessonDurationFragment.resources.displayMetrics.widthPixels / 7 * 3
                addItemDecoration(SpacingItemDecoration(0, 0, sidePadding, sidePadding))
            }
            // Attached after the layout manager and adapter are set on the list.
            selectionTracker.attachToRecyclerView(binding.rvList)
            binding.rvList.addOnScrollListener(scrollListener)
            btnContinue.setOnClickListener {
                viewModel.analyticsManager.reportEvent(
                    "ob_lesson_duration_click",
                    mapOf("lesson_duration" to viewModel.selectedDuration?.seconds)
                )
                navigateToScreen()
            }
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            val selectedItem = items.firstOrNull { it.selected }
            // The scroll is done in the commit callback so the new list is applied first.
            // doOnPreDraw then waits for layout before snapping without animation.
            durationAdapter.submitList(items) {
                if (!initialScrollDone && selectedItem != null) {
                    val selectedIndex = items.indexOf(selectedItem)
                    binding.rvList.doOnPreDraw {
                        selectionTracker.snapToPosition(selectedIndex, false)
                    }
                    initialScrollDone = true
                }
            }
            // The button is disabled whenever no item is marked selected.
            binding.btnContinue.isEnabled = selectedItem != null
            selectedItem?.let {
                // Holds the formatted quantity text for the minute count, not a resource id.
                val minutesStringResId = resources.getQuantityString(
                    R.plurals.minutes,
                    it.value.toMinutes().toInt(),
                    resources.getString(R.string.common_number, it.value.toMinutes().toInt())
                )
                // 0–20 minutes gives the "ok" texts, 21–40 the "good" texts, and anything else
                // (above 40 or negative) the "best" texts. For example, 30 gives the "good"
                // message, which takes no minutes argument.
                val (title, message) = when (it.value.toMinutes()) {
                    in 0L..LESSON_DURATION_20_MINUTES -> {
                        getString(R.string.lesson_duration_ok_choice_title) to
                            getString(R.string.lesson_duration_ok_choice_message, minutesStringResId)
                    }
                    in (LESSON_DURATION_20_MINUTES + 1)..LESSON_DURATION_40_MINUTES -> {
                        getString(R.string.good_choice_title) to
                            getString(R.string.lesson_duration_good_choice_message)
                    }
                    else -> {
                        getString(R.string.lesson_duration_best_choice_title) to
                            getString(R.string.lesson_duration_best_choice_message, minutesStringResId)
                    }
                }
                binding.tvChoiceText.text = message
                // The bubble animates only when the title category changes, and it is not
                // restarted while already running.
                if (binding.tvChoiceTitle.text != title) {
                    binding.tvChoiceTitle.text = title
                    if (!bubbleScaleAnimator.isRunning) {
                        bubbleScaleAnimator.start()
                    }
                }
            }
        }
    }

    override fun onInsetsApplied(left: Int, top: Int, right: Int, bottom: Int) {
        // The button margin is changed only for a positive bottom inset; the title always gets the
        // top inset plus 16dp.
        if (bottom > 0) {
            binding.btnContinue.updateMargins(bottom = bottom + 12.dpToPx())
        }
        binding.tvTitle.updateMargins(top = top + 16.dpToPx())
    }

    private companion object {
        const val VELOCITY_THRESHOLD = 3000
        const val ITEMS_COUNT = 6
        const val LESSON_DURATION_20_MINUTES = 20L
        const val LESSON_DURATION_40_MINUTES = 40L
    }
}
