/*
 * Gives lesson screens a LessonRootViewModel owned by the parent fragment and created with the
 * parent's lessonId argument, so all screens of one lesson share it. Once the view exists, each
 * navigateBackEvent calls refresh, which by default resets progress for the lesson's exercises and
 * may be overridden. The same instance is exposed under three property names.
 */
package app.main.core.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.courses.lesson.LessonRootFragmentArgs
import app.courses.lesson.LessonRootViewModel
import app.ui.fragment.SlideTransitionFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

abstract class LessonFragment : SlideTransitionFragment {

  /**
   * Lazy: the parameter block runs only on first read, and throws IllegalArgumentException if the
   * parent's arguments lack lessonId.
   */
  val viewModel by lazy(
      LessonViewModelProvider(this) {
        val bundle = requireParentFragment().requireArguments()
        // Set before reading so values in the bundle are unpacked with the args class's class
        // loader.
        bundle.classLoader = LessonRootFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("lessonId")) {
          throw IllegalArgumentException(
              "Required argument \"lessonId\" is missing and does not have an android:defaultValue")
        }
        parametersOf(bundle.getInt("lessonId"))
      })

  constructor(@LayoutRes layoutId: Int) : super(layoutId)

  /** The lesson player's view model, under the name the screens with a view model of their own use. */
  val parentViewModel: LessonRootViewModel get() = viewModel

  /** The lesson player's view model, under the name the story screen uses. */
  val lessonViewModel: LessonRootViewModel get() = viewModel

  val punctuation =
      listOf(".", ",", "!", "?", ":", ";", "`", "-", "~", "\"", "_", "=", "%", "{", "}", "|", "\\",
          "/", "&", "#", ":", ";", "[", "]", "*", "^", "@", "(", ")", "+", "'")

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (view as? ViewGroup)?.isTransitionGroup = true
    // Observed on the view lifecycle, so a screen without a live view is not refreshed.
    viewModel.navigateBackEvent.observe(viewLifecycleOwner) { refresh() }
  }

  protected open fun refresh() {
    viewModel.resetProgressForLessonExercises()
  }

  private class LessonViewModelProvider(
      private val fragment: Fragment,
      private val box: (() -> ParametersHolder)) : (() -> LessonRootViewModel) {

    override fun invoke(): LessonRootViewModel {
      // The parameters matter only when Koin has to create the view model; an instance already
      // held by the parent is returned unchanged.
      return fragment.requireParentFragment().getViewModel<LessonRootViewModel>(parameters = box)
    }
  }

}
