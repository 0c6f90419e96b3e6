/*
 * Koin definition that builds a UserInteractor from one dependency resolved through get().
 */
package app.di

import app.domain.interactors.UserInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LessonDefinition2: Scope.(ParametersHolder) -> UserInteractor = {
    UserInteractor(
        get(),
    )
}
