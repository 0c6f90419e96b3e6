/*
 * Maps each emitted session list to its creation timestamps, keeping order and size, so empty
 * stays empty.
 */
package app.domain.interactors

import app.content.model.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDateTime as e

@Suppress("FunctionName")
fun UserSessionsFlow(upstream: Flow<List<UserSession>>): Flow<List<e>> =
  upstream.map { value -> value.map(UserSession::createdAt) }
