/*
 * Creates a new LessonFromApiMapper with no dependencies, so the scope and the call parameters are
 * both ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import learn.english.lango.data.network.mapper.LessonFromApiMapper

val ChartBuilderFactory: (Scope, ParametersHolder) -> LessonFromApiMapper = { _, _ ->
    LessonFromApiMapper()
}
