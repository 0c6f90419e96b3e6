/*
 * Pins down the form rules behind sign-in and sign-up without Android. EmailValidator and
 * ExecuteParamsValidator are invoked as functions that return a ValidationState, and
 * FormValidation combines two states into one verdict. For both validators, empty text is Idle,
 * not Invalid, while whitespace-only text is Invalid.
 */
package app.auth.form

import app.content.model.ValidationState.Idle
import app.content.model.ValidationState.Invalid
import app.content.model.ValidationState.Valid
import app.domain.interactors.EmailValidator
import app.domain.interactors.ExecuteParamsValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The sign-in and sign-up form rules: the email and password validators and the form verdict. */
class FormValidationTest {

    @Test
    fun emailIsIdleWhenEmptyValidWhenWellFormedAndInvalidOtherwise() {
        val isEmailValid = EmailValidator()
        assertEquals(Idle, isEmailValid(""))
        assertEquals(Valid, isEmailValid("anna.lee+en@mail.example.com"))
        // Surrounding spaces are trimmed before the check, yet "   " is Invalid: only text that is
        // empty before trimming counts as Idle.
        assertEquals(Valid, isEmailValid("  anna@mail.example  "))
        assertEquals(Invalid, isEmailValid("   "))
        // A domain with no dot after the @ is rejected.
        assertEquals(Invalid, isEmailValid("anna@mail"))
        assertEquals(Invalid, isEmailValid("anna.mail.example"))
        // An address among other words is no address.
        assertEquals(Invalid, isEmailValid("anna@mail.example com"))
    }

    @Test
    fun passwordNeedsSixCharactersAfterTrimming() {
        val isPasswordValid = ExecuteParamsValidator()
        assertEquals(Idle, isPasswordValid(""))
        assertEquals(Valid, isPasswordValid("secret"))
        // " secret " trims to 6 characters and passes; "  abc  " trims to 3 and fails.
        assertEquals(Valid, isPasswordValid(" secret "))
        assertEquals(Invalid, isPasswordValid("  abc  "))
        assertEquals(Invalid, isPasswordValid("      "))
    }

    @Test
    fun formIsValidOnlyWhenBothFieldsAreValid() {
        assertTrue(FormValidation(Valid, Valid).isValid)
        assertFalse(FormValidation(Valid, Invalid).isValid)
        // Idle counts as not valid, so an untouched field keeps the form invalid.
        assertFalse(FormValidation(Idle, Valid).isValid)
        assertFalse(FormValidation(Invalid, Idle).isValid)
    }
}
