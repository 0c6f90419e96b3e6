/*
 * Builds LangoApi through a local Koin application with ApiServiceFactory and calls it over HTTP
 * against a StandInServer started for each test. The server's URL is set as a system property
 * before the API is created. A dynamic-proxy UserPreferences holds the token that
 * AppHeadersInterceptor sends and that sign-in stores. The tests cover sign-up and sign-in with
 * token headers, a 403 surfacing as RetrofitException, and courses, lessons and exercises mapped
 * into domain models.
 */
package learn.english.lango.data.api

import api.model.lesson.PlaceholderScreen
import app.content.model.CourseStatus
import app.content.model.EnglishLevel
import app.content.model.UserCredentials
import app.core.ApiEnvironment
import app.data.prefs.UserPreferences
import app.di.ApiServiceFactory
import app.di.AppHeadersInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import learn.english.lango.data.api.adapter.LangoTypeAdapterFactory
import learn.english.lango.data.network.exception.RetrofitException
import learn.english.lango.data.network.mapper.LessonFromApiMapper
import learn.english.lango.data.network.mapper.LessonFromApiMapper3
import learn.english.lango.data.network.mapper.LessonSectionFromApiMapper
import learn.english.lango.data.network.mapper.ProfileToApiMapper
import learn.english.lango.data.network.mapper.UserProgressFromApiMapper
import learn.english.lango.data.network.mapper.WeekdayFromApiMapper
import learn.english.lango.data.network.result.ApiResult
import learn.english.lango.domain.model.SystemLanguage
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import standin.StandInServer
import java.lang.reflect.Proxy

/**
 * LangoApi as ApiServiceFactory builds it (error-handling call adapter, Gson with the app's type
 * adapters, an OkHttp client with the app's header interceptor), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LangoApiStandInTest {

    /**
     * Field initialisers run in declaration order, so the property is set before api below is
     * built. JUnit creates a new instance, and therefore a new server, for each test.
     */
    private val server = StandInServer.start().also { System.setProperty(ApiEnvironment.API_URL_PROPERTY, it.url) }

    /** The token store: only the members the header interceptor reads and the sign-in path writes. */
    private var storedToken: String? = null
    /**
     * getToken and setToken share storedToken, and getCurrentSystemLanguage answers RUSSIAN. Any
     * other UserPreferences call throws UnsupportedOperationException, so a call outside these
     * three shows up as a failure.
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
     * A local koinApplication leaves the global Koin context untouched. ApiServiceFactory receives
     * the definition scope, from which the Gson, client and prefs registered here can be resolved.
     */
    private val api: LangoApi = koinApplication {
        modules(module {
            single<Gson> { GsonBuilder().registerTypeAdapterFactory(LangoTypeAdapterFactory()).create() }
            // The tests rely on the interceptor reading the token from prefs per request: changing
            // storedToken changes which account later calls reach.
            single { OkHttpClient.Builder().addInterceptor(AppHeadersInterceptor(prefs, "0", ApiEnvironment.PROD.xApiKey)).build() }
            single { prefs }
            single<LangoApi> { params -> ApiServiceFactory(this, params) }
        })
    }.koin.get()

    @After
    fun stop() {
        server.stop()
        // Cleared so that no later test in the same JVM picks up this server's address.
        System.clearProperty(ApiEnvironment.API_URL_PROPERTY)
    }

    @Test
    fun signInReturnsTokenAndUserAndTheStoredTokenIsSent() = runBlocking {
        // The email goes in with spaces and capitals; the user returned by sign-in is expected to
        // hold it trimmed and lower-cased.
        val credentials = ProfileToApiMapper().map(UserCredentials(" Ann@Example.com ", "secret "))
        // The account must exist before signIn; the sign-up response itself is not checked.
        api.signUpWithCredentials(credentials)

        // As NetworkDataSourceImpl.signIn reads it: tokens from the headers, the user from the body.
        val response = api.signIn(credentials)
        // Tokens come back as the token and refresh-token headers, not in the body.
        val token = response.headers()["token"]
        assertNotNull(token)
        assertNotNull(response.headers()["refresh-token"])
        val user = LessonFromApiMapper3(WeekdayFromApiMapper()).map(response.body()!!)
        assertEquals("ann@example.com", user.email)

        prefs.setToken(token!!)
        // Sent back in the "token" header, the stored token opens the same profile.
        assertEquals(user.id, api.getUser().id)
    }

    @Test
    fun forbiddenAnswerReachesTheCallerAsRetrofitExceptionWithCode403() = runBlocking {
        // A token the server does not know must be answered with 403.
        storedToken = "unknown"
        try {
            api.getUser()
            fail("403 expected")
        } catch (e: RetrofitException) {
            // The call adapter turns the HTTP error into RetrofitException, whose exceptionType
            // carries the status as ApiResult.Error.code.
            assertEquals(403, (e.exceptionType as ApiResult.Error).code)
        }
    }

    @Test
    fun coursesLessonsAndExercisesMapToTheDomain() = runBlocking {
        // Each API course goes through mapUserProgress; course 1 of the data set is the one
        // examined.
        val courses = UserProgressFromApiMapper().let { m -> api.getCourses().map { m.mapUserProgress(it) } }
        val first = courses.first { it.id == 1 }
        assertEquals("Everyday English", first.title["en"])
        assertEquals(EnglishLevel.fromId(1), first.englishLevel)

        val lessons = LessonFromApiMapper(LessonSectionFromApiMapper()).let { m -> api.getCourseLessons(first.id).map { m.map(it) } }
        // Sorted by order before comparing, since the order the API returns them in is not
        // asserted.
        assertEquals(listOf(11, 12, 13), lessons.sortedBy { it.order }.map { it.id })
        assertTrue(lessons.all { it.status == CourseStatus.PUBLISHED && it.summary.isNotEmpty() })

        // Every screen type of the data set reaches its own API class, none the placeholder.
        for (lesson in lessons) {
            // Each of lessons 11, 12 and 13 must yield at least one exercise item.
            val items = api.getLessonExercises(lesson.id)
            assertTrue(items.isNotEmpty())
            items.forEach { assertFalse("lesson ${lesson.id}", it is PlaceholderScreen) }
        }
    }
}
