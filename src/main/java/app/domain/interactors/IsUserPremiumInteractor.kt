/*
 * Reads whether the user is premium from the database data source, switching to the IO dispatcher
 * for the query.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IsUserPremiumInteractor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        return@withContext userRepository.databaseDataSource.isUserPremium()
    }
}
