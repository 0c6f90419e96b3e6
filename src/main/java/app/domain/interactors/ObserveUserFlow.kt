/*
 * Turns the repository's user stream into a flow of UserData.
 */
package app.domain.interactors

import app.content.model.User
import app.data.repository.UserRepository
import app.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import nps.model.UserData

class ObserveUserFlow(
    val userRepository: UserRepository,
) : Supplier<Flow<UserData>> {

    override fun invoke(): Flow<UserData> {
        // Null users are dropped before NpsUserDataFlow receives the stream together with this
        // interactor.
        return NpsUserDataFlow(userRepository.getUserFlow().filterNotNull(), this)
    }

}
