/*
 * Builds the story intro view binding from a fragment's already created root view, so it works
 * only between onCreateView and view destruction.
 */
package learn.english.lango.presentation.courses.lesson.story

import androidx.fragment.app.Fragment
import learn.english.lango.databinding.FragmentStoryIntroBinding

class FragmentBindingFactory : (Fragment) -> FragmentStoryIntroBinding {
  override fun invoke(fragment: Fragment): FragmentStoryIntroBinding = FragmentStoryIntroBinding.bind(fragment.requireView())
}
