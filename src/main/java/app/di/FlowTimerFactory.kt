/*
 * Gives Koin a new FlowTimer each time this lambda runs.
 */
package app.di

import learn.english.lango.utils2.FlowTimer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FlowTimerFactory: Scope.(ParametersHolder) -> FlowTimer = { FlowTimer() }
