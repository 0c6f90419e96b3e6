/*
 * Runs the user repository's word-of-the-day sync on the Default dispatcher; invoke delegates to
 * syncWordsOfTheDay and suspends until it finishes.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncWordsOfTheDayInteractor(
    val userRepository: UserRepository
) {

    suspend operator fun invoke() = syncWordsOfTheDay()

    suspend fun syncWordsOfTheDay() {
        withContext(Dispatchers.Default) {
            userRepository.syncWordOfDay()
        }
    }
}
