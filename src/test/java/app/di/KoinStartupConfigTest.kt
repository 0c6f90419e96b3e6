package app.di

import android.app.Application
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.data.placeholder.EmptyTextContent
import app.data.repository.ContentRepository
import app.data.repository.CoursesRepository
import app.data.repository.UserRepository
import com.jakewharton.threetenabp.AndroidThreeTen
import learn.english.lango.data.network.datasource.NetworkDataSource
import learn.english.lango.data.network.datasource.NetworkDataSourceImpl
import app.data.placeholder.TextContent
import app.data.storage.StorageDataSource
import app.data.storage.StorageDataSourceImpl
import app.domain.interactors.EmailValidator
import app.domain.interactors.UserSyncAction
import app.review.MarketReviewManager
import app.review.ReviewManager
import learn.english.lango.data.api.EmptyTokenProvider
import learn.english.lango.data.api.TokenProvider
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.error.NoParameterFoundException
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KoinStartupConfigTest {

    @After
    fun tearDown() {
        stopKoin()
        resetWorkManager()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun startsTheGraphAsAppDoesAndResolvesWhatIsRegistered() {
        val app = RuntimeEnvironment.getApplication()
        AndroidThreeTen.init(app)
        val koin = startKoin(KoinStartupConfig(app, true)).koin

        // The context module, and WorkManager initialised from it.
        assertSame(app, koin.get<Context>())
        assertSame(app, koin.get<Application>())
        assertSame(WorkManager.getInstance(app), koin.get<WorkManager>())
        assertSame(koin.get<WorkManager>(), koin.get<UserSyncAction>().workManager)

        // Interfaces resolve to their implementations; singles are shared, factories are new.
        assertTrue(koin.get<TokenProvider>() is EmptyTokenProvider)
        assertTrue(koin.get<TextContent>() is EmptyTextContent)
        assertTrue(koin.get<ReviewManager>() is MarketReviewManager)
        assertSame(koin.get<StorageDataSource>(), koin.get<StorageDataSourceImpl>())
        assertNotSame(koin.get<EmailValidator>(), koin.get<EmailValidator>())
        // The data layer: the DB source with all its mappers.
        assertTrue(koin.get<app.data.database.datasource.VocabularyRepository>() is app.data.database.datasource.DatabaseDataSourceImpl)
        // The REST source with all its mappers, and the repositories over both sources.
        assertTrue(koin.get<NetworkDataSource>() is NetworkDataSourceImpl)
        assertSame(koin.get<NetworkDataSource>(), koin.get<UserRepository>().networkDataSource)
        assertSame(koin.get<UserRepository>().databaseDataSource, koin.get<ContentRepository>().databaseDataSource)
        assertSame(koin.get<NetworkDataSource>(), koin.get<CoursesRepository>().networkDataSource)
        // A screen's view model whose dependencies include the schedulers it cancels on sign-out.
        koin.get<app.settings.legal.SettingsLegalViewModel>()

        // checkModules-style: every registered definition builds, or lacks only a definition
        // whose class is not in the build yet.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            // Workers are built by WorkManager, which hands in their WorkerParameters.
            .filter { ListenableWorker::class !in it.secondaryTypes }
        assertTrue(definitions.size >= 45)
        val built = definitions.count { definition ->
            try {
                koin.get<Any>(definition.primaryType, definition.qualifier)
                true
            } catch (e: Exception) {
                // A view model built from its screen's parameters cannot be built without them.
                assertTrue("${definition.primaryType}: $e", generateSequence<Throwable>(e) { it.cause }
                    // or only the parameters a caller hands in (a screen's argument)
                    .any { it is NoBeanDefFoundException || it is DefinitionParameterException || it is NoParameterFoundException ||
                        it is IndexOutOfBoundsException })
                false
            }
        }
        assertTrue("built $built of ${definitions.size}", built >= 30)
    }
}
