package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import androidx.work.WorkManager

import app.data.repository.CoursesRepository
import app.domain.interactors.CompleteLessonInteractor

object SessionDefinition : (Scope, ParametersHolder) -> CompleteLessonInteractor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompleteLessonInteractor {
       // Takes CoursesRepository and the WorkManager object, passed as preferenceStore. Both are
       // requested by class and cast.
       return CompleteLessonInteractor(
           coursesRepository = scope.get(),
           workManager = scope.get()
       )
    }
}
