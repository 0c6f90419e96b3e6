/*
 * Builds a CourseProgressFromEntityMapper for Koin around a lesson progress mapper taken from the
 * scope.
 */
package app.di

import app.data.mapper.CourseProgressFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CourseProgressFromEntityMapperDefinition :
    Function2<Scope, ParametersHolder, CourseProgressFromEntityMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CourseProgressFromEntityMapper {
        // The nested mapper is resolved by its parameter type; without a matching definition no
        // course mapper is created.
        return CourseProgressFromEntityMapper(
            lessonProgressFromEntityMapper = scope.get()
        )
    }
}
