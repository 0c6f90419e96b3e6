package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import kotlinx.coroutines.withContext

class ResetPasswordInteractor(
    private val userRepository: UserRepository,
) {
    /**
     * The email is trimmed and lowercased with the device's default locale, so results can vary
     * with device language.
     */
    suspend fun resetPassword(email: String) {
        withContext(Dispatchers.Default) {
            userRepository.networkDataSource.restorePassword(email.trim().lowercase(Locale.getDefault()))
        }
    }
}
