/*
 * Relays events from the sign-up input fields back to the fragment. Text changes in the password
 * field and focus loss in any field call submitForm. When the IME "done" key is pressed, focus
 * moves to the other field if that field is empty; otherwise the keyboard is hidden and sign-up
 * starts.
 */
package app.auth.signup

import app.util.hideKeyboard
import learn.english.lango.huawei.R
import learn.english.lango.presentation.auth.sign_up.SignUpFragment
import learn.english.lango.ui.input.InputFieldView

class SignUpFieldListener(private val fragment: SignUpFragment) : InputFieldView.InputFieldListener {

    override fun onTextChanged(v: InputFieldView, text: String) {
        if (v.id == R.id.fieldPassword) {
            fragment.submitForm()
        }
    }

    override fun onImeDone(v: InputFieldView) {
        // Any field other than email maps to the email field. For example, pressing done on the
        // password field while email is empty focuses email.
        val nextField = if (v.id == R.id.fieldEmail) fragment.binding.fieldPassword
        else fragment.binding.fieldEmail
        if (nextField.text.isEmpty()) {
            nextField.binding.editText.requestFocus()
        } else {
            fragment.hideKeyboard()
            fragment.viewModel.signUp(fragment.binding.fieldEmail.text, fragment.binding.fieldPassword.text)
        }
    }

    override fun onFocusLost(v: InputFieldView) {
        fragment.submitForm()
    }

    override fun onFocusGained(v: InputFieldView) {

    }
}
