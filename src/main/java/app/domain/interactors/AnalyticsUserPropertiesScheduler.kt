package app.domain.interactors

import androidx.work.WorkManager

class AnalyticsUserPropertiesScheduler(
    private val workManager: WorkManager
) : s0.a.c.c.a<Unit> {

    /**
     * Passes only the unique work name; no request is built here.
     */
    override fun invoke() {
        workManager.a(
            "analytics_user_properties_sync"
        )
    }
}
