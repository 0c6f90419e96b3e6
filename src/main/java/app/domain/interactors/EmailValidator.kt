package app.domain.interactors

import app.content.model.ValidationState

/**
 * This validator doesn't guarantee that email is "valid" and exist.
 * It just only checks, that email isn't obviously unreal.
 * */
class EmailValidator {

    private val emailPattern = buildString {
        append("[a-zA-Z0-9\\_][a-zA-Z0-9\\+\\.\\_\\%\\-")
        append("")
        append("]{1,256}[a-zA-Z0-9\\_]")
        append("@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}")
        append("(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}[a-zA-Z0-9])+")
    }.toRegex()

    /**
     * Only a truly empty string is Idle. Whitespace-only input is trimmed to empty and then
     * reported as Invalid.
     */
    operator fun invoke(email: String): ValidationState = validate(email)

    fun validate(executeParams: String): ValidationState =
            if (executeParams.isEmpty()) {
                ValidationState.Idle
            } else {
                val email = executeParams.trim()
                if (emailPattern.matches(email)) ValidationState.Valid else ValidationState.Invalid
            }

}
