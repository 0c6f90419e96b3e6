package app.auth.forgot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.fragment.BaseViewModel
import base.utils.ConsumableLiveData
import app.domain.interactors.EmailValidator
import app.domain.interactors.GetUserInteractor
import app.domain.interactors.ResetPasswordInteractor
import app.content.model.User
import app.content.model.ValidationState

/**
 * View Model for [ForgotPasswordFragment].
 */
class ForgotPasswordViewModel(
    private val isEmailValid: EmailValidator,
    private val resetPasswordInteractor: ResetPasswordInteractor,
    private val getUser: GetUserInteractor,
) : BaseViewModel() {

    val validationResult = MutableLiveData<ValidationState>()

    private val resultState = ConsumableLiveData<User>()
    val state: LiveData<User> = resultState

    val emailSubmitted = ConsumableLiveData<String>()
    val emailValidator get() = isEmailValid

    /**
     * Sends a password reset request to the user's email.
     *
     * @param email An email by which to reset a password.
     */
    fun resetPassword(email: String) = dispatch(background = true) {
        val validationState = isEmailValid(email)

        // This is an identity check. Any state other than the Valid object is published, and
        // resetPasswordInteractor is never called.
        if (validationState !== ValidationState.Valid) {
            validationResult.value = validationState
            return@dispatch
        }

        resetPasswordInteractor.resetPassword(email)
        // This is set only after resetPassword returns, so a thrown exception leaves
        // emailSubmitted unchanged.
        emailSubmitted.value = email
    }

    /**
     * Loads the current user into [state].
     */
    fun contactSupport() = dispatch {
        // Unlike resetPassword, this dispatch does not pass background = true.
        resultState.value = getUser.getUser()
    }
}
