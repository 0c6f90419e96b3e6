/*
 * Handles input-field events on the sign-in screen. Losing focus submits credentials through the
 * fragment. The IME done action either signs in or moves focus to the other field. Each text
 * change turns the second button on or off.
 */
package app.auth.signin.ui

import app.util.hideKeyboard
import learn.english.lango.ui.input.InputFieldView
import learn.english.lango.huawei.R
import learn.english.lango.presentation.auth.sign_in.SignInFragment

class SignInViewListener(private val fragment: SignInFragment) : InputFieldView.InputFieldListener {

    override fun onFocusLost(v: InputFieldView) = fragment.submitCredentials()

    override fun onFocusGained(v: InputFieldView) {
        /* no-op */
    }

    override fun onImeDone(v: InputFieldView) {
        // The field that was not just completed
        val other = when (v.id) {
            // Any id other than fieldEmail counts as the password field, so email becomes the
            // other field.
            R.id.fieldEmail -> fragment.binding.passwordField
            else -> fragment.binding.emailField
        }
        if (other.text.isNotEmpty()) {
            fragment.viewModel.signIn(fragment.binding.emailField.text, fragment.binding.passwordField.text)
            hideKeyboard(fragment)
        } else other.binding.editText.requestFocus()
    }

    override fun onTextChanged(v: InputFieldView, text: String) = with(fragment.binding) {
        // Blank means empty or whitespace only, so fields holding just spaces keep the button
        // disabled.
        secondButton.isEnabled = emailField.text.isNotBlank() && passwordField.text.isNotBlank()
    }
}
