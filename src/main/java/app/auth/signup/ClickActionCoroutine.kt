/*
 * Routes clicks from the sign-up screen's buttons. The keyboard is hidden first on every click.
 * Then the view model's trackClick records the action, and the code does one of three things: it
 * navigates to sign-in, starts sign-up with the current field text, or sets a home navigation
 * event on the shared auth view model. A view with any other id only hides the keyboard.
 */
package app.auth.signup

import android.view.View
import androidx.navigation.fragment.findNavController
import app.auth.form.NavigationTarget
import learn.english.lango.databinding.FragmentSignUpBinding as AuthFormBinding
import app.util.hideKeyboard
import learn.english.lango.huawei.R
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_in.SignInFragment
import learn.english.lango.presentation.auth.sign_up.SignUpFragment

class ClickActionCoroutine(private val binding: AuthFormBinding, private val fragment: SignUpFragment) {

    fun invokeSuspend(view: View) {
        fragment.hideKeyboard()
        when (view.id) {
            R.id.btnLogin -> {
                fragment.viewModel.trackClick("have_account")
                // The email argument is not passed here, so the action's default applies.
                fragment.findNavController().navigate(OpenSignInDefaultAction(Source.SignUp, SignInFragment.State.Default))
            }
            R.id.btnSignUp -> {
                fragment.viewModel.trackClick("create_account")
                fragment.viewModel.signUp(binding.fieldEmail.text, binding.fieldPassword.text)
            }
            R.id.btnSkip -> {
                fragment.viewModel.trackClick("skip")
                fragment.authViewModel.navigationEvent.value = NavigationTarget.ToHome
            }
        }
    }

}
