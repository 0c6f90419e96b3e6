/*
 * Hosts a lesson as a nested navigation container and builds a saved-state LessonRootViewModel
 * from the lessonId argument. In onViewCreated it attaches LessonObserver instances to five view
 * model streams, which drive screens, speech, progress, closing and ivHack. Clicks on the close
 * and ivHack buttons and the system back press feed back into the view model. Lifecycle hooks
 * pause and resume the lesson timer and write queue, timer and answers into the SavedStateHandle
 * on each pause, and a fragment result listener handles the close dialog's choice.
 */
package learn.english.lango.presentation.courses.lesson

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import app.ui.fragment.BaseNavHostFragment
import app.util.bindViewModel as bindState
import app.util.mergeClicks
import app.util.throttleFirst
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentLessonRootBinding
import learn.english.lango.huawei.R
import app.exercise.nav.NavItem
import app.courses.lesson.LessonRootFragmentArgs
import app.courses.lesson.LessonRootViewModel
import learn.english.lango.utils.SpeechManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf

class LessonRootFragment : BaseNavHostFragment(
    R.layout.fragment_lesson_root,
    R.id.navContainerLessonRoot
) {

    val binding by viewBinding(FragmentLessonRootBinding::bind)

    val speechManager: SpeechManager by inject()

    /**
     * Resolved lazily from the activity's root host; it is used to pop the whole lesson off the
     * root stack.
     */
    val rootNavController by lazy { requireActivity().findNavController(R.id.navHostFragmentRoot) }

    /**
     * The class loader is set before reading, and a missing key throws instead of falling back to
     * getInt's default of 0.
     */
    private val lessonId: Int by lazy {
        val bundle = requireArguments()
        bundle.classLoader = LessonRootFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("lessonId")) {
            throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("lessonId")
    }
    /**
     * lessonId is passed as a Koin parameter, so the first access to the view model forces the
     * argument to be read.
     */
    val viewModel: LessonRootViewModel by stateViewModel { parametersOf(lessonId) }

    /**
     * Shared with LessonObserver, which cancels it before starting a new progress animation.
     */
    var progressAnimator: ObjectAnimator? = null

    override fun adjustInsets(insetsRect: Rect): Rect {
        // When the toolbar is visible its laid-out height becomes the top inset; before layout the
        // height is 0, so the measured height is added to the existing top instead, e.g. top 24
        // and measured 56 give 80.
        insetsRect.top = if (binding.toolbar.isVisible) {
            binding.toolbar.height.takeIf { it > 0 } ?: (insetsRect.top + binding.toolbar.measuredHeight)
        } else {
            insetsRect.top
        }
        return insetsRect
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            // Only the top value is applied, to the toolbar; the other sides are ignored.
            toolbar.updatePadding(top = top)
        }
    }

    /**
     * Last screen item set by LessonObserver kind 0; null until the first one arrives.
     */
    var lessonState: NavItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        speechManager.bindToLifecycle(lifecycle)
        setFragmentResultListener("close_lesson_key") { _, result ->
            when (result.getInt("btn_code", 1)) {
                1 -> {
                    viewModel.analytics.logEvent("fr_exs_popup_click", mapOf("action" to "resume"))
                }
                2 -> {
                    viewModel.analytics.logEvent("fr_exs_popup_click", mapOf("action" to "close"))
                    viewModel.onCancel()
                    rootNavController.popBackStack()
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer is paused before its time is read, so the stored timer_time is the value it
        // stopped at.
        viewModel.lessonTimer.pause()
        viewModel.savedStateHandle.set("exercises_queue", viewModel.exercisesQueue)
        viewModel.savedStateHandle.set("timer_time", viewModel.lessonTimer.time)
        viewModel.savedStateHandle.set("exercises_answers", viewModel.exercisesAnswers)
    }

    override fun onResume() {
        super.onResume()
        viewModel.lessonTimer.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindState(viewModel)

        // intercept back pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back presses go to onClose while the view exists, the same path as the close button,
            // rather than popping the nested stack.
            viewModel.onClose()
        }

        // The kind numbers must match each stream's value type, since LessonObserver casts by
        // kind.
        viewModel.screenToDisplay.observe(viewLifecycleOwner, LessonObserver(0, this))
        viewModel.screenEvents.observe(viewLifecycleOwner, LessonObserver(1, this))
        viewModel.progressState.observe(viewLifecycleOwner, LessonObserver(2, this))
        viewModel.finishedEvent.observe(viewLifecycleOwner, LessonObserver(3, this))
        viewModel.hackEnabled.observe(viewLifecycleOwner, LessonObserver(4, this))

        arrayOf<View>(binding.ivCloseLesson, binding.ivHack)
            .mergeClicks()
            .throttleFirst(500)
            .onEach { clickedView ->
                when (clickedView.id) {
                    // Clicks on either button share one merged stream limited by
                    // throttleFirst(500), so taps within that window, even on different buttons,
                    // produce one call.
                    R.id.ivCloseLesson -> viewModel.onClose()
                    R.id.ivHack -> viewModel.onHackClick()
                }
            }
            .launchIn(viewLifecycleScope)

        with(binding.pbLessonProgress) {
            // Matches the ×1000 scaling in LessonObserver's progress branch, so a fraction of 1.0
            // fills the bar.
            max = 1000
        }
    }
}
