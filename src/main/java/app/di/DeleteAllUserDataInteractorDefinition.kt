package app.di

import app.domain.interactors.DeleteAllUserDataInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repository is resolved by type from the scope; no definition parameters are consumed here.
 */
internal object DeleteAllUserDataInteractorDefinition :
    Function2<Scope, DefinitionParameters, DeleteAllUserDataInteractor> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DeleteAllUserDataInteractor {
        return DeleteAllUserDataInteractor(
            repository = scope.get()
        )
    }
}
