package app.domain.interactors

import app.content.model.User
import app.data.repository.UserRepository
import app.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UserContentFlowProvider(private val userRepository: UserRepository) : Supplier<Flow<User?>> {
    /**
     * flowOn shifts only the repository's upstream work to IO; collection stays in the caller's
     * context.
     */
    override fun invoke() = userRepository.getUserFlow().flowOn(Dispatchers.IO)
}
