/*
 * A labelled password input on InputFieldView whose icon toggles masking. Masking is decided by
 * comparing etField's transformation method with the shared PasswordTransformationMethod instance.
 * onIconClick swaps between that instance and HideReturnsTransformationMethod, then calls
 * updateToggleIcon, which reads the same method to pick the eye icon. So every change of method
 * must be followed by an icon update. shouldShowHintAlways is read by hideHelperText and
 * setValidationStatus to decide whether the password-rule helper text stays on screen between
 * errors.
 */
package learn.english.lango.utils.widgets.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.content.model.ValidationState

import learn.english.lango.huawei.R

import learn.english.lango.ui.input.InputFieldView

class PasswordFieldView(
    context: Context, attrs: AttributeSet?
) : InputFieldView(context, attrs, 0) {
    /**
     * Defaults to true, so the rule text is shown from the start; the setter applies the new
     * visibility at once, without waiting for a state change.
     */
    var shouldShowHintAlways: Boolean = true
        set(value) {
            field = value
            binding.tvHelperText.isInvisible = !value
        }

    init {
        binding.tvLabel.setText(R.string.auth_field_password)
        // A password input type switches the field to a monospace font; the field's own font stays.
        val typeface = binding.etField.typeface
        binding.etField.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.etField.typeface = typeface
        // Set explicitly to the shared instance so that the identity comparisons in onIconClick
        // and updateToggleIcon see the field as masked from the start.
        binding.etField.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.ivIcon.isVisible = true
        binding.ivIcon.setImageResource(R.drawable.ic_lock)
        binding.tvHelperText.apply {
            setText(R.string.auth_field_password_validation)
            setTextColor(textColorSecondary)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_input_idle, 0, 0, 0)
            compoundDrawableTintList = ColorStateList.valueOf(textColorSecondary)
            setTypeface(null, Typeface.NORMAL)
            isVisible = true
        }
    }

    override fun onIconClick() {
        with(binding) {
            // Only the shared masking instance counts as hidden text; any other method, null
            // included, is treated as visible, and the next click masks it.
            if (etField.transformationMethod == PasswordTransformationMethod.getInstance()) {
                etField.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                etField.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            updateToggleIcon()
            // Puts the caret at the end of the text after the swap, or at 0 when the text is null.
            etField.setSelection(etField.text?.length ?: 0)
        }
    }

    override fun hideHelperText(text: String) {
        with(binding) {
            // This can only hide the helper, never show it; when shouldShowHintAlways is true the
            // helper stays as it is.
            if (!shouldShowHintAlways) {
                tvHelperText.isInvisible = true
            }
            // With text present, the icon becomes the show or hide toggle for the current masking.
            // With an empty field it goes back to an inert lock, and the masking mode stays as it
            // was.
            if (text.isNotEmpty()) {
                updateToggleIcon()
                ivIcon.isClickable = true
            } else {
                ivIcon.setImageResource(R.drawable.ic_lock)
                ivIcon.isClickable = false
            }
        }
    }

    override fun setValidationStatus(status: ValidationState) {
        // Picks the helper's color, leading icon and weight per state; for example, Invalid gives
        // the error color, the error icon and bold text.
        val (color, icon, textStyle) = when (status) {
            ValidationState.Idle -> Triple(
                textColorPrimary, R.drawable.ic_input_idle, Typeface.NORMAL
            )
            ValidationState.Valid -> Triple(
                textColorPrimary, R.drawable.ic_input_correct, Typeface.NORMAL
            )
            ValidationState.Invalid -> Triple(
                textColorError, R.drawable.ic_input_error, Typeface.BOLD
            )
        }
        // As in the email field, the field itself turns red only when it is not focused; the
        // helper styling below applies in every state.
        if (status == ValidationState.Invalid && !binding.etField.hasFocus()) {
            binding.etField.backgroundTintList =
                ColorStateList.valueOf(backgroundErrorColor)
            binding.etField.setTextColor(inputTextColorError)
        }
        with(binding.tvHelperText) {
            setText(R.string.auth_field_password_validation)
            setTextColor(color)
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            setTypeface(null, textStyle)
            // The valid state keeps the drawable's own colors
            compoundDrawableTintList =
                if (status == ValidationState.Valid) null else ColorStateList.valueOf(color)
            // The helper is visible when it is always shown or the state is Invalid; for example,
            // with shouldShowHintAlways false and Valid, it becomes invisible but keeps its layout
            // space.
            isInvisible = !(shouldShowHintAlways || status == ValidationState.Invalid)
        }
    }

    /**
     * Shows the show-password icon while the text is masked and the hide-password icon otherwise;
     * hideHelperText calls it as well as onIconClick.
     */
    fun updateToggleIcon() {
        with(binding) {
            if (etField.transformationMethod == PasswordTransformationMethod.getInstance()) {
                ivIcon.setImageResource(R.drawable.ic_show_password)
            } else {
                ivIcon.setImageResource(R.drawable.ic_hide_password)
            }
        }
    }
}
