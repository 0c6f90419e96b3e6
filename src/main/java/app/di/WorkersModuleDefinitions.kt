/*
 * Registers worker factories with Koin's WorkManager extension, so a Koin-backed WorkerFactory can
 * build each worker with its injected dependencies.
 */
package app.di

import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module

/**
 * Each worker definition is a Koin factory, so every request for a worker gets a new instance.
 */
internal val WorkersModuleDefinitions: Module.() -> Unit = {
    // Worker Factories, registered here as their workers come into the build:
    worker(definition = DownloadChaptersWorkerFactory)
    worker(definition = SelectLessonWorkerFactory)
    worker(definition = SyncExercisesProgressWorkerFactory)
    worker(definition = SyncPushTokenWorkerDefinition)
    worker(definition = SyncReadingGoalWorkerDefinition)
    worker(definition = SyncReadingProgressWorkerDefinition)
    worker(definition = SyncTagsWorkerFactory)
    worker(definition = SyncUserWorkerFactory)
    worker(definition = SyncWodsWorkerFactory)
    worker(definition = SyncVocabularyWorkerFactory)
    worker(definition = UpdateUserPropertiesWorkerFactory)
}
