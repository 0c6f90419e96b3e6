package app.di

import app.lesson.mapping.TelmeViaMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * No dependencies; every invocation returns a new TelmeViaMapper instance.
 */
internal val TelmeViaMapperFactory: Scope.(ParametersHolder) -> TelmeViaMapper = { TelmeViaMapper() }
