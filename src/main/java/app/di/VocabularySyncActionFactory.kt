/*
 * Builds a VocabularySyncAction for Koin from the WorkManager instance resolved from the current
 * scope.
 */
package app.di

import androidx.work.WorkManager

import app.domain.interactors.VocabularySyncAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val VocabularySyncActionFactory: Scope.(ParametersHolder) -> VocabularySyncAction = { VocabularySyncAction(get<WorkManager>()) }
