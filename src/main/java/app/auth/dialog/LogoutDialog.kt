/*
 * Asks the user to confirm logging out, with no description text. The "log_out" fragment result is
 * sent only from onPositiveClick. onConfirm just dismisses, so listeners on "log_out" are notified
 * only through onPositiveClick.
 */
package app.auth.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import d.a.a.b.ui.ConfirmationDialogFragment
import learn.english.lango.huawei.R

class LogoutDialog : ConfirmationDialogFragment() {
    override val title: CharSequence
        get() {
            val desc = getString(R.string.common_sure_to_logout)
            return desc
        }

    override val description: CharSequence?
        get() = null

    override val positiveButtonText: CharSequence?
        get() {
            val desc = getString(R.string.common_logout)
            return desc
        }

    override val negativeButtonText: CharSequence
        get() {
            val desc = getString(R.string.common_cancel)
            return desc
        }

    override fun onPositiveClick() {
        setFragmentResult("log_out", bundleOf())
        dismiss()
    }

    /**
     * Dismisses without setting any result, so this path never reaches the "log_out" listener.
     */
    override fun onConfirm() {
        dismiss()
    }
}
