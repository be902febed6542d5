package com.seltezo.control

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox

/**
 * Runs a test on the program's own GocApplication: before Robolectric creates it (its onCreate builds
 * the Hilt component, whose singletons read the keystore and the base URL), the test keystore is
 * installed and the stand-in server started, inside the test's sandbox.
 */
class GocAppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val loader = sandbox.robolectricClassLoader
        val keyStore = loader.loadClass("com.seltezo.control.presentation.auth.FakeAndroidKeyStore")
        keyStore.getMethod("install").invoke(keyStore.getField("INSTANCE").get(null))
        loader.loadClass("com.seltezo.control.data.network.StandInBackendKt").getMethod("startStandIn").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
