/*
 * Koin definition that builds a DeleteAllUserDataInteractor on the user repository from the scope.
 */
package app.di

import app.domain.interactors.DeleteAllUserDataInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteAllUserDataInteractorDefinition :
    Function2<Scope, ParametersHolder, DeleteAllUserDataInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DeleteAllUserDataInteractor {
        // The repository's type is inferred from the userRepository parameter, so scope.get()
        // needs no type argument.
        return DeleteAllUserDataInteractor(
            userRepository = scope.get()
        )
    }
}
