package app.di

import app.domain.interactors.UserInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are ignored here; the single argument is resolved by its constructor type.
 */
internal val LessonDefinition2: Scope.(DefinitionParameters) -> UserInteractor = {
    UserInteractor(
        get(),
    )
}
