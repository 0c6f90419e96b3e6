/*
 * Creates a new ScreensToApiMapper on each call; the mapper takes nothing, so the scope and
 * parameters are ignored.
 */
package app.di

import learn.english.lango.data.network.mapper.ScreensToApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsFactory : (Scope, ParametersHolder) -> ScreensToApiMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ScreensToApiMapper =
        ScreensToApiMapper()
}
