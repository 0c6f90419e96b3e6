package nps.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class NpsPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("nps_core_storage", Context.MODE_PRIVATE)

    /** The store itself, for the NPS manager's flags and counters. */
    val prefs: SharedPreferences get() = preferences

    /**
     * Возвращает True, если приложение запущено впервые, иначе False
     */
    fun isFirstLaunch(): Boolean {
        // Reading also clears the flag, so true comes back only once while this storage is kept.
        val res = preferences.getBoolean("is_first_launch", true)
        preferences.edit { putBoolean("is_first_launch", false) }
        return res
    }
}
