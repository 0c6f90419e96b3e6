/*
 * Builds a fresh ChapterToEntityMapper with no dependencies on each invocation, ignoring both the
 * scope and the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.mapper.ChapterToEntityMapper

object DefaultSettingsDefinition : (Scope, ParametersHolder) -> ChapterToEntityMapper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChapterToEntityMapper {
        return ChapterToEntityMapper()
    }
}
