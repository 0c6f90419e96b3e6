/*
 * Handles the close button by logging a "close" click and then handing over to the activity's
 * back-press handling.
 */
package app.auth.signup

import android.view.View
import learn.english.lango.presentation.auth.sign_up.SignUpFragment

class CloseClickListener(private val fragment: SignUpFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.trackClick("close")
        fragment.requireActivity().onBackPressed()
    }
}
