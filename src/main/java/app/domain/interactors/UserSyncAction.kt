/*
 * Cancels any unique WorkManager work named periodic_sync and schedules nothing new.
 */
package app.domain.interactors

import androidx.work.WorkManager
import app.util.function.Supplier

class UserSyncAction(
    val workManager: WorkManager,
) : Supplier<Unit> {

    override fun invoke() {
        workManager.cancelUniqueWork("periodic_sync")
    }
}
