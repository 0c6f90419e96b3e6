/*
 * Builds InAppPaymentTypeProvider for Koin, taking the user repository it relies on from the scope
 * each time it is invoked.
 */
package app.di

import app.domain.interactors.InAppPaymentTypeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LessonProgressFactory : (Scope, ParametersHolder) -> InAppPaymentTypeProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InAppPaymentTypeProvider =
        InAppPaymentTypeProvider(userRepository = scope.get())
}
