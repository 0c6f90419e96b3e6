/*
 * Returns true only if the stored user is missing or has no email, and the prefs mark neither the
 * wow dialog nor the auth screen as shown.
 */
package app.domain.interactors

class ShouldShowWowAuthDialogContinuation(private val interactor: UserRepositoryHolder2) {
    suspend fun invoke(): Boolean {
        val user = interactor.userRepository.databaseDataSource.getUser()
        val result = user?.email != null ||
                interactor.userRepository.prefsDataSource.isWowDialogShown() ||
                interactor.userRepository.prefsDataSource.isAuthScreenShown()
        return !result
    }

}
