/*
 * Stores settings, auth tokens, sync timestamps and a serialized onboarding flow in two private
 * SharedPreferences files. One file is emptied by clear(); the other holds the device id and API
 * environment and is never cleared here. Timestamps are kept as epoch seconds, with -1 meaning
 * unset. At construction the class registers itself as a change listener on the clearable file and
 * pushes each changed key into a shared flow. The update and observe methods emit the current
 * value, then re-read the preference whenever its key arrives, debounced by 500 ms.
 */
package app.data.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.util.epochSecondToLocalDate
import app.util.epochSecondToLocalDateTime
import app.util.toSeconds
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.core.ApiEnvironment
import learn.english.lango.data.network.mapper.ScreensFromApiMapper
import learn.english.lango.data.network.mapper.ScreensToApiMapper
import api.model.ObFlowApiModel
import learn.english.lango.domain.model.AppearanceMode
import app.content.model.ObFlow
import learn.english.lango.domain.model.SystemLanguage
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.util.Locale
import java.util.UUID

class PrefsDataSourceImpl(
    context: Context,
    private val gson: Gson,
    private val obFlowFromApiMapper: ScreensFromApiMapper,
    private val obFlowToApiMapper: ScreensToApiMapper
) : UserPreferences, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Every key wiped by clear() lives here, and only this file reports changes to changedKeys.
     */
    private val prefs =
        context.getSharedPreferences(APP_PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Survives clear(), so the device id and chosen environment outlive a logout-style wipe; its
     * edits never reach changedKeys.
     */
    private val persistentPrefs =
        context.getSharedPreferences(PERSISTENT_PREFERENCES_NAME, Context.MODE_PRIVATE)

    // Keys of changed preferences, fed by the change listener
    private val changedKeys = MutableSharedFlow<String>(extraBufferCapacity = 10)


    init {
        // Android keeps preference listeners only weakly, so this registration lasts as long as
        // this instance stays reachable.
        prefs.registerOnSharedPreferenceChangeListener(this)
    }


    /**
     * The first call creates a random UUID and stores it, and later calls read the stored one, so
     * the id is fixed once created.
     */
    override fun getDeviceId(): String {
        val savedUniqueId = persistentPrefs.getString("unique_device_id", null)

        return if(savedUniqueId == null) {
            val newUniqueId = UUID.randomUUID().toString()
            persistentPrefs.edit{ putString("unique_device_id", newUniqueId) }
            newUniqueId
        } else {
            savedUniqueId
        }
    }

    override fun setRefreshToken(refreshToken: String) {
        prefs.edit{ putString("refresh_token", refreshToken) }
    }

    override val refreshToken: String?
        get() = prefs.getString("refresh_token", null)

    override fun setToken(token: String) {
        prefs.edit { putString("auth_token", token) }
    }

    override val token: String?
        get() = prefs.getString("auth_token", null)

    /**
     * Set by saveLastSyncTime(); after clearLastSyncDate() removes the key, the -1 default makes
     * this return null.
     */
    override fun getLastSyncTime(): LocalDateTime? {
        // -1 marks "not set".
        val rawValue = prefs.getLong("vocabulary_last_sync_date", -1)

        return if (rawValue == (-1).toLong()) {
            null
        } else {
            epochSecondToLocalDateTime(rawValue)
        }
    }

    override fun saveCoursesProgressLastSyncTime() {
        // Read back by getCoursesProgressLastSyncTime().
        prefs.edit { putLong("courses_progress_last_sync_date", LocalDateTime.now().toSeconds()) }
    }

    override fun getLastWodSyncDate(): LocalDate? {
        val rawLessonDate = prefs.getLong("last_wod_sync_date", -1)

        return if (rawLessonDate == (-1).toLong()) {
            null
        } else {
            epochSecondToLocalDate(rawLessonDate)
        }
    }

    override fun setLastWodSyncDate(date: LocalDate?) {
        // null writes the -1 that reads back as null.
        prefs.edit {
            putLong(
                "last_wod_sync_date",
                date?.toSeconds() ?: (-1).toLong()
            )
        }
    }

    override fun setLocalNotificationsVersion(version: Int) {
        prefs.edit { putInt("local_notifications_version", version) }
    }

    override fun getLocalNotificationsVersion(): Int {
        return prefs.getInt("local_notifications_version", 0)
    }

    override fun markNotified() {
        prefs.edit { putBoolean("was_in_dev_notify_btn_pressed", true) }
    }

    override fun markWowAuthWindowHasBeenShown() {
        prefs.edit { putBoolean("was_wow_auth_dialog_shown", true) }
    }

    override fun markThatAuthenticationScreenWasShown() {
        prefs.edit { putBoolean("was_auth_screen_shown", true) }
    }

    override fun clearLastSyncDate() {
        prefs.edit { remove("vocabulary_last_sync_date") }
    }

    /**
     * Also removes first_launch, so isFirstLaunch() returns true again afterwards.
     */
    override fun clear() {
        prefs.edit { clear() }
    }

    /**
     * Becomes true only after markNotified() has run.
     */
    override fun isNotified(): Boolean =
        prefs.getBoolean("was_in_dev_notify_btn_pressed", false)

    override fun markFirstTrainingCompleted() {
        prefs.edit { putBoolean("was_first_training_completed", true) }
    }

    override fun isFirstTrainingCompleted(): Boolean =
        prefs.getBoolean("was_first_training_completed", false)

    /**
     * Becomes true only after markWowAuthWindowHasBeenShown() has run.
     */
    override fun isWowDialogShown(): Boolean = prefs.getBoolean("was_wow_auth_dialog_shown", false)

    override fun saveLastSyncTime() {
        prefs.edit { putLong("vocabulary_last_sync_date", LocalDateTime.now().toSeconds()) }
    }

    override fun setAppearanceMode(mode: AppearanceMode) {
        prefs.edit { putString("appearance_mode", mode.toString()) }
    }

    /**
     * valueOf throws IllegalArgumentException if the stored text is not a constant name; it
     * matches as long as mode.toString() gives the constant name.
     */
    override fun getAppearanceMode(): AppearanceMode {
        val rawMode = prefs.getString("appearance_mode", null)

        return if (rawMode != null) {
            AppearanceMode.valueOf(rawMode)
        } else {
            AppearanceMode.DEFAULT
        }
    }

    override fun setVibrationIsOn(isOn: Boolean) {
        prefs.edit { putBoolean("is_vibration_enabled", isOn) }
    }

    /**
     * Becomes true only after markThatAuthenticationScreenWasShown() has run.
     */
    override fun isAuthScreenShown(): Boolean = prefs.getBoolean("was_auth_screen_shown", false)

    override fun setEnvironment(environment: ApiEnvironment) {
        persistentPrefs.edit { putString("current_environment", environment.name) }
    }

    override fun getEnvironment(): ApiEnvironment {
        val environmentStr = persistentPrefs.getString("current_environment", null)

        return if(environmentStr != null) {
            // The match ignores case, so a stored "prod" resolves to PROD; an unknown name falls
            // back to PROD like a missing one.
            ApiEnvironment.values().find { it.name.equals(environmentStr, true) }?: ApiEnvironment.PROD
        } else {
            ApiEnvironment.PROD
        }
    }

    override fun setTrainingHackEnabled(isEnabled: Boolean) {
        prefs.edit { putBoolean("is_training_hack_enabled", isEnabled) }
    }

    /**
     * Each collector first gets the stored value, because changedKeys has no replay and only
     * delivers keys changed after subscription.
     */
    override fun getTrainingHackStateUpdates(): Flow<Boolean> = flow {
        emit(prefs.getBoolean("is_training_hack_enabled", false))
        changedKeys
            .asSharedFlow()
            .filter { it == "is_training_hack_enabled" }
            .map { prefs.getBoolean(it, false) }
            .debounce(500)
            .let { emitAll(it) }
    }

    /**
     * Same pattern as the training flag: current value first, then the value re-read after each
     * debounced change of its key.
     */
    override fun getVibrationStateUpdates(): Flow<Boolean> = flow {
        emit(prefs.getBoolean("is_vibration_enabled", false))
        changedKeys
            .asSharedFlow()
            .filter { it == "is_vibration_enabled" }
            .map { prefs.getBoolean("is_vibration_enabled", false) }
            .debounce(500)
            .let { emitAll(it) }
    }

    /**
     * Re-reads through getAppearanceMode(), so a missing key maps to DEFAULT in updates as well.
     */
    override fun observeAppearanceMode(): Flow<AppearanceMode> = flow {
        emit(getAppearanceMode())
        changedKeys
            .asSharedFlow()
            .filter { it == "appearance_mode" }
            .map { getAppearanceMode() }
            .debounce(500)
            .let { emitAll(it) }
    }

    /**
     * When nothing is stored, the device locale's language is saved and its raw code is returned.
     * Later calls return whatever setSystemLanguage stored, which is locale.language of the
     * resolved SystemLanguage.
     */
    override fun getCurrentSystemLanguage(): SystemLanguage {
        val systemLanguage = if(prefs.getString("current_system_language", null) == null) {
            val localYetLanguage = Locale.getDefault().language
            setSystemLanguage(SystemLanguage.fromCode(localYetLanguage))
            localYetLanguage
        } else {
            prefs.getString("current_system_language", null)
        }

        return SystemLanguage.fromCode(systemLanguage!!)
    }

    override fun setSystemLanguage(systemLanguage: SystemLanguage) {
        // commit = true writes to disk before returning, unlike the apply-based edits elsewhere,
        // so a read straight after sees the value on disk.
        prefs.edit(commit = true) { putString("current_system_language", systemLanguage.locale.language) }
    }

    override fun getCurrentSystemLanguageUpdates(): Flow<SystemLanguage> = flow {
        // This first emission may itself store the language when none is saved yet.
        emit(
            getCurrentSystemLanguage()
        )

        changedKeys
            .asSharedFlow()
            .filter { it == "current_system_language" }
            .map {
                // A removed key reads as null here, so updates fall back to the current device
                // language instead of failing.
                prefs.getString(it, null)
                    ?: Locale.getDefault().language
            }
            .map { SystemLanguage.fromCode(it) }
            .debounce(500)
            .let { emitAll(it) }
    }

    override fun getCoursesProgressLastSyncTime(): LocalDateTime? {
        val rawLessonDateTime = prefs.getLong("courses_progress_last_sync_date", -1)

        return if (rawLessonDateTime == (-1).toLong()) {
            null
        } else {
            epochSecondToLocalDateTime(rawLessonDateTime)
        }
    }

    /**
     * The domain model is converted to its API model before Gson serializes it, so stored JSON has
     * the API model's shape.
     */
    override suspend fun saveObFlow(obFlow: ObFlow) =
        prefs.edit { putString("ob_flow", gson.toJson(obFlowToApiMapper.toApi(obFlow))) }

    override suspend fun getObFlow(): ObFlow? {
        val rawLesson = prefs.getString("ob_flow", null)

        return if (rawLesson != null) {
            // Gson throws JsonSyntaxException if the stored text is not valid JSON for the API
            // model.
            val restoredWorkout = gson.fromJson(rawLesson, ObFlowApiModel::class.java)
            obFlowFromApiMapper.toDomain(restoredWorkout)
        } else {
            null
        }
    }

    /**
     * Returns true only on the first call after install or after clear(). That call also stores
     * the launch time in seconds under first_launch_date.
     */
    override fun isFirstLaunch(): Boolean {
        val isFirstLaunch = prefs.getBoolean("first_launch", true)

        return if (isFirstLaunch) {
            prefs.edit {
                putBoolean("first_launch", false)
                putLong("first_launch_date", LocalDateTime.now().toSeconds())
            }
            true
        } else {
            false
        }
    }

    /**
     * A null key is skipped. Since Android 11, clear() notifies with a null key, so
     * clear() wakes none of the update flows. tryEmit does not suspend: if a
     * collector lets all 10 buffer slots fill up, further keys are dropped.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key != null) {
            changedKeys.tryEmit(key)
        }
    }

    /**
     * File names passed to getSharedPreferences; changing either points this class at a new, empty
     * file.
     */
    companion object {
        private const val APP_PREFERENCES_NAME = "engular_preferences"
        private const val PERSISTENT_PREFERENCES_NAME = "beatmaker_persistent_preferences"
    }
}
