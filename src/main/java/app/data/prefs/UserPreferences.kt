package app.data.prefs

import app.content.model.ObFlow
import app.core.ApiEnvironment
import kotlinx.coroutines.flow.Flow
import learn.english.lango.domain.model.AppearanceMode
import learn.english.lango.domain.model.SystemLanguage
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface UserPreferences {

    /**
     * Made on first use and kept across logouts.
     */
    fun getDeviceId(): String

    /**
     * Null when no token is stored.
     */
    val token: String?

    fun setToken(token: String)

    val refreshToken: String?

    fun setRefreshToken(refreshToken: String)

    /**
     * Wipes the user's preferences (logout); the device id and environment stay.
     */
    fun clear()

    /**
     * True only once, on the first call after install or after clear().
     */
    fun isFirstLaunch(): Boolean

    fun getCurrentSystemLanguage(): SystemLanguage

    fun setSystemLanguage(systemLanguage: SystemLanguage)

    fun getCurrentSystemLanguageUpdates(): Flow<SystemLanguage>

    /**
     * Vocabulary sync date; null before the first sync or after clearLastSyncDate().
     */
    fun getLastSyncTime(): LocalDateTime?

    fun saveLastSyncTime()

    fun clearLastSyncDate()

    fun getCoursesProgressLastSyncTime(): LocalDateTime?

    fun saveCoursesProgressLastSyncTime()

    fun getLastWodSyncDate(): LocalDate?

    fun setLastWodSyncDate(date: LocalDate?)

    fun getLocalNotificationsVersion(): Int

    fun setLocalNotificationsVersion(version: Int)

    fun getEnvironment(): ApiEnvironment

    fun setEnvironment(environment: ApiEnvironment)

    fun markNotified()

    fun isNotified(): Boolean

    fun isInDevCourseNotifyBtnPressed(): Boolean = isNotified()

    fun markWowAuthWindowHasBeenShown()

    fun isWowDialogShown(): Boolean

    fun markThatAuthenticationScreenWasShown()

    fun isAuthScreenShown(): Boolean

    fun markFirstTrainingCompleted()

    fun isFirstTrainingCompleted(): Boolean

    fun getAppearanceMode(): AppearanceMode

    fun setAppearanceMode(mode: AppearanceMode)

    fun observeAppearanceMode(): Flow<AppearanceMode>

    fun setVibrationIsOn(isOn: Boolean)

    fun getVibrationStateUpdates(): Flow<Boolean>

    fun setTrainingHackEnabled(isEnabled: Boolean)

    fun getTrainingHackStateUpdates(): Flow<Boolean>

    /**
     * The cached onboarding flow, null when none was saved.
     */
    suspend fun getObFlow(): ObFlow?

    suspend fun saveObFlow(obFlow: ObFlow)
}
