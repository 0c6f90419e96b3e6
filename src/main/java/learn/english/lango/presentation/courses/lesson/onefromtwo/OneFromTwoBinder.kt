/*
 * Builds a FragmentLessonOneFromTwoBinding from the fragment's current view, so it must run only
 * after the view has been created.
 */
package learn.english.lango.presentation.courses.lesson.onefromtwo

import androidx.fragment.app.Fragment
import learn.english.lango.databinding.FragmentLessonOneFromTwoBinding

class OneFromTwoBinder : (Fragment) -> FragmentLessonOneFromTwoBinding {
    override fun invoke(fragment: Fragment): FragmentLessonOneFromTwoBinding {
        return FragmentLessonOneFromTwoBinding.bind(fragment.requireView())
    }
}
