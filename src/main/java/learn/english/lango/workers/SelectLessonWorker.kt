/*
 * Selects a lesson in a WorkManager job by passing an optional lesson ID from the input data to
 * the interactor. The result is success unless the interactor throws.
 */
package learn.english.lango.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.domain.interactors.SelectLessonInteractor
import learn.english.lango.workers.base.BaseWorker

class SelectLessonWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val selectLesson: SelectLessonInteractor
) : BaseWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing or non-Int lesson_id becomes -1, and -1 is then mapped to null, so both cases
        // call selectLesson(null).
        val lessonId = (inputData.keyValueMap["lesson_id"] as? Int) ?: -1
        val lessonIdOrNull = lessonId.takeIf { it != -1 }

        return try {
            selectLesson.selectLesson(lessonIdOrNull)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        /**
         * Kept public for callers that build the request; doWork itself does not read it.
         */
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
