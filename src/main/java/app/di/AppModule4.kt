package app.di

import org.koin.dsl.module

/**
 * Interactors, providers, validators and schedulers (app.domain.interactors), a new instance per
 * request. Each is registered here as its class comes into the build.
 */
object AppModule4 {

    val module = module {
        factory(definition = ApiServiceDefinition)
        factory(definition = EmailValidatorDefinition)
        factory(definition = ExecuteParamsValidatorDefinition)
        factory(definition = FeatureStoreDefinition)
        factory(definition = ScoreDefinition)
    }
}
