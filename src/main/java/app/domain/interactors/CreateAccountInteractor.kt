/*
 * Creating an account returns signUp's result for the given credentials, which is either Success
 * or ExistingAccount.
 */
package app.domain.interactors

import app.content.model.UserCredentials
import app.data.repository.UserRepository

class CreateAccountInteractor(val userRepository: UserRepository) {

    suspend operator fun invoke(credentials: UserCredentials): CreateAccountResult = signUp(credentials)

    enum class CreateAccountResult {
        Success,
        ExistingAccount
    }
}
