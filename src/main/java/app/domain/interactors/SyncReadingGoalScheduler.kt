/*
 * Registers a periodic SyncReadingGoalWorker job that repeats once a day under a fixed unique
 * name, gated by the worker's constraints. Invoking the supplier simply calls scheduleDailySync.
 */
package app.domain.interactors

import app.util.function.Supplier
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import learn.english.lango.workers.SyncReadingGoalWorker

class SyncReadingGoalScheduler(
    private val workManager: WorkManager
) : Supplier<Unit> {

    override fun invoke() {
        scheduleDailySync()
    }

    fun scheduleDailySync() {
        // With a one-day interval, WorkManager runs the work at most once per period and may delay
        // each run until the constraints hold.
        val request = PeriodicWorkRequestBuilder<SyncReadingGoalWorker>(
            repeatInterval = 1.toLong(),
            repeatIntervalTimeUnit = TimeUnit.DAYS
        )
            .setConstraints(SyncReadingGoalWorker.constraints)
            .build()

        // REPLACE cancels any existing job with this name and enqueues this request in its place,
        // which restarts the daily schedule on every call.
        workManager.enqueueUniquePeriodicWork(
            "daily_goal_sync",
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }
}
