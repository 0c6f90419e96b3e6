/*
 * Builds a LessonFromApiMapper for Koin and gives it the WeekdayFromApiMapper that the current
 * scope resolves; that mapper must be registered.
 */
package app.di

import learn.english.lango.data.network.mapper.LessonFromApiMapper
import learn.english.lango.data.network.mapper.WeekdayFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LessonFromApiMapperFactory: Scope.(ParametersHolder) -> LessonFromApiMapper = { LessonFromApiMapper(get<WeekdayFromApiMapper>()) }
