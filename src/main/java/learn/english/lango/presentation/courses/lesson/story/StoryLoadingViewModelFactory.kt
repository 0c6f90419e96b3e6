package learn.english.lango.presentation.courses.lesson.story

import androidx.fragment.app.Fragment
import app.courses.lesson.LessonRootViewModel
import learn.english.lango.presentation.courses.lesson.LessonRootFragment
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
   * The parent fragment's own instance, so this fragment shares the parent's
   * LessonRootViewModel (asking for it again would register its saved state twice).
   */
  override fun invoke(): LessonRootViewModel =
    (fragment.requireParentFragment() as LessonRootFragment).viewModel
}
