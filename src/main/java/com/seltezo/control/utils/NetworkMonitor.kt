/*
 * Exposes connectivity as a flow of booleans for the whole app. It starts with a snapshot of the
 * active network's internet capability. After that it follows callbacks for networks that offer
 * internet, and repeated equal values are dropped.
 */
package com.seltezo.control.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Singleton
class NetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Cold flow: each collector registers its own callback and set, and gets its first value
     * straight away.
     */
    val isOnline: Flow<Boolean> = callbackFlow {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Tracks every network reported available, so going offline needs all of them to be
            // lost.
            private val available = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                available.add(network)
                trySend(true)
            }

            // Losing one network does not mean offline, because another may still be active, so
            // check the remaining available networks instead of sending false.
            override fun onLost(network: Network) {
                available.remove(network)
                trySend(available.isNotEmpty())
            }
        }
        // Sent before registering, so collectors get a value even if no callback ever fires.
        trySend(currentOnline(cm))
        cm.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
        // Keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose { cm.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    private fun currentOnline(cm: ConnectivityManager): Boolean {
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
