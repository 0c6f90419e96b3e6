/*
 * Koin definition that builds a CoursesViewModel, resolving each of its three named constructor
 * arguments from the scope by type; because they are named, their order here does not matter.
 */
package app.di

import app.courses.list.CoursesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReaderViewModelDefinition : (Scope, ParametersHolder) -> CoursesViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CoursesViewModel {
        return CoursesViewModel(
            analyticsManager = scope.get(),
            courseWithDataToUiMapper = scope.get(),
            getCoursesInteractor = scope.get()
        )
    }
}
