/*
 * Three states for a validation: Idle plus the two outcomes Valid and Invalid.
 */
package app.content.model

enum class ValidationState {
    Idle, Valid, Invalid,
}
