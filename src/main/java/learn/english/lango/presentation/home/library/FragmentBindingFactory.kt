/*
 * Binds the library layout to a fragment's existing root view; requireView throws when the
 * fragment has no view.
 */
package learn.english.lango.presentation.home.library

import androidx.fragment.app.Fragment
import learn.english.lango.databinding.FragmentLibraryBinding

class FragmentBindingFactory : (Fragment) -> FragmentLibraryBinding {
    override fun invoke(fragment: Fragment): FragmentLibraryBinding {
        return FragmentLibraryBinding.bind(fragment.requireView())
    }
}
