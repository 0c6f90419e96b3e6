/*
 * Shows the lessons of the course picked in a parent home screen, reloading them whenever the
 * parent reports a different course id. Clicks on lessons, "see all courses" and the retry action
 * go back to the parent's view model as HomeEvent values or trigger a reload. The UI follows four
 * view-model streams: load state, selected course title, notify-button state and the parent's
 * course id. onViewCreated must bind and observe first, and onDestroyView detaches the adapter.
 */
package learn.english.lango.presentation.home.courses

import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.dpToPx
import app.util.postUpdateMargins
import app.util.toHtml
import base.utils.UiState
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.bindViewModel
import app.ui.spacing.SpacingItemDecoration
import learn.english.lango.databinding.FragmentMainCourseBinding
import learn.english.lango.huawei.R
import app.main.core.ui.base.ParentViewModelFragment
import app.home.events.HomeEvent
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.koin.getViewModel
import app.home.courses.LessonAdapter
import app.util.getViewModel
import app.home.courses.MainCourseViewModel
import app.home.courses.ScrollToUnfinishedRunnable
import learn.english.lango.utils.widgets.setOnActionClick

class MainCourseFragment :
    ParentViewModelFragment(R.layout.fragment_main_course, true) {

    // The view model lives in the parent fragment's store
    private val viewModel: MainCourseViewModel by lazy {
        // requireParentFragment throws if this fragment is not nested. Being lazy, it runs on
        // first use in onViewCreated, when a parent exists.
        val viewModelStore = requireParentFragment().viewModelStore
        getKoin().getViewModel(
            ViewModelParameter(MainCourseViewModel::class, null, null, null, viewModelStore, null)
        )
    }
    val binding by viewBinding(FragmentMainCourseBinding::bind)

    /**
     * Built once per fragment instance, so it outlives each view. Clicks forward only the clicked
     * item's lesson to the parent.
     */
    val adapter = LessonAdapter { clickedItem ->
        parentViewModel.sendEvent(HomeEvent.LessonSelected(clickedItem.lesson))
    }

    var selectedCourseId: Int = -1
    /**
     * -1 means no lesson is chosen. It is reset to -1 whenever a different course arrives in the
     * Success branch below.
     */
    var selectedLessonId: Int? = -1

    private var enterTransition: Transition = Fade()
    private var returnTransition: Transition = Fade()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
        observeEvents()
        initRecyclerView()
        initClickListeners()
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so detaching it here lets the old RecyclerView be
        // released before super tears the view down.
        binding.rvLessons.adapter = null
        super.onDestroyView()
    }

    /**
     * Assigning null throws at the !! check, so only non-null transitions can be stored.
     */
    override var enterSlide: Transition?
        get() = enterTransition
        set(transition) = setEnterSlide(transition!!)

    override var exitSlide: Transition?
        get() = returnTransition
        set(transition) = setExitSlide(transition!!)

    /**
     * Only the top inset is used, as the top margin of the current-course header. The start, end
     * and bottom values are ignored.
     */
    override fun setViewPadding(start: Int, top: Int, end: Int, bottom: Int) {
        binding.clCurrentCourse.postUpdateMargins(top = top)
    }

    /**
     * The JVM name is changed because this method would otherwise have the same JVM signature as
     * the enterSlide property setter.
     */
    @JvmName("applyEnterSlide")
    fun setEnterSlide(transition: Transition) {
        enterTransition = transition
    }

    @JvmName("applyExitSlide")
    fun setExitSlide(transition: Transition) {
        returnTransition = transition
    }

    private fun initRecyclerView() {
        binding.rvLessons.apply {
            adapter = this@MainCourseFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null
            addItemDecoration(
                SpacingItemDecoration(
                    12.dpToPx(),
                )
            )
        }

        // The empty view's action button retries by reloading through the view model.
        binding.emptyView.setOnActionClick {
            viewModel.loadData()
        }
    }

    private fun initClickListeners() = with(binding) {
        tvSeeAllCourses.setOnClickListener {
            parentViewModel.sendEvent(HomeEvent.CloseEvent)
        }
        // Setting notifyButtonVisible to false makes the observer below disable the button and
        // swap in the check icon. The click also records in preferences that the user was
        // notified, and logs the last course name.
        btnNotify.setOnClickListener {
            with(viewModel) {
                notifyButtonVisible.value = false
                inDevNotifyPressed.repository.preferences.markNotified()
                analytics.logEvent(
                    "notify_me_click",
                    mapOf("course_title" to lastCourseName)
                )
            }
        }
    }

    private fun observeEvents() = with(viewModel) {
        // LiveData redelivers its last value when the view is recreated. Comparing against
        // currentCourseId, which is kept in the view model, skips a reload when the course id is
        // the same.
        parentViewModel.courseIdLiveData.observe(viewLifecycleOwner) { courseId ->
            // Need to re-load data when selected another course
            if (currentCourseId != courseId) {
                currentCourseId = courseId
                loadData()
            }
        }
        uiStateLiveData.observe(viewLifecycleOwner) { state ->
            // This state shows the "in development" overlay instead of the lessons
            if (state == UiState.Error) {
                binding.rvLessons.isVisible = false
                binding.emptyView.isVisible = false
                binding.llInDevOverlay.isVisible = true
            } else {
                binding.llInDevOverlay.isVisible = false
                // Any state other than Error is handed to emptyView, which decides how to present
                // it.
                binding.emptyView.updateState(state)

                when (state) {
                    is UiState.Success -> {
                        val course = state.data
                        // rvLessons stays hidden here and is revealed only when
                        // ScrollToUnfinishedRunnable calls this action.
                        val showLessonsAction = {
                            binding.rvLessons.isVisible = true
                        }
                        // The selected lesson resets only when the course changes. If 3 was
                        // selected and course 5 arrives, selectedLessonId becomes -1 and
                        // selectedCourseId becomes 5; another update for course 5 keeps the
                        // lesson.
                        if (selectedCourseId != course.course.id) {
                            selectedLessonId = -1
                            selectedCourseId = course.course.id
                        }
                        adapter.submitList(
                            course.lessons,
                            ScrollToUnfinishedRunnable(
                                this@MainCourseFragment,
                                showLessonsAction,
                                course
                            )
                        )
                    }
                    else -> {
                        binding.rvLessons.isVisible = false
                    }
                }
            }
        }
        // The level and sub-level are formatted into the your_course string, and the result is
        // rendered as HTML.
        selectedCourseLiveData.observe(viewLifecycleOwner) { course ->
            binding.tvCurrentCourseTitle.text = getString(
                R.string.your_course,
                course.course.englishLevel.formatWithSubLevel(course.course.englishSubLevel)
            ).toHtml()
        }
        // true gives an enabled button with a bell icon and the normal label. false gives a
        // disabled button with a check icon and the disabled label.
        notifyButtonVisible.observe(viewLifecycleOwner) { isVisible ->
            with(binding.btnNotify) {
                isEnabled = isVisible
                setIconResource(if (isVisible) R.drawable.ic_bell else R.drawable.ic_notify_check)
                setText(if (isVisible) R.string.in_dev_notify_btn else R.string.in_dev_notify_btn_disabled)
            }
        }
    }
}
