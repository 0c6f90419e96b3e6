/*
 * Cancels any unique WorkManager work named wods_sync and schedules nothing new.
 */
package app.domain.interactors

import androidx.work.WorkManager
import app.util.function.Supplier

class WodsSyncAction(
    val workManager: WorkManager,
) : Supplier<Unit> {

    override fun invoke() {
        workManager.cancelUniqueWork("wods_sync")
    }
}
