package app.data.prefs

import app.content.model.ObFlow
import app.core.ApiEnvironment
import kotlinx.coroutines.flow.Flow
import learn.english.lango.domain.model.AppearanceMode
import learn.english.lango.domain.model.SystemLanguage
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface UserPreferences {

    fun isOnboardingShown(): Boolean

    fun markOnboardingShown()

    fun isLoggedIn(): Boolean

    /**
     * Null when no token is stored.
     */
    fun getToken(): String?

    fun setToken(token: String)

    fun clearToken()

    fun clearUserData()

    fun resetOnboarding()

    fun getSystemLanguage(): SystemLanguage

    fun setSystemLanguage(language: SystemLanguage)

    fun getUserId(): String?

    fun setUserId(id: String)

    /**
     * Both last-lesson getters are non-null, so implementations must return a default before any
     * lesson date is set.
     */
    fun getLastLessonDate(): LocalDate

    fun getLastLessonDateTime(): LocalDateTime

    fun setLastLessonDate(date: LocalDate)

    fun getSelectedCourseId(): Int

    fun setSelectedCourseId(courseId: Int)

    fun getStudyPlan(): ApiEnvironment

    fun setStudyPlan(plan: ApiEnvironment)

    fun isDarkMode(): Boolean

    fun setDarkMode(isDarkMode: Boolean)

    fun observeDarkMode(): Flow<Boolean>

    fun observeSystemLanguage(): Flow<SystemLanguage>

    fun isNotificationsEnabled(): Boolean

    fun setNotificationsEnabled(isEnabled: Boolean)

    fun observeNotifications(): Flow<Boolean>

    fun setAppearanceMode(mode: AppearanceMode)

    fun clearAppearance()

    fun observeAppearanceMode(): Flow<AppearanceMode>

    fun clearSession()

    fun clearPendingSync()

    /**
     * Non-null return, so a default must exist before the first sync.
     */
    fun getLastSyncTime(): LocalDateTime

    /**
     * Suspending, unlike the other members, so it must be called from a coroutine.
     */
    suspend fun loadLastLesson(): ObFlow
    suspend fun saveLastLesson(payload: ObFlow)
    fun resetSettings()
}
