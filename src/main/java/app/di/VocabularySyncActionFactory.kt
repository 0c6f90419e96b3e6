package app.di

import app.domain.interactors.VocabularySyncAction
import i0.c0.x
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new VocabularySyncAction per call; x must be registered in this scope.
 */
internal val VocabularySyncActionFactory: Scope.(ParametersHolder) -> VocabularySyncAction = { VocabularySyncAction(get<x>()) }
