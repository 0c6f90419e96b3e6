/*
 * Koin factory function that builds a GetChapterPositionInteractor, resolving its single
 * constructor argument from the scope by the expected parameter type.
 */
package app.di

import app.domain.interactors.GetChapterPositionInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountUseCaseDefinition : (Scope, ParametersHolder) -> GetChapterPositionInteractor {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetChapterPositionInteractor {
        return GetChapterPositionInteractor(scope.get())
    }
}
