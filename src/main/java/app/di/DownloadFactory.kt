/*
 * Creates a new SimpleFromApiMapper on each call; it has no dependencies, so scope and parameters
 * are ignored.
 */
package app.di

import app.data.network.mapper.courses.SimpleFromApiMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadFactory : (Scope, ParametersHolder) -> SimpleFromApiMapper {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SimpleFromApiMapper()
}
