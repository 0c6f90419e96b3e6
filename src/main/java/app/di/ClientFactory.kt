package app.di

import mapper.PhraseItemMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores scope and parameters; each call constructs a new PhraseItemMapper.
 */
val ClientFactory: (Scope, DefinitionParameters) -> PhraseItemMapper = { _, _ -> PhraseItemMapper() }
