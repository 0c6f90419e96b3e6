/*
 * Password reset screen: it validates the typed email, asks the view model to send a reset, and
 * offers a way to contact support. View model LiveData drive the UI: the loading state blocks the
 * buttons, the validation result enables reset and marks the field, a submitted email opens a
 * check-email dialog, and a state emission opens a support email or a fallback dialog. When the
 * check-email dialog posts its result, the fragment navigates back to sign-in in the PasswordReset
 * state. Clicks on the reset and contact buttons go through one merged, throttled flow that is
 * collected for the life of the view.
 */
package learn.english.lango.presentation.auth.forgot_password

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionSet
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsManager
import app.util.canResolve
import app.util.dpToPx
import app.util.mergeClicks
import app.util.postUpdateMargins
import app.util.runTransition
import app.util.throttleFirst
import app.util.viewLifecycleScope
import base.viewmodel.transition.ScaleTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.content.model.ValidationState
import learn.english.lango.databinding.FragmentForgotPasswordBinding
import learn.english.lango.huawei.R
import app.auth.BaseAuthFragment
import app.auth.dialog.CheckEmailDialog
import learn.english.lango.presentation.auth.model.Source
import learn.english.lango.presentation.auth.sign_in.SignInFragment
import settings.NoEmailClientDialogFragment
import learn.english.lango.utils.extensions.createSubmitTicketIntent
import app.util.observeErrors as observeError
import app.util.getText
import app.util.setListener
import app.auth.forgot.BackClickListener
import app.auth.forgot.ForgotPasswordListener
import app.auth.forgot.ForgotPasswordViewModel
import app.auth.forgot.ReturnToSignInArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseAuthFragment(R.layout.fragment_forgot_password) {

    val binding by viewBinding(FragmentForgotPasswordBinding::bind)
    val viewModel by viewModel<ForgotPasswordViewModel>()
    private val analytics by inject<AnalyticsManager>()

    /**
     * The listener gets this fragment at construction, before any view exists, so it must not be
     * used until the view is created.
     */
    private val emailListener = ForgotPasswordListener(this)

    /**
     * The top inset moves the app bar's margin down. The bottom inset is added to a 12 dp base, so
     * at density 3 with a 48 px inset the scroll view gets 36 + 48 = 84 px of padding.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.flAppBar.postUpdateMargins(top = top)
        binding.svForm.updatePadding(bottom = SCROLL_VIEW_PADDING_BOTTOM.dpToPx + bottom)
    }

    /**
     * The divider's scale change and the bounds changes run together. The divider is left out of
     * ChangeBounds and the email field's children are left out entirely, so the field's contents
     * don't animate.
     */
    override fun onImeVisibilityChanged(isKeyboardVisible: Boolean) {
        val transitionSet = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(ScaleTransition().addTarget(R.id.toolbarDivider))
            addTransition(
                ChangeBounds().apply {
                    excludeTarget(R.id.toolbarDivider, true)
                }
            )
            excludeChildren(R.id.fieldEmail, true)
        }

        binding.root.runTransition(
            transition = transitionSet,
        )

        binding.toolbarDivider.isVisible = isKeyboardVisible

        // Hiding the keyboard re-validates whatever is in the email field.
        if (!isKeyboardVisible) {
            requestPasswordReset()
        }
    }

    /**
     * Runs the view model's email validator on the field text and publishes the result, which the
     * validationResult observer turns into button enablement and field status.
     */
    fun requestPasswordReset() {
        viewModel.validationResult.setValue(
            viewModel.emailValidator.validate(binding.fieldEmail.getText())
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate on the parent fragment manager, the same one the
        // check-email dialog is shown in. Any result under this key sends the user to sign-in, and
        // the bundle contents are ignored.
        setFragmentResultListener(KEY_CHECK_EMAIL_DIALOG) { _, _ ->
            findNavController().navigate(
                ReturnToSignInArgs(
                    state = SignInFragment.State.PasswordReset,
                    source = Source.ForgotPassword,
                    email = "null"
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent(RECOVER_PASSWORD_SCREEN_LOAD)

        // Buttons lose isClickable instead of isEnabled, so the enabled state set by validation
        // stays as it was while loading.
        viewModel.loading.observe(viewLifecycleOwner) {

            binding.progressBar.isVisible = it
            binding.btnResetPassword.isClickable = !it
            binding.btnContactUs.isClickable = !it
        }

        viewModel.validationResult.observe(viewLifecycleOwner) {
            // Only a Valid result enables the reset button.
            binding.btnResetPassword.isEnabled = it == ValidationState.Valid
            binding.fieldEmail.setValidationStatus(it)
        }

        viewModel.emailSubmitted.observe(viewLifecycleOwner) { email ->
            CheckEmailDialog().apply {
                arguments = bundleOf("email_key" to email)
                // With isCancelable off, back and outside touches do not dismiss the dialog, so
                // leaving it goes through the result handled in onCreate.
                isCancelable = false
            }.show(parentFragmentManager, "check_your_email_dlg")
        }

        // The user id may be null and is passed on as it is. If no installed app can handle the
        // intent, the support address is shown in a dialog instead.
        viewModel.state.observe(viewLifecycleOwner) { user ->
            val intent = createSubmitTicketIntent(user?.id, SUPPORT_EMAIL)
            if (intent.canResolve(requireContext())) {
                startActivity(intent)
            } else {
                NoEmailClientDialogFragment().apply {
                    arguments = bundleOf("key_support_email" to SUPPORT_EMAIL)
                }.show(childFragmentManager, "no_email_dialog")
            }
        }

        observeError(viewModel)

        binding.fieldEmail.apply {
            setLabel(R.string.reset_password_email_label)
            setListener(emailListener)
        }

        binding.ivBack.setOnClickListener(BackClickListener(this))

        // Both buttons feed a single throttleFirst with CLICKS_INTERVAL_MS, so they share one
        // throttle window. The flow is collected in the view lifecycle scope and stops with the
        // view.
        mergeClicks(binding.btnResetPassword, binding.btnContactUs)
            .throttleFirst(CLICKS_INTERVAL_MS)
            .onEach { clickedView ->
                when (clickedView) {
                    binding.btnResetPassword -> viewModel.resetPassword(binding.fieldEmail.getText())
                    binding.btnContactUs -> viewModel.contactSupport()
                }
            }
            .launchIn(viewLifecycleScope)
    }

    companion object {
        private const val CLICKS_INTERVAL_MS = 500L
        /**
         * The value is in dp; setViewPadding converts it to pixels before adding the bottom inset.
         */
        private const val SCROLL_VIEW_PADDING_BOTTOM = 12
        private const val SUPPORT_EMAIL = "support@company.example"
        private const val KEY_CHECK_EMAIL_DIALOG = "check_email_key"
        private const val RECOVER_PASSWORD_SCREEN_LOAD = "recov_pass_scr_load"
    }
}
