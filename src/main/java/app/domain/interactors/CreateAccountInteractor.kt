package app.domain.interactors

import app.data.repository.UserRepository

class CreateAccountInteractor(val userRepository: UserRepository) {

    /**
     * Account creation either succeeds or finds an account that already exists.
     */
    enum class CreateAccountResult {
        Success,
        ExistingAccount
    }
}
