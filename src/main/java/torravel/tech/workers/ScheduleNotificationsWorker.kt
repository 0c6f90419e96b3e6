package torravel.tech.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.push.notifications.ManagerHolder

/**
 * Daily work that (re)schedules the alarms of every local notification through the manager the
 * app publishes in [ManagerHolder]; with no manager yet there is nothing to schedule.
 */
class ScheduleNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val manager = ManagerHolder.instance ?: return Result.retry()
        return try {
            manager.scheduleAll()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        /** Scheduling alarms needs no network; it runs whatever the device state. */
        val constraints: Constraints = Constraints.NONE
    }
}
