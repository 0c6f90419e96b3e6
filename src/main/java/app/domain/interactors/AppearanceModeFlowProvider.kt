/*
 * Supplies the appearance mode as a Flow from the user repository's preferences source, so callers
 * observe changes rather than reading once.
 */
package app.domain.interactors

import app.data.repository.UserRepository
import app.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import learn.english.lango.domain.model.AppearanceMode

class AppearanceModeFlowProvider(
    val userRepository: UserRepository
) : Supplier<Flow<AppearanceMode>> {

    override fun invoke(): Flow<AppearanceMode> {
        return userRepository.prefsDataSource
            .observeAppearanceMode()
    }
}
