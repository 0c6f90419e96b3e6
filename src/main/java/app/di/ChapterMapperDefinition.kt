/*
 * Koin definition that builds a LessonToApiMapper, resolving its one constructor argument from the
 * scope; any caller parameters are ignored.
 */
package app.di

import learn.english.lango.data.network.mapper.LessonToApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChapterMapperDefinition : (Scope, ParametersHolder) -> LessonToApiMapper {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): LessonToApiMapper {
        return LessonToApiMapper(scope.get())
    }
}
