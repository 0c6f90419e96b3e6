/*
 * Onboarding screen where the learner picks lesson weekdays from a horizontal list. A tap on a day
 * toggles it in the flow's shared signUpParams. onFlowStateChanged copies the state's
 * lessonWeekdays into the view model's selectedWeekdays and asks it to update its items. Each
 * itemsLiveData emission then sets the list, picks the title and subtitle by how many days are
 * selected, plays a bubble animation when the title changes, and enables continue. Continue logs
 * the view model's set and calls navigateToScreen.
 */
package learn.english.lango.presentation.onboarding.lesson_weekdays

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.dpToPxFloat
import app.util.toHtml
import app.util.updateMargins
import learn.english.lango.databinding.FragmentObLessonWeekdaysBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.weekdays.WeekdaysAdapter
import app.onboarding.weekdays.WeekdaysBubbleAnimatorListener
import app.onboarding.weekdays.WeekdaysViewModel
import learn.english.lango.utils.ItemCountLinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.DayOfWeek
import app.analytics.toAnalyticsValue

class ObLessonWeekdaysFragment :
    FlowScreenFragment(layoutResId = R.layout.fragment_ob_lesson_weekdays) {

    /**
     * Views are found in a fixed order, with missingId set just before each lookup, so the thrown
     * exception names the first one absent; the root must be a ConstraintLayout or the cast fails.
     */
    val binding: FragmentObLessonWeekdaysBinding by viewBinding<Fragment, FragmentObLessonWeekdaysBinding> { fragment: Fragment ->
        val rootView = fragment.requireView()
        // Id of the view that is looked up last, reported when it is missing
        var missingId = R.id.btnContinue
        val btnContinue = rootView.findViewById<Button>(R.id.btnContinue)
        if (btnContinue != null) {
            missingId = R.id.corgiSpace
            val corgiSpace = rootView.findViewById<Space>(R.id.corgiSpace)
            if (corgiSpace != null) {
                missingId = R.id.ivCorgi
                val ivCorgi = rootView.findViewById<AppCompatImageView>(R.id.ivCorgi)
                if (ivCorgi != null) {
                    missingId = R.id.ivTriangle
                    val ivTriangle = rootView.findViewById<AppCompatImageView>(R.id.ivTriangle)
                    if (ivTriangle != null) {
                        missingId = R.id.llBubble
                        val llBubble = rootView.findViewById<LinearLayout>(R.id.llBubble)
                        if (llBubble != null) {
                            missingId = R.id.rvList
                            val rvList = rootView.findViewById<RecyclerView>(R.id.rvList)
                            if (rvList != null) {
                                missingId = R.id.tvChoiceSubtitle
                                val tvChoiceSubtitle = rootView.findViewById<AppCompatTextView>(R.id.tvChoiceSubtitle)
                                if (tvChoiceSubtitle != null) {
                                    missingId = R.id.tvChoiceTitle
                                    val tvChoiceTitle = rootView.findViewById<AppCompatTextView>(R.id.tvChoiceTitle)
                                    if (tvChoiceTitle != null) {
                                        missingId = R.id.tvSubtitle
                                        val tvSubtitle = rootView.findViewById<TextView>(R.id.tvSubtitle)
                                        if (tvSubtitle != null) {
                                            missingId = R.id.tvTitle
                                            val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
                                            if (tvTitle != null) {
                                                return@viewBinding FragmentObLessonWeekdaysBinding(
                                                    rootView as ConstraintLayout,
                                                    btnContinue,
                                                    corgiSpace,
                                                    ivCorgi,
                                                    ivTriangle,
                                                    llBubble,
                                                    rvList,
                                                    tvChoiceSubtitle,
                                                    tvChoiceTitle,
                                                    tvSubtitle,
                                                    tvTitle,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    private val viewModel: WeekdaysViewModel by viewModel()
    /**
     * Owned by the fragment rather than the view, so it outlives each view; onDestroyView detaches
     * it from the RecyclerView.
     */
    private val weekdaysAdapter: WeekdaysAdapter = WeekdaysAdapter()

    /**
     * Created on first use and then reused, which lets the observer skip start while it is still
     * running. It runs 0 → -16 dp → 0 (-32 px at a density of 2); what those values move is left
     * to WeekdaysBubbleAnimatorListener, which receives both the animator and this fragment.
     */
    private val bubbleScaleAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, dpToPxFloat(-16f), 0f).apply {
            addUpdateListener(WeekdaysBubbleAnimatorListener(animator = this, holder = this@ObLessonWeekdaysFragment))
        }
    }

    /**
     * The state is not applied to the views here; it only refills the view model.
     */
    override fun onFlowStateChanged(state: OnboardingUser) {
        val weekdaysViewModel = viewModel
        // Cleared before refilling so days removed from the state do not stay selected.
        weekdaysViewModel.selectedWeekdays.clear()
        weekdaysViewModel.selectedWeekdays.addAll(state.lessonWeekdays)
        // Views change only through the itemsLiveData observer, not directly from this call.
        weekdaysViewModel.updateItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so values arrive only while the view is started and stop
        // after onDestroyView; since nothing is delivered during onViewCreated, the isEnabled =
        // false set below holds until the first emission.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            weekdaysAdapter.submitList(items)

            // The selection count comes from the emitted items, not from the view model's set.
            val selectedItems = items.filter { item -> item.selected }.map { item -> item.value }

            binding.apply {
                // Five bands by count: 0, 1–3, 4, 5–6, and anything else (7 or more); for example
                // 2 selected days pick the 1_3 strings.
                val (title, subtitle) = when (selectedItems.size) {
                    0 -> getString(R.string.lesson_weekdays_0_selected_title) to getString(R.string.lesson_weekdays_0_selected_subtitle)
                    in 1..3 -> getString(R.string.lesson_weekdays_1_3_selected_title) to getString(R.string.lesson_weekdays_1_3_selected_subtitle)
                    4 -> getString(R.string.lesson_weekdays_4_selected_title) to getString(R.string.lesson_weekdays_4_selected_subtitle)
                    in 5..6 -> getString(R.string.lesson_weekdays_5_6_selected_title) to getString(R.string.lesson_weekdays_5_6_selected_subtitle)
                    else -> getString(R.string.lesson_weekdays_7_selected_title) to getString(R.string.lesson_weekdays_7_selected_subtitle)
                }

                // The subtitle is converted with toHtml on every emission, even when the band is
                // unchanged.
                tvChoiceSubtitle.text = subtitle.toHtml()

                // The title is set, and the bubble animated, only when the band changes: going
                // from 2 to 3 days keeps the 1–3 title and does nothing, while 3 to 4 swaps the
                // title and animates.
                if (tvChoiceTitle.text != title) {
                    tvChoiceTitle.text = title

                    // A running animation is left to finish rather than restarted when the band
                    // changes again quickly.
                    if (!bubbleScaleAnimator.isRunning) {
                        bubbleScaleAnimator.start()
                    }
                }

                // Continue needs at least one selected day.
                btnContinue.isEnabled = selectedItems.isNotEmpty()
            }
        }

        viewModel.analyticsManager.logEvent(eventName = "ob_lesson_weekdays_load")

        binding.apply {
            btnContinue.isEnabled = false

            val layoutManager: LinearLayoutManager = ItemCountLinearLayoutManager(requireContext(), 7)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rvList.layoutManager = layoutManager
            rvList.adapter = weekdaysAdapter

            btnContinue.setOnClickListener {
                val weekdaysViewModel = viewModel
                // Logs the view model's selectedWeekdays as onFlowStateChanged last filled them,
                // each mapped through toAnalyticsValue.
                weekdaysViewModel.analyticsManager.logEvent(
                    eventName = "ob_lesson_weekdays_click",
                    params = mapOf(
                        "lesson_weekdays" to weekdaysViewModel.selectedWeekdays.map { weekday -> weekday.toAnalyticsValue() }
                    )
                )
                navigateToScreen()
            }

            // Toggles the clicked weekday in the shared onboarding state
            weekdaysAdapter.onItemClick = { value ->
                flowViewModel.vibratorManager.vibrate()
                val sharedViewModel = flowViewModel
                val selectedWeekdays: MutableSet<DayOfWeek> =
                    sharedViewModel.signUpParams.value?.lessonWeekdays?.toMutableSet() ?: LinkedHashSet()
                if (selectedWeekdays.contains(value)) {
                    // A day already present is removed: tapping WED on [MON, WED, FRI] leaves
                    // [MON, FRI].
                    selectedWeekdays.remove(value)
                } else {
                    // toMutableSet yields a LinkedHashSet, so order is kept and a new day goes
                    // last: [MON, WED] plus FRI gives [MON, WED, FRI]; with no params or days the
                    // set starts empty. The result is written back as a list through copy,
                    // replacing signUpParams' value.
                    selectedWeekdays.add(value)
                }
                val stateLiveData = sharedViewModel.signUpParams
                val currentState = stateLiveData.value
                stateLiveData.value = currentState?.copy(lessonWeekdays = selectedWeekdays.toList())
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the RecyclerView unregister from the adapter the fragment
        // keeps past this view; it runs before super.onDestroyView.
        binding.rvList.adapter = null
        super.onDestroyView()
    }

    /**
     * Left and right are ignored; a positive bottom extends the button's 12 dp margin, and the
     * title always gets 16 dp plus top.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            if (bottom > 0) {
                btnContinue.updateMargins(bottom = dpToPx(12) + bottom)
            }

            tvTitle.updateMargins(top = dpToPx(16) + top)
        }
    }
}
