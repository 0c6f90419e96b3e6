/*
 * Builds a DeviceInfoInteractor for Koin whose only dependency, the device repository, is resolved
 * from the scope by type.
 */
package app.di

import app.domain.interactors.DeviceInfoInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeviceInfoInteractorDefinition : Function2<Scope, ParametersHolder, DeviceInfoInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceInfoInteractor {
        return DeviceInfoInteractor(
            deviceRepository = scope.get()
        )
    }
}
