/*
 * Shows a bottom sheet that collects free-text feedback and a checkbox, with the shared
 * PulseController paused while it is open. onViewCreated pauses the controller and installs a
 * dismiss listener that resumes it. A submit tap removes that listener before passing the text and
 * checkbox state to updateState and dismissing. As a result, resume runs only when the sheet is
 * closed without submitting.
 */
package app.ratedialog

import android.os.Bundle
import android.view.View
import d.a.a.b.ui.BaseBottomSheetDialogFragment
import app.pulse.control.PulseController
import app.util.clicks
import app.util.dpToPx
import app.util.throttleFirst
import app.util.updateMargins
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.huawei.R

internal class NpsFeedbackDialog : BaseBottomSheetDialogFragment(R.layout.dialog_nps_feedback, true) {

    companion object

    private val binding by viewBinding(NpsFeedbackBindingFactory())

    /**
     * Resolved from Koin on first access, under a lock, so it is only looked up once the view
     * exists.
     */
    private val viewModel: PulseController by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NpsFeedbackViewModelInitializer(this)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.apply {
            setFitToContents(true)
            isHideable = true
            // Peek height is 1000 dp converted to pixels.
            setPeekHeight(1000.dpToPx())
            setBottomSheetCallback(null)
        }

        // Keeps this field's parents from intercepting drag gestures until the finger is lifted.
        binding.inputField.setOnTouchListener(ParentTouchInterceptor)

        viewModel.pause()
        // Setting a listener replaces the DialogFragment's own dismiss handling, so the listener
        // calls onDismiss itself to keep the fragment's normal teardown.
        requireDialog().setOnDismissListener {
            viewModel.resume()
            onDismiss(it)
        }

        binding.submitButton.clicks()
            .throttleFirst(500L)
            .onEach {
                // Submitting closes the dialog without going through the resume listener.
                requireDialog().setOnDismissListener(null)
                // A null Editable becomes an empty string, so updateState always receives non-null
                // text.
                val text = binding.inputField.text?.toString().orEmpty()
                viewModel.updateState(text, binding.checkBox.isChecked)
                dismiss()
            }
            .launchIn(viewLifecycleScope)
    }

    override fun setBottomPadding(
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int,
    ) {
        // The margin is adjusted only for a positive bottom inset; the button then sits 12 dp
        // above it.
        if (paddingBottom > 0) {
            binding.submitButton.updateMargins(bottom = paddingBottom + 12.dpToPx())
        }
    }
}
