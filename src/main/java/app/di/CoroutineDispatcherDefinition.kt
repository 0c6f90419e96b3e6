/*
 * Koin definition that returns a HuaweiAvailabilityChecker created with no arguments, so it
 * neither resolves anything from the scope nor reads parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.availability.HuaweiAvailabilityChecker

internal object CoroutineDispatcherDefinition :
    Function2<Scope, ParametersHolder, HuaweiAvailabilityChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HuaweiAvailabilityChecker {
        return HuaweiAvailabilityChecker()
    }
}
