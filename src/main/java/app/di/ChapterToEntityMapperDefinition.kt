/*
 * Koin definition producing a ChapterToEntityMapper with no constructor arguments; the scope and
 * parameters it receives are not read.
 */
package app.di

import app.data.mapper.ChapterToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChapterToEntityMapperDefinition : Function2<Scope, ParametersHolder, ChapterToEntityMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChapterToEntityMapper {
        return ChapterToEntityMapper()
    }
}
