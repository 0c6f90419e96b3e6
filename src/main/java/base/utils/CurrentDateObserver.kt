/*
 * Turns date-change broadcasts into a cold Flow: each collector first gets today's date, then a
 * new one for each broadcast matching the given filter, while a receiver stays registered only
 * during collection.
 */
package base.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.threeten.bp.LocalDate

class CurrentDateObserver(private val context: Context, private val filter: IntentFilter) {

    fun getCurrentDateFlow(): Flow<LocalDate> = callbackFlow {
        offer(LocalDate.now())
        val receiver = DateChangeReceiver(this)
        context.registerReceiver(receiver, filter)
        // Keeps the flow open until the collector cancels, then unregisters the receiver.
        awaitClose { context.unregisterReceiver(receiver) }
    }

    class DateChangeReceiver(private val channel: SendChannel<LocalDate>) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // offer does not suspend, so a value that cannot be buffered is dropped rather than
            // blocking onReceive.
            channel.offer(LocalDate.now())
        }
    }

}
