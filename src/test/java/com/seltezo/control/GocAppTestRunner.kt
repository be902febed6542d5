package com.seltezo.control

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities as Caps
import android.os.Handler
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * Runs a test on the program's own GocApplication: before Robolectric creates it (its onCreate builds
 * the Hilt component, whose singletons read the keystore and the base URL), the test keystore is
 * installed and the stand-in server started, inside the test's sandbox. AppStartTest adds
 * [OnlineConnectivityManager], the online network.
 */
class GocAppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val loader = sandbox.robolectricClassLoader
        val keyStore = loader.loadClass("com.seltezo.control.presentation.auth.FakeAndroidKeyStore")
        keyStore.getMethod("install").invoke(keyStore.getField("INSTANCE").get(null))
        loader.loadClass("com.seltezo.control.data.network.StandInBackendKt").getMethod("startStandIn").invoke(null)
        // A device starts the app in a fresh process: the sandbox still holds WorkManager's instance
        // from an earlier test, which is dropped so that the app's own configuration builds it anew.
        val workManager = loader.loadClass("androidx.work.impl.WorkManagerImpl")
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { workManager.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * The host's network as an online device reports it: the active network has internet and is
 * validated, and a callback for the default network hears so as soon as it is registered, as
 * Android tells it (WorkManager's network constraint waits for these calls).
 */
@Implements(ConnectivityManager::class)
class OnlineConnectivityManager : ShadowConnectivityManager() {
    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? =
        super.getNetworkCapabilities(network)?.also { caps -> ONLINE.forEach { shadowOf(caps).addCapability(it) } }

    @Implementation
    override fun registerDefaultNetworkCallback(callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        super.registerDefaultNetworkCallback(callback, handler)
        val network = getActiveNetwork()
        callback.onAvailable(network)
        callback.onCapabilitiesChanged(network, getNetworkCapabilities(network)!!)
        callback.onBlockedStatusChanged(network, false)
    }

    private companion object {
        val ONLINE = listOf(
            Caps.NET_CAPABILITY_INTERNET, Caps.NET_CAPABILITY_VALIDATED, Caps.NET_CAPABILITY_TRUSTED, Caps.NET_CAPABILITY_NOT_RESTRICTED,
            Caps.NET_CAPABILITY_NOT_VPN, Caps.NET_CAPABILITY_NOT_VCN_MANAGED, Caps.NET_CAPABILITY_NOT_SUSPENDED,
            Caps.NET_CAPABILITY_NOT_ROAMING, Caps.NET_CAPABILITY_NOT_CONGESTED, Caps.NET_CAPABILITY_NOT_METERED,
            Caps.NET_CAPABILITY_FOREGROUND
        )
    }
}
