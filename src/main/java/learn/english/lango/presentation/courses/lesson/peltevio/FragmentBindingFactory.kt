/*
 * Binds MatchItemsBinding to the fragment's root view; requireView throws when no view exists yet.
 */
package learn.english.lango.presentation.courses.lesson.peltevio

import androidx.fragment.app.Fragment
import app.ui.binding.MatchItemsBinding

class FragmentBindingFactory : Function1<Fragment, MatchItemsBinding> {

    override fun invoke(fragment: Fragment) = MatchItemsBinding.bind(fragment.requireView())
}
