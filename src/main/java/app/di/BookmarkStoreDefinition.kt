/*
 * Koin definition that creates a WordWithFormsAndStatusFromEntityMapper, looking up its single
 * dependency in the scope by type; caller parameters play no part.
 */
package app.di

import app.data.mapper.WordWithFormsAndStatusFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BookmarkStoreDefinition : (Scope, ParametersHolder) -> WordWithFormsAndStatusFromEntityMapper {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): WordWithFormsAndStatusFromEntityMapper {
        return WordWithFormsAndStatusFromEntityMapper(scope.get())
    }
}
