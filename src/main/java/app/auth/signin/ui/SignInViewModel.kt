/*
 * Runs sign-in for the screen. Input is validated first, and only a form with both fields valid
 * reaches the sign-in interactor. Results go out through LiveData: the validation pair when a
 * check fails, and success or failure events after the interactor returns. Screen clicks and
 * successful logins are logged to analytics.
 */
package app.auth.signin.ui

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.auth.form.FormValidation
import app.content.model.UserCredentials
import app.domain.interactors.EmailValidator
import app.domain.interactors.ExecuteParamsValidator
import app.domain.interactors.UserDeviceInteractor
import app.ui.fragment.BaseViewModel
import base.utils.ConsumableLiveData
import kotlinx.coroutines.Job

class SignInViewModel(
    private val isEmailValid: EmailValidator,
    private val isPasswordValid: ExecuteParamsValidator,
    private val signInInteractor: UserDeviceInteractor,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    val validationState = MutableLiveData<FormValidation>()
    val loginSuccess = ConsumableLiveData<Unit>()
    val loginFailure = ConsumableLiveData<Unit>()
    val emailValidator get() = isEmailValid
    val passwordValidator get() = isPasswordValid
    val analytics get() = analyticsManager

    fun signIn(email: String, password: String): Job = runCoroutine(showLoading = true) {
        val formValidation = FormValidation(
            email = isEmailValid(email),
            password = isPasswordValid(password)
        )
        // Invalid input publishes both field results so that each can be shown. The interactor is
        // not called in that case.
        if (!formValidation.isValid) {
            validationState.value = formValidation
            return@runCoroutine
        }
        val authToken = UserCredentials(email, password)
        // Any outcome other than Success emits loginFailure and logs no analytics event.
        when (signInInteractor(authToken)) {
            UserDeviceInteractor.Outcome.Success -> {
                loginSuccess.value = Unit
                analyticsManager.logEvent("login_success", mapOf("source" to "login"))
            }
            else -> loginFailure.value = Unit
        }
    }

    fun logScreenClick(action: String) {
        analyticsManager.logEvent("login_scr_click", mapOf("source" to action))
    }
}
