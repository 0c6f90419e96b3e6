package learn.english.lango.workers.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The base of the app's workers: a coroutine worker that Koin's worker factory builds with its
 * dependencies, each subclass doing its one call in doWork.
 */
abstract class BaseWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams)
