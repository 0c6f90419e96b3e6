/*
 * Runs NetworkDataSourceImpl over real HTTP against a StandInServer and checks the app models its
 * mappers produce. The server starts as each test instance is built, and it publishes its URL
 * under ApiEnvironment.API_URL_PROPERTY before the api property is initialised. The proxy
 * UserPreferences keeps the token in one field, which the tests set after signing up or signing
 * in. The same proxy is handed to the OkHttp interceptor and to Koin. The data source is wired by
 * hand from the Gson instance, the Koin-built LangoApi and the app's mapper graph.
 */
package learn.english.lango.data.network.datasource

import android.app.Application
import app.content.model.UserCredentials
import app.core.ApiEnvironment
import app.data.colors.BackgroundColorCycler
import app.data.network.mapper.courses.*
import app.data.prefs.UserPreferences
import app.di.ApiServiceFactory
import app.di.AppHeadersInterceptor
import app.lesson.exercise.*
import app.lesson.model.direction.TranslationDirection
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.api.LangoApi
import learn.english.lango.data.api.adapter.LangoTypeAdapterFactory
import learn.english.lango.data.network.mapper.*
import learn.english.lango.domain.model.SystemLanguage
import mapper.PhraseItemMapper
import mapper.VocabularyItemFromApiMapper
import mapper.VocabularyItemToApiMapper
import mapper.WordItemMapper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import java.lang.reflect.Proxy

/** NetworkDataSourceImpl with the app's mappers, over LangoApi as ApiServiceFactory builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkDataSourceImplStandInTest {

    /**
     * Kotlin initialises properties in declaration order, so the property is set before api below
     * is built. JUnit creates a new instance for each test, so each test gets its own server.
     */
    private val server = StandInServer.start().also { System.setProperty(ApiEnvironment.API_URL_PROPERTY, it.url) }

    /**
     * Null until a test calls setToken; getToken hands back whatever was stored last.
     */
    private var storedToken: String? = null
    /**
     * Only three UserPreferences methods are answered. Any other call throws
     * UnsupportedOperationException with the method's name, so a test that reaches another
     * preference fails at once. The setToken branch returns null as its result.
     */
    private val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPreferences::class.java)) { _, m, args ->
        when (m.name) {
            "getToken" -> storedToken
            "setToken" -> { storedToken = args[0] as String; null }
            "getCurrentSystemLanguage" -> SystemLanguage.RUSSIAN
            else -> throw UnsupportedOperationException(m.name)
        }
    } as UserPreferences

    /**
     * This one instance is shared by the Koin module and by NetworkDataSourceImpl.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapterFactory(LangoTypeAdapterFactory()).create()

    /**
     * A standalone koinApplication, not startKoin, so GlobalContext is left untouched; .koin.get()
     * resolves LangoApi from this application only.
     */
    private val api: LangoApi = koinApplication {
        modules(module {
            single { gson }
            single { OkHttpClient.Builder().addInterceptor(AppHeadersInterceptor(prefs, "0", ApiEnvironment.PROD.xApiKey)).build() }
            single { prefs }
            // ApiServiceFactory is handed the Koin scope and the parameters, from which it can
            // resolve the singles declared above.
            single<LangoApi> { params -> ApiServiceFactory(this, params) }
        })
    }.koin.get()

    /**
     * One SpeakingExerciseFromApiMapper is shared by PhrasePreviewFromApiMapper and
     * LessonSummaryFromApiMapper. Two separate PurchaseToApiMapper("test") instances are created.
     */
    private val dataSource: NetworkDataSource = run {
        val phrases = SpeakingExerciseFromApiMapper()
        NetworkDataSourceImpl(
            gson, api, ScreensFromApiMapper(), LessonFromApiMapper3(WeekdayFromApiMapper()), LessonToApiMapper(WeekdayToApiMapper()),
            SignUpAnonymouslyDataToApiMapper(PurchaseToApiMapper("test"), WeekdayToApiMapper()), ProfileToApiMapper(),
            PurchaseToApiMapper("test"),
            ContentFromApiMapper(SettingsFromApiMapper(), BackgroundColorCycler(org.robolectric.RuntimeEnvironment.getApplication().resources)),
            BaseContentCacheMapper(), ContentDetailsFromApiMapper(), UserDataToApiMapper(), WordOfTheDayFromApiMapper(WordFromApiMapper()),
            VocabularyItemToApiMapper(), VocabularyItemFromApiMapper(WordItemMapper(), PhraseItemMapper()),
            SettingsFromApiMapper(), UserProgressFromApiMapper(), LessonFromApiMapper(LessonSectionFromApiMapper()),
            CourseProgressFromApiMapper(LessonProgressFromApiMapper(ExerciseProgressFromApiMapper())),
            ExerciseFromApiMapper(
                PhrasePreviewFromApiMapper(phrases), SentenceBuilderFromApiMapper(), AuditionFromApiMapper(), FillTheGapFromApiMapper(),
                TranslatePhraseFromApiMapper(), TranslateWordFromApiMapper(), LessonSummaryFromApiMapper(phrases), SentenceFromApiMapper(),
                SimpleFromApiMapper(), PhraseFromApiMapper(), ExercisePreviewFromApiMapper(), ItemFromApiMapper()
            ),
            ExerciseProgressToApiMapper(),
        )
    }

    /**
     * Clearing the property after each test keeps later test classes in the same JVM from seeing
     * this server's stale URL.
     */
    @After
    fun stop() {
        server.stop()
        System.clearProperty(ApiEnvironment.API_URL_PROPERTY)
    }

    /**
     * Signing up and then signing in with the same credentials must yield the same user id.
     * getUser is called only after the sign-in token has been stored in prefs.
     */
    @Test
    fun signInReturnsTokensAndUserAndTheStoredTokenOpensTheProfile() = runBlocking {
        val credentials = UserCredentials("bob@example.com", "secret")
        val signedUp = dataSource.signUp(credentials)

        val auth = dataSource.signIn(credentials)
        assertTrue(auth.token.isNotEmpty() && auth.refreshToken.isNotEmpty())
        assertEquals("bob@example.com", auth.user.email)
        assertEquals(signedUp.user.id, auth.user.id)

        prefs.setToken(auth.token)
        assertEquals(auth.user.id, dataSource.getUser().id)
    }

    /**
     * A round trip through updateUser and getUser, with vocabDailyGoal changed from the signed-up
     * user to 10.
     */
    @Test
    fun theUsersDailyWordGoalComesBackAsStored() = runBlocking {
        val auth = dataSource.signUp(UserCredentials("carol@example.com", "secret"))
        prefs.setToken(auth.token)
        dataSource.updateUser(auth.user.copy(vocabDailyGoal = 10))
        assertEquals(10, dataSource.getUser().vocabDailyGoal)
    }

    @Test
    fun lessonExercisesMapToTheAppExerciseClassesInOrder() = runBlocking {
        val hello = dataSource.getLessonExercises(11)
        assertEquals(
            listOf(PhrasePreview::class, SentenceBuilder::class, SentenceBuilder::class, Audition::class, FillTheGap::class,
                TranslatePhrase::class, TranslatePhrase::class),
            hello.map { it::class })
        assertEquals(listOf(101, 102, 103, 104, 105, 106, 107), hello.map { it.id })
        // The two SentenceBuilders in lesson 11 run in opposite directions: the first is
        // TargetToSource and the second is SourceToTarget.
        assertEquals(listOf(TranslationDirection.TargetToSource, TranslationDirection.SourceToTarget),
            hello.filterIsInstance<SentenceBuilder>().map { it.translationDirection })
        val gap = hello.filterIsInstance<FillTheGap>().single()
        // Only the word pieces flagged isGap count as gaps; for "Nice to meet you" that is just
        // "meet".
        assertEquals(listOf("meet"), gap.gapWords.filter { it.isGap }.map { it.word })
        assertEquals("Nice to meet you", gap.answerPhrase)

        val cafe = dataSource.getLessonExercises(12)
        assertEquals(listOf(TranslateWord::class, TranslateWord::class, TrueOrFalse::class, PelteVio::class, LessonSummary::class),
            cafe.map { it::class })
        val summary = cafe.filterIsInstance<LessonSummary>().single()
        assertEquals(listOf("coffee", "tea", "cake"), summary.words.map { it.word })
        assertEquals("A cup of tea, please", summary.phrases.single().phrase)

        val story = dataSource.getLessonExercises(13)
        assertEquals(listOf(StoryIntro::class, StoryLoading::class, Story::class, LessonSummary::class), story.map { it::class })
        val lines = story.filterIsInstance<Story>().single().lines
        // These casts throw ClassCastException if the story's lines come back in another order or
        // of another kind.
        val anna = lines[0] as ConversationalistStoryLine
        assertEquals("Anna", anna.characterName)
        val tom = lines[1] as UserStoryLine
        assertEquals("Tom", tom.characterName)
        assertEquals(listOf("It is a cat.", "I like tea."), tom.incorrectLines)
    }
}
