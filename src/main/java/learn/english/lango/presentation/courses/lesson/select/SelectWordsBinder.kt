/*
 * Builds a FragmentLessonSelectBinding from the fragment's current view, so it must run only after
 * the view has been created.
 */
package learn.english.lango.presentation.courses.lesson.select

import androidx.fragment.app.Fragment
import learn.english.lango.databinding.FragmentLessonSelectBinding

class SelectWordsBinder : (Fragment) -> FragmentLessonSelectBinding {
    override fun invoke(fragment: Fragment): FragmentLessonSelectBinding {
        return FragmentLessonSelectBinding.bind(fragment.requireView())
    }
}
