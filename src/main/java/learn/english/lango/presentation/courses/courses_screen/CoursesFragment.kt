/*
 * Shows a list of English courses on a screen that slides in from the bottom, puts the selected
 * course's level in a header and scrolls the list to that course. Data flows from the view model's
 * state into one observer, which updates the empty view, the header and the adapter together. Taps
 * reach the adapter's click listener, which either opens the payment screen or passes the course
 * ID back to the previous screen and closes this one. Views are looked up by ViewBinder and the
 * view model is created lazily through ViewModelSupplier. The adapter outlives each view and is
 * detached in onDestroyView.
 */
package learn.english.lango.presentation.courses.courses_screen

import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.toAnalyticsValue
import app.util.dpToPx
import app.util.postUpdateMargins
import app.util.toHtml
import androidx.core.view.updatePadding
import app.ui.fragment.SlideTransitionFragment
import base.utils.UiState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textview.MaterialTextView
import app.core.GlobalActionOpenInappPayment
import app.ui.spacing.SpacingItemDecoration
import learn.english.lango.databinding.FragmentCoursesBinding
import learn.english.lango.huawei.R
import app.courses.list.CourseListAdapter.CourseClickListener
import app.courses.ui.CourseUIWrapper
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.presentation.payments.model.InAppPaymentType
import learn.english.lango.utils.widgets.EmptyView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.courses.list.CourseListAdapter
import app.courses.list.CoursesLayoutManager
import app.courses.list.CoursesViewModel
import app.courses.list.ScrollRunnable
import app.util.getViewModel

class CoursesFragment : SlideTransitionFragment(R.layout.fragment_courses, true) {

    private val binding by viewBinding(ViewBinder())
    override var enterSlide: Transition? = Slide(Gravity.BOTTOM)
    override var exitSlide: Transition? = Slide(Gravity.BOTTOM)
    /**
     * Resolved on first access with the fragment as the ViewModelStoreOwner, so the same instance
     * is kept for as long as the fragment's store lives.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelSupplier(this))
    private val navController by lazy { findNavController() }

    /**
     * Adds the bottom inset plus 12dp to the list's padding so the last card clears the inset. The
     * top inset becomes a margin on the header instead, and postUpdateMargins applies it through a
     * post.
     */
    override fun setViewPadding(start: Int, top: Int, end: Int, bottom: Int) {
        binding.rvCourses.updatePadding(
            bottom = bottom + 12.dpToPx(),
        )
        binding.clCurrentCourse.postUpdateMargins(
            top = top,
        )
    }

    /**
     * Held as a field, so it outlives the view. onDestroyView detaches it from the RecyclerView.
     */
    private val adapter: CourseListAdapter = CourseListAdapter(onItemClick = object : CourseClickListener {
        override fun onCourseClick(course: CourseUIWrapper) {
            // When isCourseEnabled is true, the payment screen opens with the LESSON trigger.
            // Otherwise the course is opened and returned to the previous screen.
            if(course.isCourseEnabled) {
                findNavController().navigate(GlobalActionOpenInappPayment(InAppPaymentTrigger.LESSON, InAppPaymentType.NOT_DEFINED))
            } else {
                openCourse(course)
            }
        }

        override fun onContinueClick(course: CourseUIWrapper) {
            openCourse(course)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every Success state rebuilds the header and the list and schedules a new scroll. Other
        // states only change the empty view.
        viewModel.state.observe(viewLifecycleOwner) {
            binding.emptyView.updateState(it)
            if (it is UiState.Success) {
                val courses = it.data
                // first throws NoSuchElementException if no course is marked selected, so every
                // Success list needs a selected entry.
                val selectedCourse = courses.first { it.isSelected }
                binding.tvCurrentCourseTitle.text = getString(
                    R.string.your_course,
                    selectedCourse.course.englishLevel.formatWithSubLevel(selectedCourse.course.englishSubLevel),
                ).toHtml()
                adapter.submitList(courses)
                val index = courses.indexOf(selectedCourse)
                // The scroll is skipped when the index falls outside the adapter's current item
                // count.
                if (index >= 0 && index < adapter.itemCount) {
                    val layoutManager =
                        CoursesLayoutManager(this, requireContext()).apply {
                            targetPosition = index
                        }
                    // The post delays the scroll until the RecyclerView has had a chance to lay
                    // out the submitted items. The custom layout manager, aimed at the index, is
                    // handed to ScrollRunnable rather than set here.
                    binding.rvCourses.post(
                        ScrollRunnable(
                            layoutManager,
                            binding,
                            index,
                            this,
                            it,
                        ),
                    )
                }
            }
        }
        binding.apply {
            rvCourses.adapter = this@CoursesFragment.adapter
            // With the item animator set to null, list changes appear without change animations.
            rvCourses.itemAnimator = null
            rvCourses.layoutManager = LinearLayoutManager(requireContext())
            rvCourses.addItemDecoration(SpacingItemDecoration(12.dpToPx()))
            ivClose.setOnClickListener {
                navController.navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the field-held adapter from keeping a reference to the
        // destroyed view hierarchy.
        binding.rvCourses.adapter = null
        super.onDestroyView()
    }

    private fun openCourse(course: CourseUIWrapper) {
        viewModel.analyticsManager.logEvent(
            "t_crs_course_list_click",
            mapOf("course_title" to toAnalyticsValue(course.course.title)),
        )
        // The previous destination reads "course_id" from its saved state. If there is no previous
        // entry, the safe calls skip the write but navigateUp still runs.
        navController.previousBackStackEntry?.savedStateHandle?.set("course_id", course.course.id)
        navController.navigateUp()
    }

    private class ViewBinder : (Fragment) -> FragmentCoursesBinding {
        override fun invoke(fragment: Fragment): FragmentCoursesBinding {
            val view = fragment.requireView()
            // The root view must be a ConstraintLayout or the cast throws. Each required child
            // that is missing throws with its resource name.
            return FragmentCoursesBinding(
                view as ConstraintLayout,
                view.findViewById<ConstraintLayout>(R.id.clCurrentCourse)
                    ?: throw missingView(view, R.id.clCurrentCourse),
                view.findViewById<EmptyView>(R.id.emptyView)
                    ?: throw missingView(view, R.id.emptyView),
                view.findViewById<AppCompatImageView>(R.id.ivClose)
                    ?: throw missingView(view, R.id.ivClose),
                view.findViewById<RecyclerView>(R.id.rvCourses)
                    ?: throw missingView(view, R.id.rvCourses),
                view.findViewById<MaterialTextView>(R.id.tvCurrentCourseTitle)
                    ?: throw missingView(view, R.id.tvCurrentCourseTitle),
            )
        }

        private fun missingView(
            view: View,
            id: Int,
        ) = NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    private class ViewModelSupplier(private val owner: ViewModelStoreOwner) : () -> CoursesViewModel {
        /**
         * The two nulls are passed as the qualifier and parameters arguments. The fragment's store
         * decides the view model's lifetime.
         */
        override fun invoke() = owner.getViewModel(null, CoursesViewModel::class, null)
    }
}
