package app.di

import app.domain.interactors.OnboardingRepositoryHolder
import app.domain.interactors.SyncUserScheduler
import app.domain.interactors.WowAuthDialogWasShownInteractor
import org.koin.dsl.module

/**
 * Interactors, providers, validators and schedulers (app.domain.interactors), a new instance per
 * request. Each is registered here as its class comes into the build.
 */
object AppModule4 {

    val module = module {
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
        factory(definition = UserRepositoryHolderDefinition)
        factory(definition = LevelDefinition)
        factory(definition = ProfileRepositoryFactory)
        factory(definition = ReadingRepositoryDefinition)
        factory(definition = ExerciseDefinition)
        factory(definition = ExerciseRepositoryFactory2)
        factory(definition = UserUseCaseFactory)
        factory(definition = VocabularyDefinition)
        factory(definition = ReadingCacheDefinition)
        factory(definition = AppearanceModeFlowProviderFactory)
        factory(definition = SyncUserInteractorFactory)
        factory(definition = QuizDefinition)
        factory(definition = UserPropertiesFactory)
        factory(definition = WorkManagerSyncDefinition)
        factory(definition = UserRepositoryWrapperDefinition)
        factory(definition = UserBooleanFlowProviderFactory)
        factory(definition = TrainingDefinition)
        factory(definition = NotificationRepositoryFactory)
        factory(definition = RepositoryHolderDefinition)
        factory { SyncUserScheduler(get()) }
        factory { OnboardingRepositoryHolder(get()) }
        factory { WowAuthDialogWasShownInteractor(get()) }
    }
}
