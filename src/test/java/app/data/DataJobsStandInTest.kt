package app.data

import app.di.startStandInForApp
import app.di.stopForApp
import android.app.Application
import app.content.model.Content
import app.content.model.UserCredentials
import app.data.repository.ContentRepository
import app.data.repository.UserRepository
import app.data.sync.BaseSyncRequestUpdatableExecute
import app.data.sync.LibrarySyncRequest
import app.di.KoinStartupConfig
import app.di.resetWorkManager
import app.domain.interactors.GetBookChaptersInteractor
import app.domain.interactors.GetChapterDetailsInteractor
import app.domain.interactors.GetCoursesInteractor
import app.domain.interactors.SaveWordsAndPhrasesByIdsToVocabularyInteractor
import app.domain.interactors.SaveWordsAndPhrasesByIdsToVocabularyInteractor.WordsAndPhrasesIds
import app.domain.interactors.SyncVocabularyInteractor
import app.domain.interactors.ToggleBookmarkForContentInteractor
import app.domain.interactors.UserDeviceInteractor
import com.jakewharton.threetenabp.AndroidThreeTen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.network.datasource.NetworkDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import standin.StandInServer
import java.io.File

/** The data layer's jobs as Koin joins them (KoinStartupConfig), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataJobsStandInTest {

    private val server = startStandInForApp()
    private val app = RuntimeEnvironment.getApplication().also { AndroidThreeTen.init(it) }
    /**
     * startKoin sets a global context; without stopKoin in tearDown, the next test's startKoin
     * would fail because one is already started.
     */
    private val koin: Koin = startKoin(KoinStartupConfig(app, true)).koin
    private val users = koin.get<UserRepository>()
    private val db = users.databaseDataSource

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
        runCatching { server.stopForApp() }
    }

    /** The library as the library screen syncs it, after the tags (synced at sign-in) unless [tagsFirst] is false. */
    private suspend fun syncedLibrary(tagsFirst: Boolean = true): List<Content> {
        val content = koin.get<ContentRepository>()
        if (tagsFirst) content.syncTags()
        // The sync request is invoked with this flow's collector, so its emissions become the
        // flow's values; first stops collecting at the first non-empty list.
        return flow { BaseSyncRequestUpdatableExecute(LibrarySyncRequest(content.databaseDataSource, content.networkDataSource, true))(this) }
            .first { it.isNotEmpty() }
    }

    /**
     * signUp returns a nullable result, and the !! fails the test at once if no user comes back.
     */
    private fun signedUp(email: String = "ann@example.com") = runBlocking { users.signUp(UserCredentials(email, "secret")) }!!

    @Test
    fun signInStoresTheTokenAndTheUserAndWrongPasswordIsInvalidData() = runBlocking {
        signedUp()
        // Clears the token and the stored user, so both sign-ins below start from a signed-out
        // state.
        users.deleteLocalUserData()
        assertNull(users.prefsDataSource.token)

        val signIn = koin.get<UserDeviceInteractor>()
        assertEquals(UserDeviceInteractor.Outcome.InvalidData, signIn(UserCredentials("ann@example.com", "wrong")))
        // A wrong password stores no user row.
        assertNull(db.loadLatestUnit())

        assertEquals(UserDeviceInteractor.Outcome.Success, signIn(UserCredentials("ann@example.com", "secret")))
        assertTrue(!users.prefsDataSource.token.isNullOrEmpty())
        assertEquals("ann@example.com", db.loadLatestUnit()!!.email)
        // The stored token opens the profile.
        assertEquals("ann@example.com", koin.get<NetworkDataSource>().getUser().email)
    }

    @Test
    fun coursesSyncIntoRoomAndReadBackUnpaidUserSeesPaidCourse() = runBlocking {
        signedUp()
        // first skips empty emissions, such as one from Room before the sync has filled it.
        val courses = koin.get<GetCoursesInteractor>()().first { it.isNotEmpty() }
        assertEquals(listOf(1, 2), courses.map { it.course.id }.sorted())
        assertTrue(courses.single { it.course.id == 2 }.course.isPaid)
        // The topics Room stores cover the same course ids as the interactor's list.
        assertEquals(courses.map { it.course.id }.toSet(), db.observeTopics().first().map { it.course.id }.toSet())
    }

    @Test
    fun wordsAddedByIdGoToTheServerAndTheSyncBringsThemDown() = runBlocking {
        signedUp()
        users.syncWordOfDay()
        // Takes at most two distinct word ids from the lessons stored by syncWordOfDay, passing a
        // date one day back.
        val wordIds = db.observeLessons(LocalDate.now().minusDays(1)).first().map { it.word.id }.distinct().take(2)
        assertTrue(wordIds.isNotEmpty())
        koin.get<SaveWordsAndPhrasesByIdsToVocabularyInteractor>()(WordsAndPhrasesIds(wordIds, emptyList()))
        val lang = users.prefsDataSource.getCurrentSystemLanguage().locale.language
        // The server's vocabulary is read for the system language's locale code and must hold
        // exactly the ids just saved.
        assertEquals(wordIds.toSet(), koin.get<NetworkDataSource>().getVocabulary(lang, null).map { it.id }.toSet())

        // The sync brings the server's words down, with their translations (the vocabulary rows' keys).
        users.prefsDataSource.clearLastSyncDate()
        koin.get<SyncVocabularyInteractor>()()
        // After the sync, Room's vocabulary ids match those ids, so the words came back down from
        // the server.
        assertEquals(wordIds.toSet(), db.loadAllVocabulary().map { it.id }.toSet())
    }

    @Test
    fun theLibrarySyncStoresItsContentsTagsBeforeTheTagSyncHasRun() = runBlocking {
        signedUp()
        // As without a validated network, before SyncTagsWorker has run: the contents link to tags not stored yet.
        syncedLibrary(tagsFirst = false)
        // The stand-in's contents carry its five tags, which the library sync stores with them.
        assertEquals(setOf(1, 2, 3, 4, 5), db.loadRecent().map { it.id }.toSet())
    }

    @Test
    fun chapterDownloadWritesTheFilesAndAPaidChapterIsNotServed() = runBlocking {
        signedUp()
        // A chapter is opened from its book in the library, whose chapters are synced first.
        syncedLibrary()
        // Book 301's chapters come from the library synced just above.
        assertEquals(listOf(3011, 3012), koin.get<GetBookChaptersInteractor>().observeChapters(301).first { it.isNotEmpty() }.map { it.id })
        val details = koin.get<GetChapterDetailsInteractor>().getChapterDetails(GetChapterDetailsInteractor.Params(3011))
        assertTrue(File(details.epubFilePath).length() > 0)
        assertTrue(details.words.isNotEmpty())
        assertTrue(details.translationParagraphs.isNotEmpty())
        // The download both writes a non-empty epub file and records its path in Room.
        assertEquals(details.epubFilePath, db.getChapterEpubFilePath(3011))

        // Chapter 3022 is a paid one: fetching it fails and no epub path is stored for it.
        assertTrue(runCatching { koin.get<GetChapterDetailsInteractor>().getChapterDetails(GetChapterDetailsInteractor.Params(3022)) }.isFailure)
        assertTrue(db.getChapterEpubFilePath(3022).isNullOrEmpty())
    }

    @Test
    fun aForbiddenAnswerLogsTheUserOut() = runBlocking {
        signedUp()
        users.prefsDataSource.setToken("no-longer-valid")
        assertTrue(runCatching { users.syncUser() }.isFailure)
        // The interceptor clears the session in the background.
        val until = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to 10 s, because the session is cleared off the test's thread;
        // the asserts below then check the final state.
        while ((users.prefsDataSource.token != null || db.loadLatestUnit() != null) && System.currentTimeMillis() < until) Thread.sleep(50)
        assertNull(users.prefsDataSource.token)
        assertNull(db.loadLatestUnit())
    }

    @Test
    fun bookmarkReachesTheServerAndAFailedCallRollsBack() = runBlocking {
        signedUp()
        val content = koin.get<ContentRepository>()
        assertTrue(syncedLibrary().any { it.id == 401 })
        val toggle = koin.get<ToggleBookmarkForContentInteractor>()

        toggle(401)
        assertTrue(db.isFavorite(401))
        // One toggle marks 401 as a favourite both in Room and in the server's library.
        assertTrue(content.networkDataSource.getLibrary().single { it.id == 401 }.isFavorite)

        server.stop()
        assertTrue(runCatching { toggle(401) }.isFailure)
        assertTrue(db.isFavorite(401))
    }
}
