package app.domain.interactors

import app.content.model.User
import app.data.repository.UserRepository
import app.util.function.Supplier
import kotlinx.coroutines.flow.Flow

class ObserveUserFlow(
    private val userRepository: UserRepository,
) : Supplier<Flow<User?>> {

    override fun invoke(): Flow<User?> {
        // Each call builds a new flow around the repository's user flow.
        return UserResultFlow(c0.a.o2.x(userRepository.getUserFlow()), this)
    }

}
