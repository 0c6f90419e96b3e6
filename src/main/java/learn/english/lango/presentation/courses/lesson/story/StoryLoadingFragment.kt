/*
 * Shows a loading screen for a fixed 3.5 seconds, then marks the current lesson step complete. The
 * lesson view model is resolved lazily through StoryLoadingViewModelFactory on first use inside
 * the coroutine.
 */
package learn.english.lango.presentation.courses.lesson.story

import android.os.Bundle
import androidx.activity.addCallback
import app.ui.fragment.SlideTransitionFragment
import app.util.viewLifecycleScope
import kotlinx.coroutines.delay
import learn.english.lango.huawei.R
import app.courses.lesson.LessonRootFragmentArgs
import app.courses.lesson.LessonRootViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.parametersOf

class StoryLoadingFragment : SlideTransitionFragment(R.layout.fragment_story_loading) {

  // Lesson view model shared with the parent fragment, keyed by the parent's lessonId argument
  private val viewModel: LessonRootViewModel by lazy(
    StoryLoadingViewModelFactory(this, null, emptyState()) {
      // Throws if this fragment has no parent fragment or the parent lacks a lessonId argument.
      val bundle = requireParentFragment().requireArguments()
      bundle.classLoader = LessonRootFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("lessonId")) {
        throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
      }
      parametersOf(bundle.getInt("lessonId"))
    }
  )

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Back presses are swallowed while the story is loading
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressHandler)
    // The coroutine runs only while the view is at least STARTED and is cancelled when the view is
    // destroyed, so stepCompleted never fires after that.
    viewLifecycleScope.launchWhenStarted {
      delay(3500)
      viewModel.stepCompleted()
    }
  }

  /**
   * No insets are applied to this screen.
   */
  override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {}
}
