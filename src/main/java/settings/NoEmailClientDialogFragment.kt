/*
 * Builds a dialog whose message includes the support address taken from the fragment arguments.
 * Its positive button copies that address to the clipboard as plain text and shows a toast. Both
 * buttons close the dialog through cancel. The dialog cannot be dismissed any other way.
 */
package settings

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.util.toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.fragment.app.DialogFragment
import learn.english.lango.huawei.R

class NoEmailClientDialogFragment : DialogFragment() {
    /**
     * Read lazily on first use, and null if there are no arguments or the key is absent. The
     * message then shows an empty string in its place, while the clip is built from the null value
     * as it is.
     */
    private val emailAddress by lazy {
        arguments?.getString("key_support_email")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment flag and the builder's setCancelable(false) together block the back press
        // and outside taps, so the dialog closes only from a button.
        isCancelable = false
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.no_email_client_dialog_title)
            .setMessage(
                getString(
                    R.string.no_email_client_dialog_message,
                    emailAddress ?: ""
                )
            )
            .setCancelable(false)
            .setPositiveButton(R.string.no_email_copy_email) { di, _ ->
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Email", emailAddress)
                clipboard.setPrimaryClip(clip)
                requireContext().toast(R.string.no_email_copied_to_clipboard)
                // Cancel runs after the copy and the toast, so the dialog closes only once the
                // address is on the clipboard.
                di.cancel()
            }
            .setNegativeButton(android.R.string.cancel, CancelClickListener)
            .setView(this.view)
            .create()
    }

    /**
     * Holds no state, so a single object serves every dialog instance.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) = di.cancel()
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
