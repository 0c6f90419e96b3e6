/*
 * Exposes the current date as a flow from the date observer, and invoking the repository returns
 * the same flow as currentDateFlow. The other constructor values are only held as properties.
 */
package app.data.repository

import base.utils.CurrentDateObserver
import base.utils.NetworkConnectivityChecker
import app.data.prefs.UserPreferences
import learn.english.lango.data.api.TokenProvider
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

class CurrentDateRepository(
    val prefsDataSource: UserPreferences,
    val networkConnectivityChecker: NetworkConnectivityChecker,
    private val currentDateObserver: CurrentDateObserver,
    val pushTokenProvider: TokenProvider
) {

    fun currentDateFlow(): Flow<LocalDate> {
        return currentDateObserver.getCurrentDateFlow()
    }

    operator fun invoke(): Flow<LocalDate> = currentDateFlow()

}
