package app.di

import app.domain.interactors.DeviceInfoInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Supplies the time zone provider from the scope; definition parameters are not read.
 */
internal object DeviceInfoInteractorDefinition : Function2<Scope, DefinitionParameters, DeviceInfoInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceInfoInteractor {
        return DeviceInfoInteractor(
            tzProvider = scope.get()
        )
    }
}
