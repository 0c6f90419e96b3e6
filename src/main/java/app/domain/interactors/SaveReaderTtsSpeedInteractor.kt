/*
 * Saves the reader's text-to-speech playback speed through the user repository.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.content.model.PlaybackSpeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveReaderTtsSpeedInteractor(private val userRepository: UserRepository) {
    suspend operator fun invoke(value: PlaybackSpeed) {
        // The save runs on Dispatchers.Default, and the caller suspends until it finishes.
        withContext(Dispatchers.Default) {
            userRepository.saveReaderTtsSpeed(value)
        }
    }
}
