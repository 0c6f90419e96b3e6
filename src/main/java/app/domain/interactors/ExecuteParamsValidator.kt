/*
 * Classifies a text input as idle, valid or invalid for form feedback.
 */
package app.domain.interactors

import app.content.model.ValidationState

class ExecuteParamsValidator {

    operator fun invoke(password: String): ValidationState = validate(password)

    /**
     * Empty input gives Idle; otherwise trimming decides, so "   " is Invalid and "abc123" is
     * Valid.
     */
    fun validate(executeParams: String): ValidationState = when {
        executeParams.isEmpty() -> ValidationState.Idle
        executeParams.trim().length >= 6 -> ValidationState.Valid
        else -> ValidationState.Invalid
    }
}
