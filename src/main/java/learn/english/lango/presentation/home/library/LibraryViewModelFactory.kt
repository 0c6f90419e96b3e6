/*
 * Works as a lazy initializer, so the first invoke decides which store, and therefore which Koin
 * view model instance, the fragment gets.
 */
package learn.english.lango.presentation.home.library

import androidx.fragment.app.Fragment
import app.library.viewmodel.LibraryViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.koin.getViewModel
import app.util.getViewModel

/** Resolves the library view model in the parent fragment's view model store. */
class LibraryViewModelFactory(
    private val fragment: Fragment,
) : (() -> LibraryViewModel) {
    override fun invoke(): LibraryViewModel {
        // requireParentFragment throws unless this fragment is nested in another fragment, so this
        // must not run before it is attached under a parent.
        val viewModelStore = fragment.requireParentFragment().viewModelStore
        return fragment.getKoin().getViewModel(
            ViewModelParameter(LibraryViewModel::class, null, null, null, viewModelStore, null)
        )
    }
}
