/*
 * Builds an instance of d_2 from the Android context held by the Koin scope; definition parameters
 * are not read.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

object RemoteConfigDefinition : (Scope, ParametersHolder) -> s0.a.c.f.d_2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): s0.a.c.f.d_2 {
        return s0.a.c.f.d_2(
            scope.androidContext()
        )
    }
}
