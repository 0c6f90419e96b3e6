/*
 * Builds a SelectLessonInteractor from one dependency that scope.get() resolves by the type of its
 * constructor parameter; parameters are ignored.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import app.data.repository.CoursesRepository
import app.domain.interactors.SelectLessonInteractor

object StudyServiceDefinition : (Scope, ParametersHolder) -> SelectLessonInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectLessonInteractor {
        return SelectLessonInteractor(
            scope.get()
        )
    }
}
