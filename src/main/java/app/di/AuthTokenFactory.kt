/*
 * Creates a new CourseToEntityMapper on each call; it takes no dependencies, so scope and
 * parameters go unused.
 */
package app.di

import app.data.mapper.CourseToEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthTokenFactory : (Scope, ParametersHolder) -> CourseToEntityMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CourseToEntityMapper =
        CourseToEntityMapper()
}
