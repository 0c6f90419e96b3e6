package app.auth.forgot

import learn.english.lango.ui.input.InputFieldView

class ForgotPasswordListener(
    private val fragment: ForgotPasswordFragment,
) : InputFieldView.InputFieldListener {
    override fun onFocusGained(v: InputFieldView) { /*no-op*/ }

    /**
     * Every text change and every focus loss calls requestPasswordReset. Only IME done sends the
     * email to the view model.
     */
    override fun onTextChanged2(v: InputFieldView, text: String) {
        fragment.requestPasswordReset()
    }

    override fun onFocusLost(v: InputFieldView) {
        fragment.requestPasswordReset()
    }

    override fun onImeDone(v: InputFieldView) {
        fragment.viewModel.resetPassword(fragment.binding.emailField.text)
        k0.l.a.f.b.b.A2(fragment)
    }
}
