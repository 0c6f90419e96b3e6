package app.di

import app.data.repository.CourseEventChannelHolder
import app.data.repository.CurrentDateRepository
import app.data.repository.ContentRepository
import app.data.repository.CoursesRepository
import app.data.repository.ExercisesRepository
import app.data.repository.ObRepository
import app.data.repository.SystemNotificationsRepository
import app.data.repository.UserRepository
import app.data.repository.VocabularyRepository
import org.koin.core.module.Module

// Registers every repository as a singleton of the root scope.
object AppModuleDefinitions : (Module) -> Unit {
    /**
     * Each single is built lazily on first request and then reused.
     */
    override operator fun invoke(p1: Module) {
        // Each repository is registered here as its class comes into the build:
        p1.single<UserRepository>(definition = UserRepositoryFactory)
        // ObRepository is bound to ProgressSyncFactory; callers request the declared type, not the
        // factory name.
        p1.single<ObRepository>(definition = ProgressSyncFactory)
        p1.single<CurrentDateRepository>(definition = ExerciseRepositoryImplFactory)
        p1.single<ContentRepository>(definition = ContentRepositoryDefinition)
        p1.single<ExercisesRepository>(definition = ProgressUseCaseDefinition)
        p1.single<VocabularyRepository>(definition = VocabularyRepositoryFactory)
        p1.single<CoursesRepository>(definition = CoursesRepositoryFactory)
        p1.single<CourseEventChannelHolder>(definition = CourseEventChannelHolderFactory)
        // Since every single is lazy, registration order here does not decide creation order.
        p1.single<SystemNotificationsRepository>(definition = ChapterSourceFactory)
    }
}
