/*
 * Builds a HuaweiUpdateManager from the Android context registered with Koin, so that context must
 * be supplied when Koin starts.
 */
package app.di

import org.koin.android.ext.koin.androidContext

import app.update.HuaweiUpdateManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HuaweiUpdateManagerFactory: Scope.(ParametersHolder) -> HuaweiUpdateManager = { HuaweiUpdateManager(androidContext()) }
