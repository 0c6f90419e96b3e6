package app.di

import app.data.repository.ContentRepository
import app.data.repository.CourseEventChannelHolder
import app.data.repository.CoursesRepository
import app.data.repository.CurrentDateRepository
import app.data.repository.ExercisesRepository
import app.data.repository.ObRepository
import app.data.repository.SystemNotificationsRepository
import app.data.repository.UserRepository
import app.data.repository.VocabularyRepository
import org.koin.core.module.Module

// Registers every repository as a singleton of the root scope.
object AppModuleDefinitions : (Module) -> Unit {
    /**
     * Each single is built lazily on first request and then reused; override = false rejects a
     * duplicate type.
     */
    override operator fun invoke(p1: Module) {
        p1.single<UserRepository>(createdAtStart = false, override = false, definition = UserRepositoryFactory)
        // ObRepository is bound to ProgressSyncFactory; callers request the declared type, not the
        // factory name.
        p1.single<ObRepository>(createdAtStart = false, override = false, definition = ProgressSyncFactory)
        p1.single<CurrentDateRepository>(createdAtStart = false, override = false,
                definition = ExerciseRepositoryImplFactory)
        p1.single<ContentRepository>(createdAtStart = false, override = false,
                definition = ContentRepositoryDefinition)
        p1.single<ExercisesRepository>(createdAtStart = false, override = false,
                definition = ProgressUseCaseDefinition)
        p1.single<VocabularyRepository>(createdAtStart = false, override = false,
                definition = VocabularyRepositoryFactory)
        p1.single<CoursesRepository>(createdAtStart = false, override = false, definition = CoursesRepositoryFactory)
        p1.single<CourseEventChannelHolder>(createdAtStart = false, override = false,
                definition = CourseEventChannelHolderFactory)
        // Since every single is lazy, registration order here does not decide creation order.
        p1.single<SystemNotificationsRepository>(createdAtStart = false, override = false,
                definition = ChapterSourceFactory)
    }
}
