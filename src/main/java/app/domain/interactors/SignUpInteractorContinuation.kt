/*
 * Signs a user up and maps the outcome to a result: success when the call returns, and an existing
 * account on a 409 API error. Any other Retrofit failure is rethrown.
 */
package app.domain.interactors

import app.content.model.UserCredentials
import learn.english.lango.data.network.result.ApiResult
import learn.english.lango.data.network.exception.RetrofitException

suspend fun CreateAccountInteractor.signUp(userCredentials: UserCredentials): CreateAccountInteractor.CreateAccountResult {
    try {
        userRepository.signUp(userCredentials)
    } catch (e: RetrofitException) {
        // Other error types cast to null, so the code is null and the exception is rethrown.
        val retrofitException = e.exceptionType as? ApiResult.Error
        val retrofitError = retrofitException?.code
        // HTTP 409 Conflict: an account with these credentials already exists
        if (retrofitError == 409) {
            return CreateAccountInteractor.CreateAccountResult.ExistingAccount
        } else {
            throw e
        }
    }
    return CreateAccountInteractor.CreateAccountResult.Success
}
