/*
 * Dialog confirm listener that asks the fragment's view model to delete the user, then cancels the
 * dialog.
 */
package app.settings.legal

import android.content.DialogInterface
import learn.english.lango.presentation.home.settings.legal.SettingsLegalFragment

class ConfirmDeleteUserListener(
    private val fragment: SettingsLegalFragment
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.viewModel.deleteUser()
        // This runs after deleteUser, so the delete request is already sent even if the non-null
        // assertion throws.
        di!!.cancel()
    }
}
