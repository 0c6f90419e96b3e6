/*
 * Koin definition that builds a ChapterMapper with no constructor arguments, so it uses neither
 * the scope nor the parameters.
 */
package app.di

import app.data.mapper.ChapterMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalStoreDefinition : (Scope, ParametersHolder) -> ChapterMapper {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ChapterMapper {
        return ChapterMapper()
    }
}
