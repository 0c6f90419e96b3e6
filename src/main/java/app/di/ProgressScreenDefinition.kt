/*
 * Koin definition that builds a MotivationViewModel from three dependencies, selectionDataMapper,
 * analyticsManager and getItems, each fetched from the given scope by the type its constructor
 * parameter declares.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.LessonLevelsProvider
import app.onboarding.motivation.MotivationViewModel

object ProgressScreenDefinition : (Scope, ParametersHolder) -> MotivationViewModel {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): MotivationViewModel {
        return MotivationViewModel(
            selectionDataMapper = scope.get(),
            analyticsManager = scope.get(),
            getItems = scope.get()
        )
    }
}
