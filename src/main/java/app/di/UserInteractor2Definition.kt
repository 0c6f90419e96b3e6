package app.di

import app.domain.interactors.UserInteractor2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds UserInteractor2 (the appearance mode's writer) over the scope's UserRepository. */
internal object UserInteractor2Definition : (Scope, ParametersHolder) -> UserInteractor2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInteractor2 =
        UserInteractor2(scope.get())
}
