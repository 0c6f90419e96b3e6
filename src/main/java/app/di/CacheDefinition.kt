/*
 * Koin definition that creates a new EmptyTextContent with no dependencies, ignoring both the
 * scope and the parameters.
 */
package app.di

import app.data.placeholder.EmptyTextContent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheDefinition : (Scope, ParametersHolder) -> EmptyTextContent {
    override fun invoke(scope: Scope, params: ParametersHolder): EmptyTextContent {
        return EmptyTextContent()
    }
}
