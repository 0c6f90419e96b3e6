package tech.torravel.base.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import org.threeten.bp.LocalDate
import observer.ReceiverArgs

// Emits today's date, then again on every broadcast matching the filter, until the channel closes.
suspend fun ProducerScope<LocalDate>.collectCurrentDate(
    args: ReceiverArgs
) {
    offer(LocalDate.now())
    val timeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // offer never suspends, so it can run inside the non-suspending callback.
            offer(LocalDate.now())
        }
    }
    args.context.registerReceiver(timeReceiver, args.filter)

    // Suspends until the flow is cancelled, then unregisters; returning without it would close the
    // channel and leave the receiver registered.
    awaitClose { args.context.unregisterReceiver(timeReceiver) }
}
