/*
 * Tracks whether a Wi-Fi or cellular network with internet capability is connected. It does this
 * with a ConnectivityManager callback registered once at construction, which pushes each change
 * into a shared flow that replays the latest status. hasInternetConnectionNow answers from that
 * replayed value or waits briefly for the first one. getInternetStatusUpdates puts that answer
 * ahead of the live stream.
 */
package base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withTimeoutOrNull

class NetworkConnectivityChecker(appContext: Context) {

    private val connectivityManager: ConnectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * tryEmit cannot suspend; a status is dropped only when the replay slot and the one extra slot
     * are both held for a subscriber that has not collected them.
     */
    private val internetStatusFlow = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Guarded with synchronized because callbacks may arrive on a system thread. Example:
        // Wi-Fi and cellular both up gives size 2, and losing Wi-Fi leaves size 1, so true is
        // emitted.
        private val availableNetworks = mutableSetOf<Network>()

        override fun onAvailable(network: Network) {
            synchronized(availableNetworks) { availableNetworks.add(network) }
            internetStatusFlow.tryEmit(true)
        }

        // Losing a matching network emits false only when no other matching network is still
        // connected.
        override fun onLost(network: Network) {
            val stillConnected = synchronized(availableNetworks) {
                availableNetworks.remove(network)
                availableNetworks.isNotEmpty()
            }
            internetStatusFlow.tryEmit(stillConnected)
        }

        override fun onUnavailable() {
            internetStatusFlow.tryEmit(false)
        }
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    suspend fun hasInternetConnectionNow(): Boolean {
        // replayCache stays empty until the callback has emitted once.
        val internetStatus = internetStatusFlow.replayCache.firstOrNull()
        if (internetStatus != null)
            return internetStatus
        return withTimeoutOrNull(500) {  // Fall back to false if no status arrives in time
            internetStatusFlow.first()
        } ?: false
    }

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    fun getInternetStatusUpdates(): Flow<Boolean> {
        // The replayed value also reaches collectors through internetStatusFlow, so they can see
        // the current status twice at the start.
        val instantStateFlow = flow {
            emit(hasInternetConnectionNow())
        }
        return merge(instantStateFlow, internetStatusFlow)
    }

    init {
        // The transport types act as alternatives, so either Wi-Fi or cellular matches as long as
        // it has internet capability.
        val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

        connectivityManager.registerNetworkCallback(
                networkRequest,
                networkCallback
        )
    }

}
