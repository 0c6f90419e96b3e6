/*
 * Holds email and password check results; valid only when both equal ValidationState.Valid.
 */
package app.auth.form

import app.content.model.ValidationState

class FormValidation(
    val email: ValidationState,
    val password: ValidationState,
) {
    val isValid: Boolean
        get() = email == ValidationState.Valid && password == ValidationState.Valid
}
