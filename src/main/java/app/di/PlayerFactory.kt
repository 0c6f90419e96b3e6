/*
 * Constructs a c from the Android context registered with Koin; no other dependency or parameter
 * is used.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import base.utils.c

internal object PlayerFactory : (Scope, ParametersHolder) -> c {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        c(scope.androidContext())
}
