package learn.english.lango.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.WorkerParameters
import app.domain.interactors.UpdateAnalyticsUserPropertiesInteractor
import learn.english.lango.workers.base.BaseWorker

/**
 * Sends the stored user's profile, vocabulary and course figures to analytics as user properties.
 */
class UpdateUserPropertiesWorker(
    context: Context,
    params: WorkerParameters,
    private val updateUserProperties: UpdateAnalyticsUserPropertiesInteractor,
) : BaseWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            updateUserProperties.updateUserProperties()
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        /** Only local data is read and handed to the analytics SDKs, which queue it themselves. */
        val constraints: Constraints = Constraints.NONE
    }
}
