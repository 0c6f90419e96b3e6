package app.domain.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDateTime as e

// An empty session list is replaced by a single entry for the current moment.
@Suppress("FunctionName")
fun NpsSessionsFlow(upstream: Flow<List<e>>): Flow<List<e>> =
  upstream.map { sessions -> sessions.ifEmpty { listOf(e.now()) } }
