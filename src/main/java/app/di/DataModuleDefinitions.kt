package app.di

import app.data.placeholder.TextContent
import app.data.prefs.UserPreferences
import app.data.storage.StorageDataSource
import app.data.database.datasource.VocabularyRepository
import learn.english.lango.data.database.AppDatabase
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Every entry is one shared instance.
 * Registered here as their classes come into the build: HttpClientDefinition,
 * ApiServiceFactory, single<AppDatabase>(AppDatabaseFactory) once
 * AppDatabase_Impl is in the build, ExerciseProgressDefinition (bind NetworkDataSource), DataModuleDefinition.
 */
internal val DataModuleDefinitions: Module.() -> Unit = {
    single(definition = GsonFactory)
    single(definition = PlaybackDefinition) bind UserPreferences::class
    single(definition = StorageDataSourceFactory) bind StorageDataSource::class
    single(definition = CacheDefinition) bind TextContent::class
    single<AppDatabase>(definition = AppDatabaseFactory)
    single(definition = DataModuleDefinition) bind VocabularyRepository::class
}
