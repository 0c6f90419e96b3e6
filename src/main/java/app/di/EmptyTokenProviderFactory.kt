/*
 * A Koin definition that returns a fresh EmptyTokenProvider on each call and reads neither the
 * scope nor the parameters.
 */
package app.di

import learn.english.lango.data.api.EmptyTokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyTokenProviderFactory : Function2<Scope, ParametersHolder, EmptyTokenProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EmptyTokenProvider {
        return EmptyTokenProvider()
    }
}
