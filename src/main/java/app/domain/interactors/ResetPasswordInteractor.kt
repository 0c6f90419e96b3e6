package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import kotlinx.coroutines.withContext

class ResetPasswordInteractor(
    private val userRepository: UserRepository,
) {
    /**
     * The email is trimmed and lowercased with the root locale, so results do not vary
     * with device language.
     */
    suspend fun resetPassword(email: String) {
        withContext(Dispatchers.Default) {
            userRepository.networkDataSource.restorePassword(email.trim().lowercase(Locale.ROOT))
        }
    }
}
