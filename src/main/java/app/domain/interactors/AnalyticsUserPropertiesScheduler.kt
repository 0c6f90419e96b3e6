/*
 * Invoking this supplier cancels any pending or running WorkManager job enqueued under the
 * analytics user-properties sync name.
 */
package app.domain.interactors

import app.util.function.Supplier
import androidx.work.WorkManager

class AnalyticsUserPropertiesScheduler(
    val workManager: WorkManager
) : Supplier<Unit> {

    override fun invoke() {
        workManager.cancelUniqueWork(
            "analytics_user_properties_sync"
        )
    }
}
