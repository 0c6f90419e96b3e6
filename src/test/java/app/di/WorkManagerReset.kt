package app.di

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers

/**
 * WorkManager keeps its instance in static fields, which outlive each test's Application in the
 * one test JVM; App (through KoinStartupConfig) initialises it once per Application, as a device
 * does once per process. A test that started WorkManager calls this in @After.
 */
fun resetWorkManager() {
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    // The constraint trackers (network, battery, storage) too: they hold the test's Application and its services.
    Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}
