/*
 * Stores amount user sessions in one saveSessions call on the IO dispatcher. Each session gets one
 * date, built from e.D() and its index, as both createdAt and updatedAt.
 */
package app.domain.interactors

import app.content.model.UserSession
import app.data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import q0.f.a.e

class UpdateActiveSessionsAmountInteractor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(amount: Int) = withContext(Dispatchers.IO) {
        val now = e.D()

        // Indices run 0 until amount, so amount 3 yields three dates and amount 0 or less yields
        // none.
        val dates = (0 until amount).map { number ->
            val days = number.toLong()
            // goes back the given number of days; Long.MIN_VALUE can't be negated
            if (days == Long.MIN_VALUE) now.H(Long.MAX_VALUE).H(1L) else now.H(-days)
        }

        userRepository.databaseDataSource.saveSessions(
            dates.map {
                UserSession(
                    createdAt = it,
                    updatedAt = it
                )
            }
        )
    }
}
