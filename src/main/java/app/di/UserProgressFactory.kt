/*
 * Builds DeviceInteractor for Koin, taking the device repository it uses from the scope each time
 * it is invoked.
 */
package app.di

import app.domain.interactors.DeviceInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProgressFactory : (Scope, ParametersHolder) -> DeviceInteractor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeviceInteractor =
        DeviceInteractor(deviceRepository = scope.get())
}
