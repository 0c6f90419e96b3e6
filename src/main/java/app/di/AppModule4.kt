package app.di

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
        factory(definition = UserRepositoryDefinition)
        factory(definition = ProfileDataSourceFactory)
        factory(definition = ExecuteParamsValidatorDefinition)
        factory(definition = FeatureStoreDefinition)
        factory(definition = ScoreDefinition)
        factory(definition = LessonUseCaseFactory)
    }
}
