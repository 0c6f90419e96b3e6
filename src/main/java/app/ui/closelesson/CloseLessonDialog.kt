/*
 * Shows a bottom sheet about leaving a lesson, with its title, description, continue label and
 * image taken from its arguments. Each of the two buttons reports the choice as the fragment
 * result "close_lesson_key", under "btn_code" (1 for continue, 2 for close), and then dismisses
 * the sheet. Views are bound by hand through BindingFactory, which must find all five views or
 * throw.
 */
package app.ui.closelesson

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import d.a.a.b.ui.BaseBottomSheetDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButton
import learn.english.lango.databinding.DialogCloseLessonBinding
import learn.english.lango.huawei.R

class CloseLessonDialog : BaseBottomSheetDialogFragment(R.layout.dialog_close_lesson) {

    /**
     * The delegate builds the binding from BindingFactory, which calls requireView, so the binding
     * can only be read once the view exists.
     */
    private val binding by viewBinding(BindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was shown without arguments; each single argument
        // is still optional.
        val recoveryData = requireArguments()
        with(binding) {
            // A missing string argument leaves the layout's own text in place.
            recoveryData.getString(ARG_TITLE)?.let(tvTitle::setText)
            recoveryData.getString(ARG_SUBTITLE)?.let(tvDescription::setText)
            recoveryData.getString(ARG_BTN_CONTINUE)?.let(btnContinue::setText)
            // getInt defaults to -1 and only positive values pass, so an absent or zero image id
            // keeps the layout's image.
            recoveryData.getInt(ARG_IMG, -1).takeIf {
                it > 0
            }?.let(ivCorgi::setImageResource)
            // Each listener gets a private button code, which onClick maps to the public result
            // code.
            btnContinue.setOnClickListener(ButtonClickListener(BTN_CONTINUE, this@CloseLessonDialog))
            btnClose.setOnClickListener(ButtonClickListener(BTN_CLOSE, this@CloseLessonDialog))
        }
    }

    /**
     * Only the bottom inset is used. The root keeps its own left, top and right padding, and its
     * bottom becomes the inset plus space_regular; for example, 48px plus 16px gives 64px. Because
     * the result is built from the inset and not from the current padding, repeated calls do not
     * pile up.
     */
    override fun setBottomPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            bottom + resources.getDimensionPixelSize(R.dimen.space_regular)
        )
    }

    /**
     * Maps BTN_CONTINUE (0) to result 1 and BTN_CLOSE (1) to result 2.
     */
    private class ButtonClickListener(
        private val viewId: Int,
        private val dialog: CloseLessonDialog
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            when (viewId) {
                BTN_CONTINUE -> {
                    sendResult(dialog, 1)
                }
                BTN_CLOSE -> {
                    sendResult(dialog, 2)
                }
                else -> throw NullPointerException()
            }
        }
    }

    // Binds the dialog's views, failing with the id of the first one that is missing
    private class BindingFactory : (Fragment) -> DialogCloseLessonBinding {
        override fun invoke(fragment: Fragment): DialogCloseLessonBinding {
            val view = fragment.requireView()
            // missingId is moved on just before each lookup, so a null lookup still names that
            // view in the error. For example, if btnClose and btnContinue are found but ivCorgi is
            // not, the exception names ivCorgi.
            var missingId = R.id.btnClose
            val btnClose = view.findViewById<MaterialButton>(R.id.btnClose)
            if (btnClose != null) {
                missingId = R.id.btnContinue
                val btnContinue = view.findViewById<MaterialButton>(R.id.btnContinue)
                if (btnContinue != null) {
                    missingId = R.id.ivCorgi
                    val ivCorgi = view.findViewById<AppCompatImageView>(R.id.ivCorgi)
                    if (ivCorgi != null) {
                        missingId = R.id.tvDescription
                        val tvDescription = view.findViewById<AppCompatTextView>(R.id.tvDescription)
                        if (tvDescription != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
                            if (tvTitle != null) {
                                // The root view is cast to ConstraintLayout, so a layout with
                                // another root type throws ClassCastException.
                                return DialogCloseLessonBinding(
                                    view as ConstraintLayout,
                                    btnClose,
                                    btnContinue,
                                    ivCorgi,
                                    tvDescription,
                                    tvTitle
                                )
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }


    companion object {

        /**
         * These codes stay inside the dialog and differ from the 1 and 2 sent as results.
         */
        private const val BTN_CONTINUE = 0
        private const val BTN_CLOSE = 1

        /**
         * Keys that callers put in the dialog's argument Bundle; ARG_IMG holds a drawable resource
         * id as an Int.
         */
        const val ARG_TITLE = "title"
        const val ARG_SUBTITLE = "subtitle"
        const val ARG_BTN_CONTINUE = "btn_continue"
        const val ARG_IMG = "image_resource"



        /**
         * Listeners read "btn_code" from the "close_lesson_key" result; selectButton is 1 for
         * continue and 2 for close.
         */
        fun sendResult(closeLessonDialog: CloseLessonDialog, selectButton: Int) {
            // The result is set before dismiss() is called on the dialog.
            closeLessonDialog.setFragmentResult("close_lesson_key", bundleOf("btn_code" to selectButton))
            closeLessonDialog.dismiss()
        }
    }
}
