/*
 * Checks how the password and email fields react to ValidationState and to their own text. The
 * tests read the helper text's visibility, colour and weight and the field's background tint. They
 * also check that the email icon is clickable only while there is text to clear.
 */
package learn.english.lango.utils.widgets.input

import android.app.Application
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.View
import app.content.model.ValidationState
import learn.english.lango.huawei.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputFieldViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun passwordHintShowsOnlyForInvalidWhenNotAlwaysShown() {
        // With shouldShowHintAlways off, the helper is shown only for Invalid and stays INVISIBLE
        // for Idle and Valid.
        val field = PasswordFieldView(context, null)
        field.shouldShowHintAlways = false
        val helper = field.binding.tvHelperText

        field.setValidationStatus(ValidationState.Idle)
        assertEquals(View.INVISIBLE, helper.visibility)

        field.setValidationStatus(ValidationState.Invalid)
        assertEquals(View.VISIBLE, helper.visibility)
        assertEquals(field.textColorError, helper.currentTextColor)
        // Masking with BOLD accepts any style that includes bold, such as bold italic.
        assertEquals(Typeface.BOLD, helper.typeface.style and Typeface.BOLD)
        assertEquals(field.backgroundErrorColor, field.binding.etField.backgroundTintList!!.defaultColor)

        field.setValidationStatus(ValidationState.Valid)
        assertEquals(View.INVISIBLE, helper.visibility)
        // Valid hides the helper but still puts back the primary text colour, so a later Invalid
        // starts from a clean colour.
        assertEquals(field.textColorPrimary, helper.currentTextColor)
    }

    @Test
    fun emailIconClearsTextOnlyWhileThereIsText() {
        val field = EmailFieldView(context, null)
        assertFalse(field.binding.ivIcon.isClickable)

        field.binding.etField.setText("me@example.org")
        assertTrue(field.binding.ivIcon.isClickable)
        // Clicking the icon empties the text, and the empty text makes the icon unclickable again.
        field.binding.ivIcon.performClick()
        assertEquals("", field.text)
        assertFalse(field.binding.ivIcon.isClickable)

        field.setValidationStatus(ValidationState.Invalid)
        assertEquals(View.VISIBLE, field.binding.tvHelperText.visibility)
        // A change of validation state must not make the icon clickable while the field is empty.
        field.setValidationStatus(ValidationState.Valid)
        assertEquals(View.INVISIBLE, field.binding.tvHelperText.visibility)
        assertFalse(field.binding.ivIcon.isClickable)
    }
}
