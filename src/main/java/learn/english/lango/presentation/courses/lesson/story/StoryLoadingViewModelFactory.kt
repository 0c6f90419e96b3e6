package learn.english.lango.presentation.courses.lesson.story

import androidx.fragment.app.Fragment
import app.courses.lesson.LessonRootViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StoryLoadingViewModelFactory(
  private val fragment: Fragment,
  qualifier: Qualifier?,
  private val state: BundleDefinition,
  private val parameters: ParametersDefinition?
) : () -> LessonRootViewModel {
  /**
   * Resolved in the parent fragment's scope, so this fragment shares the parent's
   * LessonRootViewModel.
   */
  override fun invoke(): LessonRootViewModel =
    fragment.requireParentFragment().getStateViewModel(null, state, LessonRootViewModel::class, parameters)
}
