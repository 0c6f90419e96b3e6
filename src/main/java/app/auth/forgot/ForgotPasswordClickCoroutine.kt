/*
 * Routes a button click on the forgot-password screen by view id. The keyboard is hidden first for
 * every click. Contact-us and reset-password then call the view model, and any other id does
 * nothing.
 */
package app.auth.forgot

import app.util.hideKeyboard
import learn.english.lango.presentation.auth.forgot_password.ForgotPasswordFragment
import android.view.View
import learn.english.lango.databinding.FragmentForgotPasswordBinding as EmailFormBinding
import learn.english.lango.huawei.R

// Handles clicks on the contact-support and reset-password buttons.
fun ForgotPasswordFragment.handleClick(view: View, binding: EmailFormBinding) {
    hideKeyboard(this)

    when (view.id) {
        R.id.btnContactUs -> viewModel.contactSupport()
        R.id.btnResetPassword -> viewModel.resetPassword(binding.emailField.text)
    }
}
