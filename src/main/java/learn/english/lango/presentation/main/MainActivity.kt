/*
 * Hosts the root navigation graph, forces the app's language from a saved shared preference, and
 * sets the status bar appearance for each destination. attachBaseContext wraps the base context in
 * a configuration for the saved locale. On API 25 and lower, applyOverrideConfiguration also
 * writes that locale into the override configuration and the resources. onCreate registers the
 * activity as destination listener and recreates it each time the view model's language live data
 * emits, so attachBaseContext runs again. onNewIntent maps a "key_destination" extra to a
 * navigation action.
 */
package learn.english.lango.presentation.main

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import app.home.model.Destination
import app.main.MainViewModel
import app.util.isNightMode
import app.util.setLightStatusBarAppearance
import learn.english.lango.domain.model.SystemLanguage
import learn.english.lango.huawei.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale
import java.util.Objects

class MainActivity : AppCompatActivity(R.layout.activity_main), NavController.OnDestinationChangedListener {

    private val viewModel by viewModel<MainViewModel>()

    /**
     * Resolved lazily, so first access must come after the layout holding the nav host is
     * inflated; onCreate first uses it after super.onCreate.
     */
    private val navController: NavController by lazy {
        findNavController(
            R.id.navHostFragmentRoot
        )
    }

    @Suppress("DEPRECATION")
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        //Force set the locale for devices on API 25 or lower
        if (Build.VERSION.SDK_INT <= 25) {
            // Same preference file and key as attachBaseContext; when the key is missing, the
            // current default language is used.
            val savedLanguageCode = getSharedPreferences("engular_preferences", MODE_PRIVATE)
                .getString("current_system_language", null)
                ?: Locale.getDefault().language
            val systemLanguage = SystemLanguage.fromCode(savedLanguageCode)
            val systemLocale = systemLanguage.locale
            overrideConfiguration.locale = systemLocale
            Locale.setDefault(systemLocale)
            // This deprecated call is why the method suppresses deprecation warnings; it pushes
            // the locale into the activity's existing resources as well.
            resources.updateConfiguration(overrideConfiguration, resources.displayMetrics)
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(base: Context) {
        //Force set the locale
        val savedLanguageCode = base.getSharedPreferences("engular_preferences", MODE_PRIVATE)
            .getString("current_system_language", null)
            ?: Locale.getDefault().language
        val systemLanguage = SystemLanguage.fromCode(savedLanguageCode)
        val systemLocale = systemLanguage.locale
        Locale.setDefault(systemLocale) //For affecting Locale statically at runtime
        val configuration = Configuration()
        configuration.setLocale(systemLocale) //For affecting resources or creating a new context with changes applied
        configuration.setLayoutDirection(systemLocale) //The layout direction will be automatically changed to match the equivalent of current system locale
        // The returned context carries the forced locale, so every resource lookup made through
        // the activity resolves in the saved language.
        val newBase = base.createConfigurationContext(configuration)
        super.attachBaseContext(newBase)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val distinctColorSchemeDestinations = arrayOf(
            R.id.onboarding,
            R.id.gdpr
        )
        // Onboarding and gdpr always pass false; every other destination passes true in night mode
        // and false otherwise.
        if (destination.id in distinctColorSchemeDestinations) {
            window.setLightStatusBarAppearance(forceDarkAppearance = false)
        } else {
            val dynamicLightStatusBar = isNightMode()
            window.setLightStatusBarAppearance(forceDarkAppearance = dynamicLightStatusBar)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place when the constructor's layout is
        // inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= 26) {
            // Copies the direction chosen in attachBaseContext, e.g. right-to-left for such a
            // locale, onto the decor view.
            val layoutDirection = resources.configuration.layoutDirection
            window?.decorView?.layoutDirection = layoutDirection
        }
        //Status bar appearance is handled by OnDestinationChangedListener through Activity
        navController.addOnDestinationChangedListener(this)

        viewModel.systemLanguageLiveData.observe(this) {
            recreate() //recreate() will trigger the attachBaseContext where the locale saved to SharedPreference applied
        }
    }

    /**
     * Only forwards to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            val destination = getStringExtra("key_destination")
            destination?.run {
                // Matches enum names ignoring case, so "home_activity" selects HOME_ACTIVITY; a
                // missing extra or unknown name does nothing.
                Destination.values().find { it.name.equals(destination, true) }?.run {
                    when(this) {
                        // Already in this activity, so nothing is done.
                        Destination.MAIN_ACTIVITY -> {
                        }
                        Destination.HOME_ACTIVITY -> navController.navigate(R.id.global_action_open_home)
                        // The splash's own destinations are not opened from an intent.
                        Destination.GDPR, Destination.HOME -> {
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The flags clear any existing task and start this activity in a fresh one.
         */
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

}
