/*
 * Builds a WorkContext for Koin from the Android context registered with Koin and the WorkManager
 * resolved from the scope.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import androidx.work.WorkManager

import app.domain.interactors.WorkContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val WorkContextFactory: Scope.(ParametersHolder) -> WorkContext = { WorkContext(androidContext(), get<WorkManager>()) }
