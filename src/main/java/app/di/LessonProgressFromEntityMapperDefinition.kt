/*
 * Creates a LessonProgressFromEntityMapper for Koin, passing in an exercise progress mapper that
 * scope.get() resolves by the parameter's type and that must be registered.
 */
package app.di

import app.data.mapper.LessonProgressFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LessonProgressFromEntityMapperDefinition :
    Function2<Scope, ParametersHolder, LessonProgressFromEntityMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): LessonProgressFromEntityMapper {
        return LessonProgressFromEntityMapper(
            exerciseProgressFromEntityMapper = scope.get()
        )
    }
}
