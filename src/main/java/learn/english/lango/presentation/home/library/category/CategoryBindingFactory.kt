/*
 * Binds the library category layout to a fragment's existing root view; requireView throws when
 * that view is absent.
 */
package learn.english.lango.presentation.home.library.category

import androidx.fragment.app.Fragment
import learn.english.lango.databinding.FragmentLibraryCategoryBinding

class CategoryBindingFactory : (Fragment) -> FragmentLibraryCategoryBinding {
    override fun invoke(fragment: Fragment): FragmentLibraryCategoryBinding {
        return FragmentLibraryCategoryBinding.bind(fragment.requireView())
    }
}
