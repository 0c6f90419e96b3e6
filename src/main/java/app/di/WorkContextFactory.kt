package app.di

import app.domain.interactors.WorkContext
import i0.c0.x
import k0.l.a.f.b.b
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passes the scope itself to b.F; x is then resolved from that scope.
 */
internal val WorkContextFactory: Scope.(ParametersHolder) -> WorkContext = { WorkContext(b.F(this), get<x>()) }
