/*
 * Returns flowName of getObFlow's result, or null when that result is null; runBlocking makes the
 * calling thread wait.
 */
package app.di

import kotlinx.coroutines.runBlocking
import app.data.prefs.UserPreferences

fun getSavedAbTestNameOrNull(abTestRepository: UserPreferences): String? = runBlocking {
    abTestRepository.getObFlow()?.flowName
}
