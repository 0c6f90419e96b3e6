/*
 * Routes clicks on the sign-in form by view id. Every click first hides the keyboard. The
 * forgot-password button logs its click and navigates with an empty Bundle. The sign-in button
 * logs its click and passes the current email and password text to the view model's signIn.
 */
package app.auth.signin.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import learn.english.lango.databinding.FragmentSignInBinding as LoginFormBinding
import app.util.hideKeyboard
import learn.english.lango.huawei.R
import learn.english.lango.presentation.auth.sign_in.SignInFragment

class SignInClickCoroutine(private val binding: LoginFormBinding, private val fragment: SignInFragment) {

    operator fun invoke(view: View) {
        hideKeyboard(fragment)
        // Clicks on views with any other id only hide the keyboard and do nothing more.
        when (view.id) {
            R.id.btnForgotPassword -> {
                fragment.viewModel.logScreenClick("forgot_password")
                fragment.findNavController().navigate(R.id.open_forgot_password, Bundle(), null, null)
            }
            R.id.btnSignIn -> {
                fragment.viewModel.logScreenClick("login")
                with(binding) { fragment.viewModel.signIn(emailField.text, passwordField.text) }
            }
        }
    }
}
