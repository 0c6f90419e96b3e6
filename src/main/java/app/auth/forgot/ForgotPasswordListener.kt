/*
 * Listener for the forgot-password email field. Text changes and focus loss both call the
 * fragment's requestPasswordReset. The IME done action sends the field's current text to the view
 * model's resetPassword and then hides the keyboard.
 */
package app.auth.forgot

import app.util.hideKeyboard
import learn.english.lango.presentation.auth.forgot_password.ForgotPasswordFragment
import learn.english.lango.ui.input.InputFieldView

class ForgotPasswordListener(
    private val fragment: ForgotPasswordFragment,
) : InputFieldView.InputFieldListener {
    override fun onFocusGained(v: InputFieldView) { /*no-op*/ }

    override fun onTextChanged(v: InputFieldView, text: String) {
        fragment.requestPasswordReset()
    }

    override fun onFocusLost(v: InputFieldView) {
        fragment.requestPasswordReset()
    }

    override fun onImeDone(v: InputFieldView) {
        fragment.viewModel.resetPassword(fragment.binding.emailField.text)
        hideKeyboard(fragment)
    }
}
