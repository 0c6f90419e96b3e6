/*
 * Koin definition for OverviewViewModel whose second constructor argument comes from the caller's
 * first injection parameter and the other seven from get().
 */
package app.di

import app.home.overview.OverviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ReaderDefinition: Scope.(ParametersHolder) -> OverviewViewModel = {
    OverviewViewModel(
        get(),
        it.component1(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
    )
}
