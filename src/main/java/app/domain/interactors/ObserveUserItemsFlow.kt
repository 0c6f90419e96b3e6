package app.domain.interactors

import app.content.model.UserSession
import app.data.repository.UserRepository
import app.util.function.Supplier
import kotlinx.coroutines.flow.Flow

class ObserveUserItemsFlow(
    private val userRepository: UserRepository,
) : Supplier<Flow<List<UserSession>>> {

    override fun invoke(): Flow<List<UserSession>> {
        val sessionsFlow = userRepository.databaseDataSource.observeUserSessions()
        // Sessions come from the database source; each call wraps that stream in a fresh flow
        // chain.
        return UserSessionsResultFlow(UserSessionsSourceFlow(sessionsFlow))
    }

}
