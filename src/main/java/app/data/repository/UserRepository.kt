/*
 * Keeps a user's account state in step across the remote API, the local database, preferences and
 * analytics. Results from sign-up, purchase restore, sync and remote updates are written to the
 * database, and tokens to preferences when they come back, so the local copy follows the server's
 * reply. Session tracking keeps a latest session row whose updatedAt is refreshed on start and
 * stop, and a new row begins after a gap of more than 30 minutes. The sync methods push local
 * reading logs and users not marked as synced, or pull daily word content. Local records are
 * deleted or date-stamped only after the network calls succeed.
 */
package app.data.repository

import app.analytics.AnalyticsManager
import app.content.model.PlaybackSpeed
import app.content.model.SignUpAnonymouslyData
import app.content.model.User
import app.content.model.UserAuthResult
import app.content.model.UserCredentials
import app.content.model.UserSession
import app.data.database.datasource.VocabularyRepository
import app.data.placeholder.TextContent
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource
import app.product.model.Purchase
import kotlinx.coroutines.flow.Flow
import learn.english.lango.data.network.datasource.NetworkDataSource
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.floor

/**
 * Keeps no state of its own beyond these sources, and each method reads and writes through them.
 */
class UserRepository(
    val prefsDataSource: UserPreferences,
    val networkDataSource: NetworkDataSource,
    val databaseDataSource: VocabularyRepository,
    val storageDataSource: StorageDataSource,
    val analyticsManager: AnalyticsManager,
    val remoteConfigDataSource: TextContent,
) {

    /**
     * Server-side deletion runs only while a token is stored, and the push token is removed before
     * the user. The local wipe always follows when there is no token, but it is not reached if a
     * network call throws.
     */
    suspend fun deleteAllUserData() {
        if (prefsDataSource.token != null) {
            networkDataSource.deletePushToken()
            networkDataSource.deleteUser()
        }
        deleteLocalUserData()
    }

    /**
     * The token lives in preferences, which are cleared here, so a later deleteAllUserData call
     * skips the remote calls.
     */
    suspend fun deleteLocalUserData() {
        databaseDataSource.refreshAll()
        storageDataSource.resetStorage()
        prefsDataSource.clear()
    }

    fun getUserFlow(): Flow<User?> {
        return databaseDataSource.observeNotes()
    }

    suspend fun startNewSession() {
        // Both timestamps share one instant, so a fresh session starts with zero length.
        val now = LocalDateTime.now()
        return databaseDataSource.insertEntry(UserSession(createdAt = now, updatedAt = now))
    }

    /**
     * Returns true when the server sends back no user data, and false after storing the returned
     * tokens, native language and user.
     */
    suspend fun restorePurchases(purchases: Set<Purchase>): Boolean {
        val userData = networkDataSource.restorePurchases(purchases.toList())
        if (userData == null) {
            return true
        } else {
            prefsDataSource.setToken(userData.token)
            prefsDataSource.setRefreshToken(userData.refreshToken)
            prefsDataSource.setSystemLanguage(userData.user.nativeLanguage)
            databaseDataSource.updateExample(userData.user)
            return false
        }
    }

    suspend fun saveReaderTextSize(textSize: Int) {
        // Reads the current reader config and saves a copy with only the text size changed, so the
        // stored TTS speed is kept.
        val readerConfig = databaseDataSource.loadLatestLessons()
        return databaseDataSource.saveDeck(readerConfig.copy(textSize = textSize))
    }

    suspend fun saveReaderTtsSpeed(ttsSpeed: PlaybackSpeed) {
        // Same read-copy-save pattern as saveReaderTextSize, changing only the speed.
        val readerConfig = databaseDataSource.loadLatestLessons()
        return databaseDataSource.saveDeck(readerConfig.copy(ttsSpeed = ttsSpeed))
    }

    /**
     * The returned user is reloaded from the database after storing, so the result may be null.
     */
    suspend fun saveUserData(data: UserAuthResult): User? {
        val (token, refreshToken, user) = data;

        databaseDataSource.updateExample(user)
        prefsDataSource.setToken(token)
        prefsDataSource.setRefreshToken(refreshToken)
        analyticsManager.setUserId(user.userId.toString())
        return databaseDataSource.loadLatestUnit()
    }

    suspend fun sendPushNotificationToken(pushToken: String) {
        // The token is sent only when hasPendingSync returns true, and otherwise the call does
        // nothing.
        if (!databaseDataSource.hasPendingSync()) {
            return
        }
        return networkDataSource.updatePushToken(pushToken)
    }

    /**
     * Only the remote sign-in; the caller wipes the previous user's data before saving this one.
     */
    suspend fun signIn(credentials: UserCredentials): UserAuthResult {
        return networkDataSource.signIn(credentials)
    }

    suspend fun signUp(credentials: UserCredentials): User? {
        return saveUserData(networkDataSource.signUp(credentials))
    }

    suspend fun signUpAnonymously(data: SignUpAnonymouslyData): User? {
        return saveUserData(networkDataSource.signUpAnonymously(data))
    }

    suspend fun startUserSession(source: String) {
        val lastSession = databaseDataSource.loadLatestEntry()
        if (lastSession == null) {
            logSessionStart(source)
            startNewSession()
        } else {
            val now = LocalDateTime.now()
            // ChronoUnit counts whole minutes and drops the remainder. An updatedAt of 10:00:00
            // with now at 10:30:59 gives 30, which extends the session, while 10:31:00 gives 31,
            // which logs an event and starts a new session.
            val minutes = ChronoUnit.MINUTES.between(lastSession.updatedAt, now)
            if (minutes > 30) {
                logSessionStart(source)
                startNewSession()
            } else {
                // Extending a session changes the loaded session and saves it back through
                // insertEntry.
                lastSession.updatedAt = now
                databaseDataSource.insertEntry(lastSession)
            }
        }
    }

    suspend fun stopUserSession() {
        // Does nothing when no session has been stored.
        val lastSession = databaseDataSource.loadLatestEntry() ?: return
        lastSession.updatedAt = LocalDateTime.now()
        databaseDataSource.insertEntry(lastSession)
    }

    suspend fun syncDailyGoal() {
        val allLogs = databaseDataSource.loadAllCards()
        if (allLogs.isEmpty()) {
            return
        }
        // Falls back to a 5-minute target when none is stored.
        val defaultTarget = databaseDataSource.getZone() ?: Duration.ofMinutes(5)
        val syncedIds = mutableListOf<Int>()

        allLogs.forEach { log ->
            val goalAchievedPercent = floor((log.readingDuration.seconds.toFloat() / defaultTarget.seconds.toFloat()) * 100).toInt()
            try {
                networkDataSource.setReadingGoal(goalAchievedPercent, log.date)
                syncedIds.add(log.id)
            } catch (t: Exception) {
                // Logs that failed to sync stay local and are retried next time
            }
        }
        // Only logs whose upload succeeded are deleted, and if every upload fails the list passed
        // here is empty.
        databaseDataSource.deleteLessonsByIds(syncedIds)
    }

    suspend fun syncUser() {

        val localUser = databaseDataSource.loadLatestUnit()
        // A missing or already-synced local user is replaced by the server copy, while an unsynced
        // one is pushed and the server's reply is stored.
        val syncedUser = if (localUser == null || localUser.isSynced) {
            networkDataSource.getUser()
        } else {
            networkDataSource.updateUser(localUser)
        }
        databaseDataSource.updateExample(syncedUser)
        analyticsManager.setUserId(syncedUser.userId.toString())
    }

    suspend fun syncWordOfDay() {
        val cachedDate = prefsDataSource.getLastWodSyncDate()
        // Runs at most once per calendar day. The date is saved only after the upsert, so a failed
        // fetch is retried on the next call.
        if (cachedDate == LocalDate.now()) {
            return
        }

        val languageCode = prefsDataSource.getCurrentSystemLanguage().locale.language
        val remoteCards = networkDataSource.getWordsOfDay(languageCode = languageCode)

        databaseDataSource.upsertLessons(remoteCards)
        prefsDataSource.setLastWodSyncDate(LocalDate.now())
    }

    fun logSessionStart(source: String) {
        // The flag is sent as the string "yes" or "no".
        val firstLaunch = if (prefsDataSource.isFirstLaunch()) {
            "yes"
        } else {
            "no"
        }
        analyticsManager.logEvent(
            "start_session", mapOf(
                "first_launch" to firstLaunch,
                "source" to source
            )
        )
    }

    suspend fun updateRemoteUser(user: User) {
        // Pushes the given user whatever its sync state, then stores the server's reply.
        val updatedUser = networkDataSource.updateUser(user)

        databaseDataSource.updateExample(updatedUser)
        analyticsManager.setUserId(updatedUser.userId.toString())
    }

    suspend fun validatePurchases(purchases: Set<Purchase>) {
        val user = networkDataSource.validatePurchases(purchases.toList())
        // Unlike the sign-up paths, this one sets no tokens and no analytics id.
        databaseDataSource.insertExample(user)
    }
}
