package app.di

import app.data.mapper.CourseProgressFromEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The lesson progress mapper comes from the scope, so its own definition must be registered.
 */
internal object CourseProgressFromEntityMapperDefinition :
    Function2<Scope, DefinitionParameters, CourseProgressFromEntityMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CourseProgressFromEntityMapper {
        return CourseProgressFromEntityMapper(
            lessonProgressMapper = scope.get()
        )
    }
}
