/*
 * Builds a flow of date-time lists from the database's user sessions. The raw session stream is
 * wrapped first in UserSessionsFlow, and that result is wrapped in NpsSessionsFlow.
 */
package app.domain.interactors

import app.content.model.UserSession
import app.data.repository.UserRepository
import app.util.function.Supplier
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDateTime

class ObserveUserItemsFlow(
    private val userRepository: UserRepository,
) : Supplier<Flow<List<LocalDateTime>>> {

    override fun invoke(): Flow<List<LocalDateTime>> {
        val sessionsFlow = userRepository.databaseDataSource.observeUserSessions()
        return NpsSessionsFlow(UserSessionsFlow(sessionsFlow))
    }

}
