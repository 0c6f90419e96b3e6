package app.di

import app.update.HuaweiUpdateManager
import k0.l.a.f.b.b
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passes the scope itself to b.F and wraps the result in a new manager.
 */
internal val HuaweiUpdateManagerFactory: Scope.(ParametersHolder) -> HuaweiUpdateManager = { HuaweiUpdateManager(b.F(this)) }
