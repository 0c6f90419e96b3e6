/*
 * Confirmation bottom sheet built on the dialog_confirmation layout, with its title, description
 * and button texts supplied by subclass properties. When the view is created, these are bound into
 * the layout. The negative button calls dismissDialog, and the positive one calls onPositiveClick,
 * which by default runs onConfirm. Both hooks are open to overriding.
 */
package d.a.a.b.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.util.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import learn.english.lango.databinding.DialogConfirmationBinding
import learn.english.lango.huawei.R

abstract class ConfirmationDialogFragment
  : BaseBottomSheetDialogFragment(R.layout.dialog_confirmation) {

  private val binding by viewBinding(DialogConfirmationBinding::bind)

  open fun dismissDialog() = dismiss()

  abstract fun onConfirm()

  // The default does not dismiss, so the sheet stays open unless onConfirm or an override closes
  // it.
  open fun onPositiveClick() = onConfirm()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      tvTitle.text = title
      tvDescription.apply {
        text = description
        // A null or empty description hides the text view, so no blank line is left.
        isVisible = description?.isNotEmpty() == true
      }
      btnNegative.apply {
        text = negativeButtonText
        setOnClickListener {
          dismissDialog()
        }
        // The negative button is hidden when its text is null or empty; the positive button is
        // always shown.
        isVisible = negativeButtonText?.isNotEmpty() == true
      }
      btnPositive.apply {
        text = positiveButtonText
        setOnClickListener {
          onPositiveClick()
        }
      }
    }
  }

  abstract val title: CharSequence?

  abstract val positiveButtonText: CharSequence?

  abstract val negativeButtonText: CharSequence?

  abstract val description: CharSequence?

  override fun setBottomPadding(left: Int, top: Int, right: Int, bottom: Int) {
    // Pads dialogRoot from the binding instead of the fragment's root view, keeping its left, top
    // and right padding.
    binding.dialogRoot.apply {
      // Keeps a fixed 24dp extra above the inset, so the content never sits flush against it.
      val newBottom = bottom + dpToPx(24)
      setPadding(paddingLeft, paddingTop, paddingRight, newBottom)
    }
  }

}
