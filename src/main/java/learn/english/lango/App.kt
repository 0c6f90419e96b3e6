/*
 * Sets up the process at startup: attachBaseContext applies the language saved in shared
 * preferences, then onCreate starts Koin, logging, activity tracking, two broadcast receivers and
 * an appearance-mode collector. Android calls attachBaseContext before onCreate, so the locale is
 * set before anything is injected. Lazy fields resolve from Koin only after startKoin.
 */
package learn.english.lango

import torravel.tech.notifications.receivers.BootCompletedReceiver
import torravel.tech.notifications.receivers.LocaleChangedReceiver
import android.app.Application
import android.content.ComponentCallbacks
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import app.analytics.AnalyticsManager
import app.core.AppearanceModeObserver
import app.core.NoOpSuggestionListener
import app.di.KoinStartupConfig
import app.lifecycle.tracker.ActivityLifecycleDispatcher
import app.domain.interactors.AppearanceModeFlowProvider
import app.domain.interactors.StartUserSessionInteractor
import app.domain.interactors.StopUserSessionInteractor
import app.push.notifications.ManagerHolder
import app.push.notifications.PushNotificationsManager
import app.util.isOreoOrLater
import com.jakewharton.threetenabp.AndroidThreeTen
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import learn.english.lango.domain.model.SystemLanguage
import java.util.Locale
import org.koin.android.ext.android.getKoin
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin

class App : Application(), KoinComponent {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each lookup runs once, on first read, under a lock; reading one before startKoin, as from
     * attachBaseContext, would fail because no Koin context is started yet.
     */
    private val analytics: AnalyticsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (this as ComponentCallbacks).getKoin().get<AnalyticsManager>() }
    private val userSettings: StartUserSessionInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (this as ComponentCallbacks).getKoin().get<StartUserSessionInteractor>() }
    private val localeSettings: StopUserSessionInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (this as ComponentCallbacks).getKoin().get<StopUserSessionInteractor>() }
    private val logManager: PushNotificationsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (this as ComponentCallbacks).getKoin().get<PushNotificationsManager>() }
    private val appearanceModeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (this as ComponentCallbacks).getKoin().get<AppearanceModeFlowProvider>() }

    /**
     * Backed by a plain Job, so an exception in a collected flow cancels the whole scope.
     */
    private val appScope = CoroutineScope(Job() + Dispatchers.Main)

    override fun attachBaseContext(base: Context) {
        // With no saved value and a default locale of en_US, the code passed to fromCode is "en".
        val prefs = base.getSharedPreferences("engular_preferences", MODE_PRIVATE)
        val language = prefs.getString("current_system_language", null)
                ?: Locale.getDefault().language

        val locale = SystemLanguage
            .fromCode(language)
            .locale
            .also(Locale::setDefault)

        // Only locale and layout direction are set, so the wrapped context keeps every other field
        // of the base configuration.
        val config = Configuration()

        config.setLocale(locale)
        config.setLayoutDirection(locale)

        val context = base.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Same preference file, key and fallback as attachBaseContext; keep both in step so the
        // saved language stays the JVM default after a system configuration change.
        val prefs = getSharedPreferences("engular_preferences", MODE_PRIVATE)
        val language = prefs.getString("current_system_language", null)
                ?: Locale.getDefault().language

        val locale = SystemLanguage
            .fromCode(language)
            .locale
            .also(Locale::setDefault)

        val config = Configuration()

        config.setLocale(locale)
        config.setLayoutDirection(locale)

        createConfigurationContext(config)

    }

    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)

        // Must come before the first read of any lazy field below.
        startKoin(KoinStartupConfig(this, true))

        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .methodCount(5)
            .build()

        Logger.addLogAdapter(NoOpSuggestionListener(formatStrategy, formatStrategy))

        registerActivityLifecycleCallbacks(ActivityLifecycleDispatcher())

        // First read of logManager, so its Koin lookup happens here.
        ManagerHolder.instance = logManager

        val componentReceiver = ComponentName(this, BootCompletedReceiver::class.java)
        // DONT_KILL_APP keeps this process running while the receiver is enabled.
        packageManager.setComponentEnabledSetting(componentReceiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

        // The locale receiver is enabled only when isOreoOrLater() is true.
        if(isOreoOrLater()) {
            val localeReceiver = ComponentName(this, LocaleChangedReceiver::class.java)
            packageManager.setComponentEnabledSetting(localeReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        }

        // Invokes the provider for a flow and passes each emitted mode to AppearanceModeObserver
        // for as long as appScope is active.
        appearanceModeProvider()
            .onEach(AppearanceModeObserver(this, null))
            .launchIn(appScope)
    }
}
