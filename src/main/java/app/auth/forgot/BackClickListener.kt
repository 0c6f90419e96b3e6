/*
 * Click listener that hands the click to the forgot-password fragment's host activity as a back
 * press.
 */
package app.auth.forgot

import learn.english.lango.presentation.auth.forgot_password.ForgotPasswordFragment
import android.view.View

class BackClickListener(
    private val fragment: ForgotPasswordFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
