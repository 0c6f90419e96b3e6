/*
 * Creates a new LessonSectionFromEntityMapper on each call; the mapper needs nothing, so the scope
 * and parameters are left unused.
 */
package app.di

import app.data.mapper.LessonSectionFromEntityMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheFactory : (Scope, ParametersHolder) -> LessonSectionFromEntityMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LessonSectionFromEntityMapper =
        LessonSectionFromEntityMapper()
}
