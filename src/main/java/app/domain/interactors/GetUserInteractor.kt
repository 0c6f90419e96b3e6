package app.domain.interactors

import app.data.repository.UserRepository
import app.content.model.User
import k0.l.a.f.b.b.Q4

class GetUserInteractor(
    private val userRepository: UserRepository
) {

    /**
     * Nullable result: callers must handle the case where no user is stored.
     */
    suspend fun getUser(): User? {
        return Q4(c0.a.q0_2.a) {
            userRepository.databaseDataSource.getUser()
        }
    }
}
