package app.onboarding

import app.di.resetWorkManager

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.content.model.LanguageLevel
import app.content.model.Motivation
import app.core.ApiEnvironment
import app.di.KoinStartupConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import app.domain.interactors.GetUserInteractor
import app.onboarding.viewmodel.ObRootViewModel
import kotlinx.coroutines.runBlocking
import learn.english.lango.domain.model.ObScreen
import learn.english.lango.domain.model.SystemLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The onboarding flow's view model as Koin builds it for ObRootFragment, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingFlowTest {

    private val server = StandInServer.start(0).also { System.setProperty(ApiEnvironment.API_URL_PROPERTY, it.url) }
    private val koin = RuntimeEnvironment.getApplication().let { app ->
        AndroidThreeTen.init(app)
        startKoin(KoinStartupConfig(app, true)).koin
    }
    private val viewModel = koin.get<ObRootViewModel> { parametersOf(SavedStateHandle()) }

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) =
        repeat(250) { if (!done()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun theAnswersGoWithTheFlowAndTheEndSignsTheUserUpWithThem() {
        // No stored flow: the default one, from the native language to the skippable paywall.
        assertEquals(ObScreen.NATIVE_LANGUAGE, viewModel.getScreenData(0).screen)
        val last = viewModel.obFlow.data.lastIndex
        assertEquals(ObScreen.PAYMENTS_LANGO2, viewModel.getScreenData(last).screen)

        // Each screen writes its answer into the sign-up params, then passes.
        viewModel.signUpParams.value = viewModel.signUpParams.value!!.copy(nativeLanguage = SystemLanguage.SPANISH)
        viewModel.screenPassed(0)
        idleUntil { viewModel.currentScreenIndex.value != null }
        assertEquals(1, viewModel.currentScreenIndex.value)
        viewModel.signUpParams.value = viewModel.signUpParams.value!!.copy(motivation = Motivation.TRAVEL)
        viewModel.setLanguageLevel(LanguageLevel.INTERMEDIATE)
        idleUntil { viewModel.signUpParams.value!!.recommendedBook != null }
        assertEquals(LanguageLevel.INTERMEDIATE, viewModel.signUpParams.value!!.recommendedBook!!.languageLevel)

        // Past the last screen: the anonymous sign-up with the answers, the user stored.
        viewModel.screenPassed(last)
        idleUntil { viewModel.onBoardingFinished.value != null }
        assertNotNull(viewModel.onBoardingFinished.value)
        assertNull(viewModel.errors.value)
        val user = runBlocking { koin.get<GetUserInteractor>().getUser() }!!
        assertEquals(SystemLanguage.SPANISH, user.nativeLanguage)
        assertEquals(Motivation.TRAVEL, user.motivation)
        assertEquals(LanguageLevel.INTERMEDIATE, user.languageLevel)
        assertEquals(false, user.isPaid)
    }
}
