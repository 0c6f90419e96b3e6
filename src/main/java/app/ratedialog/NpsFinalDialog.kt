/*
 * Final NPS bottom sheet: when the PulseController is active it shows an e-mail field prefilled
 * from stateName and a continue button. Otherwise it shows only a got-it button. A tap either
 * pushes a validation state into feedbackState or fires closeEvent. closeEvent passes the e-mail
 * text to showMessage and dismisses. Any other close goes to the controller's dismiss.
 */
package app.ratedialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.pulse.control.PulseController
import app.util.clicks
import app.util.dpToPx
import app.util.throttleFirst
import app.util.updateMargins
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import d.a.a.b.ui.BaseBottomSheetDialogFragment
import learn.english.lango.databinding.DialogNpsFinalBinding
import app.content.model.ValidationState
import learn.english.lango.huawei.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NpsFinalDialog : BaseBottomSheetDialogFragment(R.layout.dialog_nps_final, true) {

    private val binding by viewBinding(DialogNpsFinalBinding::bind)
    private val npsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<PulseController>() }
    private val finalViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<FeedbackViewModel>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fits the sheet to its content and lets it be swiped away; the 1000dp peek height keeps
        // it from opening collapsed.
        with((dialog as BottomSheetDialog).behavior) {
            setFitToContents(true)
            isHideable = true
            setPeekHeight(1000.dpToPx())
            setBottomSheetCallback(null)
        }

        val buttonTitle = when {
            npsViewModel.isActive -> R.string.common_continue
            else -> R.string.common_got_it
        }

        binding.tvEmailTitle.isVisible = npsViewModel.isActive
        binding.etEmail.isVisible = npsViewModel.isActive
        binding.etEmail.text = npsViewModel.stateName
        binding.btnFinish.setText(buttonTitle)

        with(finalViewModel) {
            feedbackState.observe(viewLifecycleOwner) {
                binding.etEmail.setValidationStatus(it)
            }
            closeEvent.observe(viewLifecycleOwner) {
                // The listener is cleared first so that dismiss() below does not also call
                // npsViewModel.dismiss(); this path reports only showMessage.
                requireDialog().setOnDismissListener(null)
                npsViewModel.showMessage(binding.getEmailText().orEmpty())

                dismiss()
            }
        }

        // Every close other than closeEvent reports the dismissal to the controller, then runs the
        // fragment's own onDismiss.
        requireDialog().setOnDismissListener {
            npsViewModel.dismiss()
            onDismiss(it)
        }
        npsViewModel.refresh()

        // throttleFirst(500L) drops taps within 500 ms of an accepted one, so a double tap cannot
        // fire closeEvent twice.
        binding.btnFinish.clicks()
            .throttleFirst(500L)
            .onEach {
                val email = binding.getEmailText()

                // A hidden field gives null, so an inactive controller or a blank entry closes
                // without validation.
                if (email.isNullOrEmpty()) {
                    finalViewModel.closeEvent.value = Unit
                    return@onEach
                }

                val state = finalViewModel.emailValidator.validate(email)

                when {
                    // An invalid result goes to feedbackState, whose observer marks the field, and
                    // the sheet stays open.
                    state != ValidationState.Valid -> finalViewModel.feedbackState.value = state
                    else -> finalViewModel.closeEvent.value = Unit
                }
            }
            .launchIn(viewLifecycleScope)
    }

    override fun setBottomPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // A non-positive inset leaves the margin as it is. Otherwise the button sits 12dp above
        // the inset; for example, a 48px inset at density 2 gives 72px.
        if (bottom <= 0) return
        binding.btnFinish.updateMargins(bottom = bottom + 12.dpToPx())
    }

    /** Entered e-mail, or null when the e-mail field is not shown. */
    private fun DialogNpsFinalBinding.getEmailText() = when {
        npsViewModel.isActive -> etEmail.text
        else -> null
    }

    companion object
}
