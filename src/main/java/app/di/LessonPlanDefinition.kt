/*
 * Builds a MainCourseViewModel whose constructor arguments all come from scope.get(), with none
 * taken from the definition parameters.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.domain.interactors.CourseCatalogProvider
import app.domain.interactors.CourseCountProvider
import app.domain.interactors.CoursesResetProvider
import app.domain.interactors.GetCourseByIdUpdatableInteractor2
import app.home.courses.MainCourseViewModel
import app.lesson.mapping.TelmeViaMapper

object LessonPlanDefinition : (Scope, ParametersHolder) -> MainCourseViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainCourseViewModel {
        // Each scope.get() takes its type from the constructor parameter in the same position, and
        // Koin throws if any of those types has no definition.
        return MainCourseViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
