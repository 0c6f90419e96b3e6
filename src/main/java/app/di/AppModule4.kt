/*
 * Registers the domain layer's objects in one Koin module as factory definitions, so nothing they
 * build is shared between callers, though dependencies declared as single elsewhere, such as in
 * CommonModule, still are. Most entries hand Koin a named definition object of this package; the
 * rest are inline lambdas that call a constructor and fill each argument with get(). Nothing runs
 * when the module is built; each definition runs only when something asks Koin for its type, and
 * it resolves its own dependencies at that moment.
 */
package app.di

import app.domain.interactors.IsEnoughWordsForTrainingInteractor
import app.domain.interactors.IsLessonDayInteractor
import app.domain.interactors.CoursesRepositoryHolder
import app.domain.interactors.GetCoursesInteractor
import app.domain.interactors.SelectCourseAndLessonByLessonIdInteractor
import app.domain.interactors.OnboardingRepositoryHolder
import app.domain.interactors.RateUsTriggersFlowProvider
import app.domain.interactors.SyncUserScheduler
import app.domain.interactors.VocabularyRepositoryHolder2
import app.domain.interactors.SyncDailyGoalInteractor
import app.domain.interactors.SyncReadingProgressInteractor
import app.domain.interactors.WowAuthDialogWasShownInteractor
import org.koin.dsl.module

/**
 * Interactors, providers, validators and schedulers (app.domain.interactors), a new instance per
 * request. Each is registered here as its class comes into the build.
 */
object AppModule4 {

    /**
     * The order of definitions here does not fix creation order: Koin runs a definition only on
     * request, so a type may be listed after the ones that depend on it.
     */
    val module = module {
        // ApiServiceDefinition and the other definition objects are plain functions of Scope and
        // ParametersHolder; Kotlin accepts them where Koin expects a definition lambda with a
        // Scope receiver.
        factory(definition = ApiServiceDefinition)
        factory(definition = AuthDefinition)
        factory(definition = DeviceInfoInteractorDefinition)
        factory(definition = GetSystemLanguageActionFactory)
        factory(definition = LessonRepositoryFactory2)
        factory(definition = RateUsRepositoryHolderDefinition)
        factory(definition = SessionDataSourceFactory)
        factory(definition = SessionRepositoryFactory)
        factory(definition = StatsUseCaseFactory)
        factory(definition = UserProgressFactory)
        factory(definition = EmailValidatorDefinition)
        factory(definition = ExecuteParamsValidatorDefinition)
        factory(definition = FeatureStoreDefinition)
        factory(definition = ScoreDefinition)
        factory(definition = LessonUseCaseFactory)
        factory(definition = AppearanceModeFlowProviderFactory)
        factory(definition = ProfileDataSourceFactory)
        factory(definition = ChapterProgressInteractorFactory)
        factory(definition = UserUseCaseFactory)
        factory(definition = ContentInteractorDefinition)
        factory(definition = ProgressRepositoryFactory3)
        factory(definition = ReminderRepositoryFactory)
        factory(definition = DictionaryDefinition)
        factory(definition = CreateAccountInteractorFactory)
        factory(definition = ImportDefinition)
        factory(definition = DeleteAllUserDataInteractorDefinition)
        factory(definition = UserRepositoryDefinition2)
        factory(definition = AccountUseCaseDefinition)
        factory(definition = LessonDefinition)
        factory(definition = ExerciseDaoFactory)
        factory(definition = StreakDefinition)
        factory(definition = GetTagsByTypeInteractorFactory)
        factory(definition = GetUserInteractorFactory)
        factory(definition = IsUserPremiumInteractorFactory)
        factory(definition = LessonLevelsProviderDefinition)
        factory(definition = ObEnumWValuesProviderDefinition)
        factory(definition = LessonWeekdaysProviderDefinition)
        factory(definition = ObRepositoryHolderFactory)
        factory(definition = OnboardingHolderDefinition)
        factory(definition = RepositoryDefinition)
        factory(definition = ProgressStepsProviderFactory)
        factory(definition = UserRepositoryDefinition)
        // LibraryViewModelDefinition here, like ReadingViewModelDefinition and
        // ProgressViewModelDefinition below, is registered with factory rather than with
        // AppModule3's viewModel, so each request just builds a new object, with no view-model
        // owner keeping it.
        factory(definition = LibraryViewModelDefinition)
        factory(definition = SaveReaderTtsSpeedInteractorFactory)
        factory(definition = VocabularyDefinition)
        factory(definition = ReadingCacheDefinition)
        factory(definition = DownloadDefinition)
        factory(definition = QuizDefinition)
        factory(definition = SyncUserInteractorFactory)
        factory(definition = UserPropertiesFactory)
        factory(definition = SystemLanguageProviderDefinition)
        factory(definition = ExerciseRepositoryFactory2)
        factory(definition = TargetLevelsActionFactory)
        factory(definition = CacheRepositoryFactory)
        factory(definition = UpdateArticleReadingProgressInteractorDefinition)
        factory(definition = UpdateTrainingHackStateInteractorFactory)
        factory(definition = UpdateUserAfterObInteractorDefinition)
        factory(definition = UpdateVibrationStateInteractorFactory)
        factory(definition = UserAndDeviceRepositoriesDefinition)
        factory(definition = UserBooleanFlowProviderFactory)
        factory(definition = UserLogoutInteractorFactory)
        factory(definition = UserInteractor2Definition)
        factory(definition = UserFlagProviderDefinition)
        factory(definition = ReadingViewModelDefinition)
        factory(definition = UserRepositoryHolderDefinition)
        factory(definition = ProfileRepositoryFactory)
        factory(definition = UserRepositoryWrapperDefinition)
        factory(definition = UserSessionInteractorFactory)
        factory(definition = ValidatePurchaseInteractorFactory)
        factory(definition = VocabRepositoryHolderFactory)
        factory(definition = DataServiceDefinition)
        factory(definition = SetExerciseAsPassedInteractorFactory)
        factory(definition = CourseRepositoryFactory2)
        factory(definition = BadgeDefinition)
        factory(definition = CoverDefinition)
        factory(definition = ClearVocabLastSyncDateInteractorFactory)
        factory(definition = VocabularyFlowProviderFactory)
        factory(definition = VocabularyInteractorFactory)
        factory(definition = ScheduleDefinition)
        factory(definition = WorkerDefinition)
        factory(definition = VocabularySyncActionFactory)
        factory(definition = WordsOfTheDayInteractorDefinition)
        factory(definition = ChapterDefinition)
        factory(definition = WordRepositoryFactory)
        factory(definition = ReviewUseCaseFactory)
        factory(definition = ProgressViewModelDefinition)
        factory(definition = FlashcardDefinition)
        factory(definition = SettingsUseCaseDefinition)
        factory(definition = CourseUseCaseFactory)
        factory(definition = LearnerServiceDefinition)
        factory(definition = ProfileRepositoryFactory3)
        factory(definition = CompositeRepositoryFactory)
        // Each get() is resolved by the type of the constructor parameter it fills, so each of
        // those types needs a definition in a loaded module; a missing one throws only when this
        // factory runs, not when the module is built.
        factory { GetCoursesInteractor(get(), get()) }
        factory { CoursesRepositoryHolder(get()) }
        factory(definition = SessionDefinition)
        factory(definition = ProgressRepositoryDefinition)
        // Three dependencies fetched in argument order; with no qualifier, two parameters of the
        // same type would both receive that type's one definition.
        factory { SelectCourseAndLessonByLessonIdInteractor(get(), get(), get()) }
        factory(definition = LevelDefinition)
        factory(definition = ReadingRepositoryDefinition)
        factory(definition = ExerciseDefinition)
        factory(definition = WorkManagerSyncDefinition)
        factory(definition = TrainingDefinition)
        factory(definition = ProfileDefinition)
        // Inline lambdas like this one ignore the parameters a caller passes; only definition
        // objects that read their ParametersHolder can take per-request values.
        factory { VocabularyRepositoryHolder2(get()) }
        factory(definition = NotificationRepositoryFactory)
        factory(definition = RepositoryHolderDefinition)
        factory { SyncUserScheduler(get()) }
        factory { OnboardingRepositoryHolder(get()) }
        factory { WowAuthDialogWasShownInteractor(get()) }
        factory { IsLessonDayInteractor(get()) }
        factory { IsEnoughWordsForTrainingInteractor(get()) }
        factory(definition = SyncSchedulerDefinition)
        factory(definition = ProgressRepositoryDefinition2)
        // Four dependencies, all resolved anew on every request because this is a factory; any
        // that are themselves factories are rebuilt too, so the cost grows with the depth of the
        // graph.
        factory { RateUsTriggersFlowProvider(get(), get(), get(), get()) }
        factory(definition = UserDeviceInteractorDefinition)
        factory(definition = AuthRepositoryFactory)
        factory(definition = GoalDefinition)
        factory(definition = LessonProgressFactory)
        factory(definition = LocalDataSourceDefinition)
        factory(definition = PreferencesRepositoryDefinition)
        factory(definition = ProgressRepositoryFactory)
        factory(definition = SaveArticleCfiInteractorDefinition)
        factory(definition = SaveWordsAndPhrasesByIdsToVocabularyInteractorFactory)
        factory(definition = UpdateVocabularyItemsAfterTrainingInteractorFactory)
        factory(definition = VocabularyFactory)
        // Written with its full package name because, unlike GetCoursesInteractor and the others
        // above, it is not imported; resolution works the same way.
        factory { app.domain.interactors.ContentInteractor2(get()) }
        // Two dependencies, resolved by type in the order of its constructor's parameters.
        factory { app.domain.interactors.GetBookChaptersInteractor(get(), get()) }
        factory(definition = WorkManagerTaskDefinition)
        factory(definition = SettingsRepositoryFactory)
        factory(definition = DataStoreRepositoryFactory)
        factory(definition = SyncReadingGoalSchedulerDefinition)
        factory(definition = PushTokenSyncActionFactory)
        factory(definition = StudyServiceDefinition)
        factory(definition = ProfileMapperFactory)
        // A one-argument interactor: Koin supplies the single dependency from its parameter type,
        // and every request for this type returns a new interactor.
        factory { SyncDailyGoalInteractor(get()) }
        factory { SyncReadingProgressInteractor(get()) }
        // book details
        factory(definition = WorkContextFactory)
        // These three follow the same pattern: one dependency each, named in full, a new object
        // per request, with the call site's parameters unused.
        factory { app.domain.interactors.GetContentRepositoryHolder(get()) }
        factory { app.domain.interactors.ContentRepositoryHolder3(get()) }
        factory { app.domain.interactors.ObLanguageAspectsProvider(get()) }
    }
}
