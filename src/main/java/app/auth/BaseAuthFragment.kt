/*
 * Base for auth screens that share one AuthViewModel with their parent fragment. On back press a
 * subclass pops its own navigation stack or, at the root, emits NavigationTarget.Close through the
 * shared events. Insets for system bars and keyboard become view padding, and keyboard show/hide
 * transitions go to onImeVisibilityChanged.
 */
package app.auth

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import app.auth.form.NavigationTarget
import app.ui.fragment.SlideTransitionFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseAuthFragment(
    @LayoutRes layoutId: Int
) : SlideTransitionFragment(layoutId) {

    /**
     * Scoped to the parent fragment, so sibling auth screens under the same parent see one
     * instance and its events.
     */
    internal val authViewModel: AuthViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    /**
     * Last keyboard state seen; starting false means a first inset pass with the keyboard hidden
     * triggers no callback.
     */
    private var imeVisible = false

    abstract fun onImeVisibilityChanged(isVisible: Boolean)

    @Suppress("MemberVisibilityCanBePrivate")
    open val isBackHandlingEnabled: Boolean = true

    open fun onBackPressed() = Unit

    /** Called on every back press, before [isBackHandlingEnabled] is checked. */
    open fun trackBackPress() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this ties the callback to the fragment lifecycle, so it is active only while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            trackBackPress()
            // Обработку клика на кнопку "Назад" можно отключить через переменную backHandlingEnabled
            if (isBackHandlingEnabled) {
                onBackPressed()
                if (findNavController().previousBackStackEntry != null) {
                    findNavController().popBackStack()
                } else {
                    authViewModel.events.value = NavigationTarget.Close
                }
            }
        }
    }

    override fun setupWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            ViewCompat.getRootWindowInsets(view)?.let { windowInsets ->
                val systemInset = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
                )
                val imeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())

                // For example, false to true calls onImeVisibilityChanged(true) once; later passes
                // with the keyboard still open call nothing.
                if (imeVisible != this.imeVisible) {
                    onImeVisibilityChanged(imeVisible)
                }

                this.imeVisible = imeVisible
                setViewPadding(
                    systemInset.left,
                    systemInset.top,
                    systemInset.right,
                    systemInset.bottom
                )
            }
            insets
        }

        // Requests an initial inset pass so padding is applied without waiting for a later change.
        view.requestApplyInsets()
    }
}
