/*
 * Creates the reading progress sync worker from the Android Context, a Koin-resolved sync
 * dependency and caller-supplied worker parameters.
 */
package app.di

import androidx.work.WorkerParameters
import learn.english.lango.workers.SyncReadingProgressWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * The first injected parameter must be WorkerParameters, as KoinWorkerFactory supplies; without it
 * resolution throws.
 */
internal val SyncReadingProgressWorkerDefinition: Definition<SyncReadingProgressWorker> = { (params: WorkerParameters) ->
  SyncReadingProgressWorker(
      appContext = androidContext(),
      workerParameters = params,
      syncReadingProgress = get()
  )
}
