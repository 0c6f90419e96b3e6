/*
 * Saves the reader text size through the user repository, switching from the caller's dispatcher
 * to the default one.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class SaveReaderTextSizeInteractor (
    private val userRepository: UserRepository
) {

    open suspend operator fun invoke(textSize: Int) = withContext(Dispatchers.Default) {
        userRepository.saveReaderTextSize(textSize)
    }
}
