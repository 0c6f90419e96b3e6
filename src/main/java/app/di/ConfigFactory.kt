package app.di

import telmevia.mapper.TelmeViaUiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores scope and parameters; each call constructs a new TelmeViaUiMapper.
 */
val ConfigFactory: (Scope, ParametersHolder) -> TelmeViaUiMapper = { _, _ -> TelmeViaUiMapper() }
