/*
 * Asks the user to confirm logging in from the exit flow. The title and description come from
 * string resources, and the buttons are labelled login and cancel. onConfirm posts an empty
 * "login" fragment result and then dismisses.
 */
package app.auth.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import d.a.a.b.ui.ConfirmationDialogFragment
import learn.english.lango.huawei.R

class LoginExitDialog : ConfirmationDialogFragment() {
    override val title: CharSequence
        get() {
            val desc = getString(R.string.common_are_u_sure)
            return desc
        }

    override val description: CharSequence?
        get() {
            val desc = getString(R.string.login_in_exiting_acc_desc)
            return desc
        }

    /**
     * The positive button logs in (onConfirm passes "login"); the negative one cancels.
     */
    override val positiveButtonText: CharSequence
        get() {
            val desc = getString(R.string.auth_btn_login)
            return desc
        }

    override val negativeButtonText: CharSequence
        get() {
            val desc = getString(R.string.common_cancel)
            return desc
        }

    /**
     * The result bundle is empty, so a listener can only react to the "login" key being delivered.
     */
    override fun onConfirm() {
        setFragmentResult("login", bundleOf())
        dismiss()
    }
}
