/*
 * Runs the onboarding step where the user types a name. Each text change goes to
 * NameInputViewModel. Its nameValidationState drives the Continue button and titleEnabled shows
 * the invalid-name label. A name already held in the flow state is pushed into the ViewModel for
 * validation, but it is not written into the field. The keyboard is shown on resume and hidden on
 * pause. Continue trims the text, logs it, stores it in signUpParams and navigates on.
 */
package learn.english.lango.presentation.onboarding.name

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.dpToPx
import app.util.hideKeyboard
import app.util.updateMargins
import learn.english.lango.databinding.FragmentObUserNameBinding
import app.onboarding.profile.OnboardingUser
import learn.english.lango.huawei.R
import app.main.core.ui.base.FlowScreenFragment
import app.onboarding.name.NameInputViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ObUserNameFragment :
    FlowScreenFragment(R.layout.fragment_ob_user_name) {
    private val binding by viewBinding(FragmentObUserNameBinding::bind)
    private val viewModel: NameInputViewModel by viewModel()

    /**
     * Only the ViewModel is updated here; the EditText's text is left as it was.
     */
    override fun onFlowStateChanged(state: OnboardingUser) {
        val incomeName = state.name
        if (incomeName != null) {
            viewModel.onNameChanged(incomeName)
        }
    }

    /**
     * This pairs with the show in onResume, so the keyboard is closed whenever the screen pauses.
     */
    override fun onPause() {
        requireActivity().window.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.etName.requestFocus()
        val window = requireActivity().window
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Show the keyboard once the decor view has been laid out.
        window.decorView.post { controller.show(WindowInsetsCompat.Type.ime()) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val btnContinue = binding.btnContinue
        viewModel.nameValidationState.observe(viewLifecycleOwner) { state ->
            btnContinue.isEnabled = state
        }

        viewModel.titleEnabled.observe(viewLifecycleOwner) { state ->
            binding.tvInvalidName.isVisible = state
        }

        viewModel.analyticsManager.logEvent(ANALYTICS_SCREEN_LOAD)

        binding.apply {
            btnContinue.setOnClickListener {
                // The watcher sends untrimmed text for validation, but the stored and logged name
                // is trimmed, so "  Ann " becomes "Ann".
                val incomeName = etName.text.toString().trim()
                viewModel.analyticsManager.logEvent(
                    ANALYTICS_SCREEN_CLICK,
                    mapOf(ANALYTICS_EVENT_PARAM to incomeName)
                )

                val signUpParams = flowViewModel.signUpParams
                // If signUpParams holds null, it stays null and the name is not kept.
                signUpParams.value = signUpParams.value?.copy(name = incomeName)

                navigateToScreen()
            }
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is sent as an empty string, so validation always gets a non-null
                // value.
                viewModel.onNameChanged(s?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.apply {
            tvTitle.updateMargins(top = top + dpToPx(16))
            // If the root view has no insets yet, getRootWindowInsets returns null and the
            // button's margin is not changed.
            ViewCompat.getRootWindowInsets(root)?.let { windowInsetsCompat ->
                // System bars together with the keyboard.
                val systemInsets = windowInsetsCompat.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
                )
                // A bottom inset below 36dp is raised to 36dp, which keeps the button at least
                // 48dp from the bottom. With an 800px keyboard the margin is 800px plus 12dp.
                btnContinue.updateMargins(
                    bottom = systemInsets.bottom.coerceAtLeast(dpToPx(36)) + dpToPx(12)
                )
            }
        }
    }

    companion object {
        const val ANALYTICS_SCREEN_LOAD = "ob_user_name_load"
        const val ANALYTICS_SCREEN_CLICK = "ob_user_name_click"
        const val ANALYTICS_EVENT_PARAM = "name"
    }
}
