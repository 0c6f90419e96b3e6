/*
 * The sign-up screen reads its source and initial state from the navigation arguments. It
 * validates the email and password through the view model and routes the outcome. Validation is
 * pushed into viewEvents, and that observer enables the sign-up button and marks each field.
 * Loading makes the three buttons unclickable, success sets a navigation target on the shared auth
 * view model, and errorMessage opens sign-in for an existing account. Keyboard changes animate the
 * logo and divider, and system insets offset the app bar, logo, form and login button.
 */
package learn.english.lango.presentation.auth.sign_up

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import base.viewmodel.transition.ScaleTransition
import app.util.addTargets as addTargetIds
import app.util.dpToPx
import app.util.mergeClicks
import app.util.postUpdateMargins
import app.util.runTransition
import app.util.throttleFirst
import app.util.updateMargins
import androidx.core.view.updatePadding
import app.util.viewLifecycleScope
import app.util.observeErrors
import app.util.setListener
import app.auth.signup.ClickActionCoroutine
import app.auth.signup.CloseClickListener
import app.auth.signup.OpenSignInExistingAccountAction
import app.auth.signup.SignUpFieldListener
import app.auth.signup.SignUpFragmentArgs
import app.auth.signup.SignUpViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentSignUpBinding
import learn.english.lango.domain.model.AuthEntryPoint
import learn.english.lango.huawei.R
import app.auth.BaseAuthFragment
import app.auth.form.FormValidation
import app.auth.form.NavigationTarget
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_in.SignInFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpFragment : BaseAuthFragment(R.layout.fragment_sign_up) {

    /**
     * Back handling is off in the Locked state. initialState is parsed lazily from the arguments
     * on first access.
     */
    override val isBackHandlingEnabled: Boolean
        get() = initialState != State.Locked

    val binding by viewBinding(FragmentSignUpBinding::bind)

    /**
     * This only logs a "close" click and does not navigate by itself.
     */
    override fun onBackPressed() {
        viewModelDelegate.logClick("close")
    }

    /**
     * Default shows the back arrow. Locked hides it, shows the login and skip buttons and turns
     * off back handling.
     */
    enum class State {
        Default,
        Locked
    }

    private val viewModelDelegate: SignUpViewModel by viewModel()
    /**
     * Exposes the same Koin-provided instance as the private delegate.
     */
    val viewModel: SignUpViewModel get() = viewModelDelegate

    private val fieldListener = SignUpFieldListener(this)

    /**
     * requireArguments throws if the fragment has no arguments bundle, so these must not be read
     * before arguments are set.
     */
    private val source: Source by lazy { SignUpFragmentArgs.fromBundle(requireArguments()).source }
    private val initialState: State by lazy { SignUpFragmentArgs.fromBundle(requireArguments()).state }

    /**
     * The logo and divider scale together, and everything but the logo moves with ChangeBounds.
     * Children of both input fields are excluded so their contents are not animated.
     */
    override fun onImeVisibilityChanged(isKeyboardVisible: Boolean) {
        val transition = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER

            addTransition(
                ScaleTransition().apply { addTargetIds(R.id.ivLogo, R.id.toolbarDivider) }
            )

            addTransition(
                ChangeBounds().excludeTarget(R.id.ivLogo, true)
            )

            excludeChildren(R.id.fieldEmail, true)
            excludeChildren(R.id.fieldPassword, true)
        }

        // The transition starts before the visibility changes below so that those changes are
        // animated.
        binding.root.runTransition(transition = transition)

        binding.ivLogo.isGone = isKeyboardVisible

        // in locked state the login button is visible while the keyboard is hidden
        binding.btnLogin.isGone = isKeyboardVisible || initialState != State.Locked

        binding.toolbarDivider.isVisible = isKeyboardVisible

        // Validation runs each time the keyboard hides, so field status refreshes once the user
        // stops typing.
        if (!isKeyboardVisible) {
            submitCredentials()
        }
    }

    fun submitForm() = submitCredentials()

    /**
     * The result only reaches the UI through the viewEvents observer registered in onViewCreated.
     */
    private fun submitCredentials() {

        val email = binding.fieldEmail.text
        val password = binding.fieldPassword.text

        viewModelDelegate.viewEvents.value = FormValidation(
            viewModelDelegate.emailValidator.validate(email),
            viewModelDelegate.passwordValidator.validate(password)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sourceName = source.analyticsName

        viewModelDelegate.analyticsManager.logEvent("signup_scr_load", mapOf("source" to sourceName))

        // While loading, the buttons ignore clicks so a pending request cannot be submitted twice.
        viewModelDelegate.loading.observe(viewLifecycleOwner) { isVisible ->

            binding.progressBar.isVisible = isVisible

            val isClickable = !isVisible
            binding.btnSignUp.isClickable = isClickable
            binding.btnSkip.isClickable = isClickable
            binding.btnLogin.isClickable = isClickable
        }

        viewModelDelegate.viewEvents.observe(viewLifecycleOwner) { formValidation ->

            binding.btnSignUp.isEnabled = formValidation.isValid

            binding.fieldEmail.setValidationStatus(formValidation.email)

            binding.fieldPassword.setValidationStatus(formValidation.password)
        }

        // An OnBoarding entry point leads to ToHome, and any other entry point closes the auth
        // flow.
        viewModelDelegate.loginSuccess.observe(viewLifecycleOwner) {
            val authViewModel = this.authViewModel
            authViewModel.navigationEvent.value =
                if (authViewModel.entryPoint == AuthEntryPoint.OnBoarding) NavigationTarget.ToHome else NavigationTarget.Close
        }

        // The emitted value is used as the email passed to sign-in in its ExistingAccount state.
        viewModelDelegate.errorMessage.observe(viewLifecycleOwner) { email ->
            findNavController().navigate(
                OpenSignInExistingAccountAction(
                    SignInFragment.State.ExistingAccount,
                    email,
                    Source.SignUp
                )
            )
        }

        observeErrors(viewModelDelegate)

        binding.run {
            fieldEmail.setListener(fieldListener)
            fieldPassword.setListener(fieldListener)

            ivBack.isVisible = initialState != State.Locked

            ivBack.setOnClickListener(CloseClickListener(this@SignUpFragment))

            // Login and skip appear only in Locked, the reverse of the back arrow.
            btnLogin.isVisible = initialState == State.Locked
            btnSkip.isVisible = initialState == State.Locked

            // clicks of the form buttons are throttled to ignore fast repeated taps
            mergeClicks(btnSignUp, btnSkip, btnLogin)
                .throttleFirst(500L)
                .onEach(ClickActionCoroutine(this, this@SignUpFragment)::invokeSuspend)
                .launchIn(viewLifecycleScope)
        }
    }

    /**
     * For a top inset of 24 px, the app bar gets 24 px of top padding and the logo gets 24 px plus
     * 16 dp of top margin. Only the form's bottom padding changes, to the bottom inset plus 12 dp.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {

        binding.flAppBar.updatePadding(top = top)

        binding.ivLogo.postUpdateMargins(top = top + 16.dpToPx())

        binding.svForm.setPadding(
            binding.svForm.paddingLeft,
            binding.svForm.paddingTop,
            binding.svForm.paddingRight,
            bottom + 12.dpToPx()
        )

        binding.btnLogin.updateMargins(bottom = bottom + 12.dpToPx())
    }

}
