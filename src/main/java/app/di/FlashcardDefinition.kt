package app.di

import app.domain.interactors.UpdateUserInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored here; the single argument is resolved by its constructor type.
 */
internal val FlashcardDefinition: Scope.(DefinitionParameters) -> UpdateUserInteractor = {
    UpdateUserInteractor(
        get(),
    )
}
