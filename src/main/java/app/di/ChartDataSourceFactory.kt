/*
 * Creates a new ScreensFromApiMapper with no dependencies, so the scope and the call parameters
 * are both ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import learn.english.lango.data.network.mapper.ScreensFromApiMapper

val ChartDataSourceFactory: (Scope, ParametersHolder) -> ScreensFromApiMapper = { _, _ ->
    ScreensFromApiMapper()
}
