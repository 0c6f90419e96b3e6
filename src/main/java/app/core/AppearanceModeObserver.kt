package app.core

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import learn.english.lango.domain.model.AppearanceMode

/**
 * Applies each saved [AppearanceMode] app-wide through [AppCompatDelegate.setDefaultNightMode];
 * AppCompat then recreates the started activities whose night mode changes. The night mode is
 * process-wide, so neither the context nor the second argument is needed to apply it.
 */
class AppearanceModeObserver(
    context: Context,
    owner: Any?
) : suspend (AppearanceMode) -> Unit {

    override suspend fun invoke(mode: AppearanceMode) {
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                AppearanceMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                AppearanceMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                AppearanceMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
