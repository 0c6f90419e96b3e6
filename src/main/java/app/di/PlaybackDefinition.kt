/*
 * Koin definition that builds a PrefsDataSourceImpl from the Android context plus three
 * dependencies resolved by type with get().
 */
package app.di

import app.data.prefs.PrefsDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PlaybackDefinition: Scope.(ParametersHolder) -> PrefsDataSourceImpl = {
    PrefsDataSourceImpl(
        androidContext(),
        get(),
        get(),
        get(),
    )
}
