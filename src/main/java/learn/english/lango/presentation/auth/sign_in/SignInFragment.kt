/*
 * Shows the sign-in form, configured by the source, state and optional email passed in its
 * arguments. The view model publishes loading, validation, success and failure through LiveData,
 * and the fragment reflects each one in the views. Success hands off to the shared auth view
 * model, which navigates home. Throttled button clicks lead either to the view model's sign-in or
 * to the forgot-password handler. Hiding the keyboard validates the current input.
 */
package learn.english.lango.presentation.auth.sign_in

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.addTargets as addTargetIds
import app.util.dpToPx
import app.util.mergeClicks
import app.util.postUpdateMargins
import app.util.postUpdatePadding
import app.util.setListener
import app.util.setText
import app.util.runTransition
import app.util.throttleFirst
import app.util.viewLifecycleScope
import base.viewmodel.transition.ScaleTransition
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.databinding.FragmentSignInBinding
import learn.english.lango.huawei.R
import learn.english.lango.presentation.auth.model.Source
import app.auth.BaseAuthFragment
import app.auth.form.FormValidation
import app.auth.form.NavigationTarget
import app.util.observeErrors as observeNavigationTargets
import app.auth.signin.ui.SignInClickCoroutine
import app.auth.signin.ui.SignInFragmentArgs
import app.auth.signin.ui.SignInViewListener
import app.auth.signin.ui.SignInViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInFragment : BaseAuthFragment(R.layout.fragment_sign_in) {

    val binding: FragmentSignInBinding by viewBinding(FragmentSignInBinding::bind)
    val viewModel: SignInViewModel by viewModel()

    private val fieldListener = SignInViewListener(this)
    /**
     * This value and the two below parse requireArguments() lazily on first use, so they can only
     * be read once the fragment has its arguments; otherwise requireArguments() throws.
     */
    private val source: Source by lazy { SignInFragmentArgs.fromBundle(requireArguments()).source }

    private val state: State by lazy { SignInFragmentArgs.fromBundle(requireArguments()).state }

    private val prefilledEmail by lazy { SignInFragmentArgs.fromBundle(requireArguments()).email }

    /**
     * Reports false only for PasswordReset.
     */
    override val isBackHandlingEnabled: Boolean
        get() {
            return state != State.PasswordReset
        }

    /**
     * System insets are added on top of fixed spacing: with a top inset of 24px, the logo's top
     * margin becomes dpToPx(16) + 24.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        with(binding) {
            flAppBar.postUpdatePadding(top = top)
            ivLogo.postUpdateMargins(top = dpToPx(16) + top)
            svForm.updatePadding(bottom = dpToPx(12) + bottom)
        }
    }

    /**
     * The logo and divider scale in and out, while everything else except the logo animates its
     * bounds. Children of both input fields are excluded, so their contents do not animate. The
     * transition is set up before the visibility changes below.
     */
    override fun onImeVisibilityChanged(isKeyboardVisible: Boolean) {
        with(binding) {
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(ScaleTransition().apply {
                    addTargetIds(R.id.ivLogo, R.id.toolbarDivider)
                })
                addTransition(ChangeBounds().apply {
                    excludeTarget(R.id.ivLogo, true)
                })
                excludeChildren(R.id.fieldEmail, true)
                excludeChildren(R.id.fieldPassword, true)
            }.also {
                root.runTransition(transition = it)
            }
            ivLogo.isVisible = isKeyboardVisible.not()
            toolbarDivider.isVisible = isKeyboardVisible
            // Closing the keyboard validates the current input without signing in.
            if (isKeyboardVisible.not()) submitCredentials()
        }
    }

    override fun onBackPressed() {
        viewModel.logScreenClick("close")
    }

    /**
     * Writing validationState triggers its observer in onViewCreated, which pushes each result
     * into its field.
     */
    fun submitCredentials() {
        val email = binding.fieldEmail.text
        val password = binding.fieldPassword.text

        viewModel.validationState.value = FormValidation(
            viewModel.emailValidator.validate(email),
            viewModel.passwordValidator.validate(password)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.analytics.logEvent("login_scr_load", mapOf("source" to source.analyticsName))

        with(viewModel) {
            // While loading, both buttons stop taking clicks.
            loading.observe(viewLifecycleOwner, Observer {
                binding.progressBar.isVisible = it
                binding.btnSignIn.isClickable = !it
                binding.btnForgotPassword.isClickable = !it
            })

            validationState.observe(viewLifecycleOwner, Observer {
                binding.fieldEmail.setValidationStatus(it.email)
                binding.fieldPassword.setValidationStatus(it.password)
            })

            loginSuccess.observe(viewLifecycleOwner, Observer {
                // Navigation goes through the shared authViewModel rather than this fragment.
                authViewModel.navigation.value = NavigationTarget.ToHome
            })
            // Both fields are marked as incorrect together.
            loginFailure.observe(viewLifecycleOwner, Observer {
                with(binding) {
                    fieldEmail.showError(R.string.auth_field_email_incorrect)
                    fieldPassword.showError(R.string.auth_field_password_incorrect)
                }
            })
        }
        observeNavigationTargets(viewModel)

        // setup views
        if (state == State.ExistingAccount) {
            with(binding) {
                tvScreenTitle.setText(R.string.sign_in_title_existing_account)
                tvDescription.isVisible = false
                prefilledEmail?.let { fieldEmail.setText(it) }
            }
        }

        // setup listeners
        with(binding) {
            // Close shows in every non-default state and back only in Default; both forward to the
            // activity's back handling.
            ivClose.isVisible = state != State.Default
            ivBack.isVisible = state == State.Default

            fieldEmail.setListener(fieldListener)
            fieldPassword.setListener(fieldListener)
            fieldPassword.shouldShowHintAlways = false
            ivBack.setOnClickListener { requireActivity().onBackPressed() }
            ivClose.setOnClickListener { requireActivity().onBackPressed() }
            // Clicks from both buttons share one stream, and throttleFirst(500L) drops further
            // clicks for 500 ms after each accepted one. The stream is collected in the view
            // lifecycle scope. Sign-in reads the field text at the moment of the click.
            mergeClicks(btnForgotPassword, btnSignIn).throttleFirst(500L).onEach { clickedView ->
                when (clickedView) {
                    btnSignIn -> viewModel.signIn(fieldEmail.text, fieldPassword.text)
                    btnForgotPassword -> SignInClickCoroutine(this, this@SignInFragment)(clickedView)
                }
            }.launchIn(viewLifecycleScope)
        }
    }

    /**
     * Read from the fragment arguments; it decides back handling, the close or back icon and
     * whether the existing-account setup runs.
     */
    enum class State {
        Default, ExistingAccount, PasswordReset
    }

}
