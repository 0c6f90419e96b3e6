/*
 * Koin definition that creates a PlaceholderComponent with a no-argument constructor, leaving both
 * the scope and the caller's parameters unused.
 */
package app.di

import app.presentation.common.placeholder.PlaceholderComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkDefinition : (Scope, ParametersHolder) -> PlaceholderComponent {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PlaceholderComponent {
        return PlaceholderComponent()
    }
}
