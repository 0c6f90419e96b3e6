/*
 * Fetches details for a list of chapter IDs in a WorkManager job, running as a foreground task
 * with a low-priority progress notification. The companion's scheduleAndWaitForCompletion puts the
 * IDs and book name into the input data under the same keys that doWork reads. It enqueues the
 * request as unique work, suspends until that work finishes, and returns whether it succeeded. The
 * injected interactor performs each chapter fetch.
 */
package learn.english.lango.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.util.isOreoOrLater
import app.util.toFlow
import app.common.logging.logException
import app.domain.interactors.GetChapterDetailsInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import learn.english.lango.huawei.R
import learn.english.lango.workers.base.BaseWorker

class DownloadChaptersWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val getChapterDetails: GetChapterDetailsInteractor
) : BaseWorker(appContext, workerParams) {

    override suspend fun doWork() = coroutineScope {
        // A missing chapter list ends the work as a success without downloading anything.
        val chaptersIds = inputData.getIntArray("arg_chapters_ids")
            ?: return@coroutineScope Result.success()
        // A missing or non-string book name becomes an empty string, so the notification title can
        // still be formatted.
        val bookName = inputData.keyValueMap["book_name"] as? String ?: ""

        // On Android O and later the channel must exist before a notification that names
        // CHANNEL_ID is shown, so it is registered before the builder below.
        if (isOreoOrLater()) {
            val notificationManager = NotificationManagerCompat.from(applicationContext)
            val channelName = applicationContext.getString(R.string.notification_channel_downloads)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Low importance with lights and vibration off keeps the download notice
                // unobtrusive.
                val channel = NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW).apply {
                    description = null
                    group = null
                    setShowBadge(true)
                    setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                    enableLights(false)
                    lightColor = 0
                    vibrationPattern = null
                    enableVibration(false)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }

        // The progress bar is indeterminate (max 100, current 0, indeterminate true) because no
        // per-chapter progress is reported.
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext, CHANNEL_ID
        )
            .setContentTitle(applicationContext.getString(R.string.notification_downloading_chapters, bookName))
            .setSmallIcon(R.drawable.ic_notification)
            .setProgress(100, 0, true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        val foregroundInfo = ForegroundInfo(NOTIFICATION_ID, notificationBuilder)
        // This promotes the worker to run in the foreground with this notification before any
        // download starts.
        setForeground(foregroundInfo)

        // Each chapter ID gets its own child coroutine, so the fetches run concurrently within
        // this scope.
        val jobs = chaptersIds.toList().map { chapterId ->
            launch { getChapterDetails.getChapterDetails(GetChapterDetailsInteractor.Params(chapterId)) }
        }
        // joinAll suspends until every child has completed; an exception caught while waiting is
        // logged and reported as failure.
        try {
            jobs.joinAll()
            Result.success()
        } catch (e: Exception) {
            e.logException("")
            Result.failure()
        }
    }

    companion object {
        private const val CHANNEL_ID = "download_progress_channel"
        private const val NOTIFICATION_ID = 8
        private const val UNIQUE_WORK_NAME_DOWNLOAD_CHAPTERS = "DOWNLOAD_CHAPTERS"

        /**
         * The work only runs while some network connection is available.
         */
        private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        suspend fun scheduleAndWaitForCompletion(
            workManager: WorkManager, chaptersIds: List<Int>, bookName: String
        ): Boolean {
            val workRequest = OneTimeWorkRequestBuilder<DownloadChaptersWorker>()
                .setConstraints(constraints)
                .setInputData(
                    workDataOf(
                        "arg_chapters_ids" to chaptersIds.toTypedArray(),
                        "book_name" to bookName
                    )
                ).build()

            // REPLACE cancels any DOWNLOAD_CHAPTERS work still enqueued or running, so only the
            // most recent chapter list is downloaded.
            workManager.enqueueUniqueWork(
                UNIQUE_WORK_NAME_DOWNLOAD_CHAPTERS,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )

            // LiveData has to be observed on the main thread
            val workInfo = workManager.getWorkInfoByIdLiveData(workRequest.id)
                .toFlow()
                .flowOn(Dispatchers.Main)
                .first { it.state.isFinished }

            // first completes on any finished state (SUCCEEDED, FAILED or CANCELLED), and only
            // SUCCEEDED yields true; a run cancelled by a later replacement returns false.
            return workInfo.state == WorkInfo.State.SUCCEEDED
        }
    }
}
