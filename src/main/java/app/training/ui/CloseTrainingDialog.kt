/*
 * Shows a bottom sheet that asks whether to keep training or close it. Either button posts a
 * fragment result under CLOSE_TRAINING_KEY, with BTN_CODE set to ContinueID (1) or CloseID (2),
 * and then dismisses the sheet.
 */
package app.training.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import learn.english.lango.databinding.DialogCloseTrainingBinding
import learn.english.lango.huawei.R
import d.a.a.b.ui.BaseBottomSheetDialogFragment

class CloseTrainingDialog : BaseBottomSheetDialogFragment(R.layout.dialog_close_training) {

    /**
     * BindingFactory binds the existing view through requireView(), so the binding can only be
     * used while the fragment has a view.
     */
    private val binding: DialogCloseTrainingBinding by viewBinding(BindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinueTraining.setOnClickListener { sendResultAndDismiss(ContinueID) }
        binding.btnCloseTraining.setOnClickListener { sendResultAndDismiss(CloseID) }
    }

    /**
     * Only the bottom padding is applied, and it gets space_regular added: for example, a bottom
     * inset of 48 px and a 16 px dimension give 64 px.
     */
    override fun setBottomPadding(
        leftPadding: Int,
        topPadding: Int,
        rightPadding: Int,
        bottomPadding: Int
    ) {
        binding.root.updatePadding(
            bottom = bottomPadding + resources.getDimensionPixelSize(R.dimen.space_regular)
        )
    }

    /**
     * The result is set before dismiss() so that the listener registered for CLOSE_TRAINING_KEY
     * gets the chosen code.
     */
    private fun sendResultAndDismiss(answerCode: Int) {
        setFragmentResult(CLOSE_TRAINING_KEY, bundleOf(BTN_CODE to answerCode))
        dismiss()
    }

    private class BindingFactory : (Fragment) -> DialogCloseTrainingBinding {
        override fun invoke(fragment: Fragment): DialogCloseTrainingBinding = DialogCloseTrainingBinding.bind(fragment.requireView())
    }

    /**
     * A listener must read the result with these same keys: 1 means continue, and 2 means close.
     */
    companion object {
        internal const val CLOSE_TRAINING_KEY = "close_training_key"
        internal const val BTN_CODE = "btn_code"
        internal const val CloseID = 2
        internal const val ContinueID = 1
    }
}
