/*
 * Holds the theme choices and their device-dependent defaults. From Android 10 (API Q) on, SYSTEM
 * is the default and all three modes are offered; below that, LIGHT is the default and SYSTEM is
 * left out.
 */
package learn.english.lango.domain.model

import android.os.Build

enum class AppearanceMode {
    LIGHT,
    DARK,
    SYSTEM;

    companion object {
        val DEFAULT: AppearanceMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                SYSTEM
            else
                LIGHT
        val AVAILABLE_MODES: Array<AppearanceMode> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                values()
            else
                arrayOf(
                        LIGHT,
                        DARK
                )
    }

    fun getAnalyticsName(): String = name.lowercase()
}
