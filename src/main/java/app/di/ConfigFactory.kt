package app.di

import telmevia.mapper.TelmeViaUiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores scope and parameters; each call constructs a new TelmeViaUiMapper.
 */
val ConfigFactory: (Scope, DefinitionParameters) -> TelmeViaUiMapper = { _, _ -> TelmeViaUiMapper() }
