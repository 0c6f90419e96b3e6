/*
 * Builds a new BillingManagerImpl on each invocation from the Android context held by the Koin
 * scope, ignoring any definition parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

import app.purchase.data.BillingManagerImpl

internal object ContentCacheDefinition : (Scope, ParametersHolder) -> BillingManagerImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BillingManagerImpl =
        BillingManagerImpl(scope.androidContext())
}
