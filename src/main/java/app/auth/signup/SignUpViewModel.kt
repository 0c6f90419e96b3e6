/*
 * Holds the sign-up screen's logic. It validates the email and password, creates the account
 * through the interactor and reports the outcome through LiveData for the fragment to observe.
 * Validation failures go to viewEvents, success fires loginSuccess once, and other results emit on
 * errorMessage. Click tracking sends analytics events tagged with the action name.
 */
package app.auth.signup

import androidx.lifecycle.MutableLiveData
import app.auth.form.FormValidation
import app.content.model.UserCredentials
import app.domain.interactors.CreateAccountInteractor
import app.domain.interactors.EmailValidator
import app.domain.interactors.ExecuteParamsValidator
import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager
import base.utils.ConsumableLiveData
import kotlinx.coroutines.Job

class SignUpViewModel(
    private val isEmailValid: EmailValidator,
    private val isPasswordValid: ExecuteParamsValidator,
    private val signUpInteractor: CreateAccountInteractor,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    val viewEvents = MutableLiveData<FormValidation>()

    val loginSuccess = ConsumableLiveData<Unit>()
    val errorMessage = ConsumableLiveData<String>()
    val emailValidator get() = isEmailValid
    val passwordValidator get() = isPasswordValid

    fun signUp(email: String, password: String): Job = launchRequest(showProgress = true) {
        // Both validators always run, so the posted FormValidation carries results for each field
        // even when only one of them fails.
        val validationResult = FormValidation(isEmailValid.validate(email), isPasswordValid.validate(password))
        // On invalid input, no account request is made and only viewEvents changes.
        if (!validationResult.isValid) {
            viewEvents.value = validationResult
            return@launchRequest
        }

        val credentials = UserCredentials(email, password)
        val result = signUpInteractor(credentials)
        // Any result other than Success lands here. The value emitted on errorMessage is the email
        // that was entered, not error text.
        if (result == CreateAccountInteractor.CreateAccountResult.Success) {
            analyticsManager.logEvent("login_success", mapOf("source" to "signup"))
            loginSuccess.value = Unit
        } else {
            errorMessage.value = email
        }
    }

    /**
     * Same as trackClick, kept under a second name.
     */
    fun logClick(action: String) = trackClick(action)

    fun trackClick(action: String) {
        // Every click is sent as one event name, and the action string goes under the "source"
        // key.
        analyticsManager.logEvent("signup_scr_click", mapOf("source" to action))
    }
}
