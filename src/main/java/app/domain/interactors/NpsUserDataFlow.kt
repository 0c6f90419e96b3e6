/*
 * Turns each emitted User into UserData that pairs the stored prefs token with the user's email.
 */
package app.domain.interactors

import app.content.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nps.model.UserData

@Suppress("FunctionName")
fun NpsUserDataFlow(upstream: Flow<User>, dependencies: ObserveUserFlow): Flow<UserData> =
  upstream.map { value ->
    val userId = dependencies.userRepository.prefsDataSource.token.orEmpty()
    // A null token becomes an empty id.
    UserData(userId, value.email)
  }
