/*
 * A base dialog fragment that draws edge to edge. It inflates layoutId itself, uses the
 * FullScreenDialog theme, and lets the dialog window lay out behind the system bars. showDialog
 * adds the dialog through a transaction committed with state loss allowed.
 */
package app.ui.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import learn.english.lango.huawei.R

abstract class FullScreenDialogFragment(
    @LayoutRes private val layoutId: Int
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LayoutInflater.from(requireContext()).inflate(layoutId, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // API 30 and higher use setDecorFitsSystemWindows. Older versions ask for the same
            // layout through the system UI flags.
            if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
                window?.setDecorFitsSystemWindows(false)
            } else {
                window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            }
        }

    open fun dismissDialog() = dismiss()

    fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        fragmentManager.beginTransaction().apply {
            add(this@FullScreenDialogFragment, tag)
            // This commit does not throw after state has been saved, but the added dialog can then
            // be missing when state is restored.
            commitAllowingStateLoss()
        }
    }

    override fun getTheme() = R.style.FullScreenDialog

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
