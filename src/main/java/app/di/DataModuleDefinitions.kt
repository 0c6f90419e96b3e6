package app.di

import learn.english.lango.data.database.AppDatabase
import org.koin.core.module.Module

/**
 * Every entry is one shared instance except DataSourceFactory, which Koin rebuilds on each
 * request.
 */
internal val DataModuleDefinitions: Module.() -> Unit = {
    single(definition = HttpClientDefinition)
    single(definition = GsonFactory)
    single(definition = ApiServiceFactory)
    single<AppDatabase>(definition = AppDatabaseFactory)
    single(definition = PlaybackDefinition)
    single(definition = ExerciseProgressDefinition)
    single(definition = DataModuleDefinition)
    single(definition = DataSourceDefinition)
    factory(definition = DataSourceFactory)
    single(definition = CacheDefinition)
}
