package app.data.repository

import base.utils.AppLogger
import base.utils.NetworkConnectivityChecker
import app.data.prefs.UserPreferences
import learn.english.lango.data.api.TokenProvider
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate

class CurrentDateRepository(
    private val prefsDataSource: UserPreferences,
    private val networkConnectivityChecker: NetworkConnectivityChecker,
    private val currentDateObserver: AppLogger,
    private val pushTokenProvider: TokenProvider
) {

    /**
     * Hands back the observer's date flow unchanged, with no caching or mapping here.
     */
    fun currentDateFlow(): Flow<LocalDate> {
        return currentDateObserver.observeCurrentDate()
    }

}
