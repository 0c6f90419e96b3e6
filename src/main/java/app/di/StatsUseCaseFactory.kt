/*
 * Builds DeviceFlowProvider for Koin, resolving the device repository it reads from the scope each
 * time it is invoked.
 */
package app.di

import app.domain.interactors.DeviceFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StatsUseCaseFactory : (Scope, ParametersHolder) -> DeviceFlowProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeviceFlowProvider =
        DeviceFlowProvider(deviceRepository = scope.get())
}
