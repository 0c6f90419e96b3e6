/*
 * Records, off the main thread, that the authentication screen has been shown, by writing through
 * the user repository's preferences source.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthScreenWasShownInteractor constructor(private val userRepository: UserRepository) {
  suspend operator fun invoke() {
    // The preference write runs on Dispatchers.IO, so callers may invoke this from the main
    // thread.
    withContext(Dispatchers.IO) { userRepository.prefsDataSource.markThatAuthenticationScreenWasShown() }
  }
}
