/*
 * A labelled email input built on InputFieldView. The init block sets the label, an email keyboard
 * type, a mail icon and the validation helper text. The icon also works as a clear button:
 * hideHelperText turns it into a clickable close icon while the given text is non-empty, and
 * onIconClick then empties the field. setValidationStatus shows a check icon on Valid, and the
 * helper text plus error colors on Invalid; any other state leaves the view as it is.
 */
package learn.english.lango.utils.widgets.input

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.util.AttributeSet

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.content.model.ValidationState

import learn.english.lango.huawei.R

import learn.english.lango.ui.input.InputFieldView

class EmailFieldView(
    context: Context, attrs: AttributeSet?
) : InputFieldView(context, attrs, 0) {
    init {
        binding.tvLabel.setText(R.string.auth_field_email)
        binding.etField.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.ivIcon.isVisible = true
        binding.ivIcon.setImageResource(R.drawable.ic_email)
        binding.tvHelperText.setText(R.string.auth_field_email_validation)
    }

    /**
     * Clearing the text does not change focus, so an unfocused field is put back into its
     * unfocused look here.
     */
    override fun onIconClick() {
        binding.etField.setText("")
        if (!binding.etField.hasFocus()) {
            applyUnfocusedState()
        }
    }

    override fun hideHelperText(text: String) {
        super.hideHelperText(text)
        binding.tvHelperText.isInvisible = true
        // Resets the tint so the green check tint that Valid sets does not carry over to the close
        // or mail icon.
        binding.ivIcon.imageTintList = ColorStateList.valueOf(iconDefaultColor)
        // A non-empty text gives a clickable close icon that clears the field; an empty text gives
        // back the inert mail icon.
        if (text.isNotEmpty()) {
            binding.ivIcon.setImageResource(R.drawable.ic_close)
            binding.ivIcon.isClickable = true
        } else {
            binding.ivIcon.setImageResource(R.drawable.ic_email)
            binding.ivIcon.isClickable = false
        }
    }

    override fun setValidationStatus(status: ValidationState) {
        when (status) {
            ValidationState.Valid -> {
                binding.ivIcon.setImageResource(R.drawable.ic_check)
                binding.ivIcon.isClickable = false
                binding.ivIcon.imageTintList = ColorStateList.valueOf(iconValidColor)
                binding.tvHelperText.isInvisible = true
            }
            ValidationState.Invalid -> {
                binding.tvHelperText.isVisible = true
                // While the user is typing, only the helper text appears; the field background and
                // text switch to error colors only once focus has left.
                if (!binding.etField.hasFocus()) {
                    binding.etField.backgroundTintList =
                        ColorStateList.valueOf(backgroundErrorColor)
                    binding.etField.setTextColor(inputTextColorError)
                }
            }
            else -> {}
        }
    }
}
