/*
 * Renders AppLockScreen under Robolectric with its callbacks bound to an AppLockViewModel built
 * from ProfileTestEnv, then types PINs into its text field. A PIN and an enabled lock are stored
 * before the ViewModel is created, and the screen's arguments are collected from vm.state. Each
 * step polls until the expected node or unlocked flag appears, idling the main looper on every
 * poll. The rule chain registers ComponentActivity with the package manager before the compose
 * rule launches it.
 */
package com.seltezo.control.presentation.security

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.seltezo.control.presentation.profile.ProfileTestEnv
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * AppLockScreen on AppLockViewModel, the way MainActivity lays it over the app while the shared
 * AppLockManager says locked: a wrong PIN is refused, the right one unlocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class AppLockScreenTest {
    /**
     * Not a rule by itself; it runs inside the RuleChain below, so the watcher's setup runs first.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        // Runs before the compose rule starts its host ComponentActivity, which must already be
        // known to the shadow package manager.
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Assigned at the start of the test and closed in tearDown.
     */
    private lateinit var env: ProfileTestEnv

    @After
    fun tearDown() = env.close()

    /**
     * Idles the main looper on each poll so work posted there, such as state updates and the
     * clearing of the field, can progress. It gives up after 10 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    @Test
    fun theWrongPinIsRefusedAndTheRightOneUnlocks() {
        env = ProfileTestEnv()
        // Stored before appLockViewModel() is called, so the ViewModel's first read sees a PIN set
        // and the lock on.
        runBlocking { env.appLockStore.setPin("4826"); env.appLockStore.setEnabled(true) }
        val vm = env.appLockViewModel()
        compose.setContent {
            val state by vm.state.collectAsState()
            AppLockScreen(
                hasPin = state.hasPin,
                biometricAvailable = state.biometricAvailable,
                biometricEnabled = state.biometricEnabled,
                message = state.error,
                onSubmitPin = vm::submitPin,
                onBiometricSuccess = vm::onBiometricSuccess,
                onEmergencyDisable = vm::emergencyDisable
            )
        }
        // The PIN field is the node with a set-text action, and onNode below requires exactly one
        // such node; its presence means the screen has composed.
        waitUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(vm.unlocked.value)

        // Four digits are submitted with no button press: the refusal message appears from typing
        // alone.
        compose.onNode(hasSetTextAction()).performTextInput("1111")
        waitUntil { compose.onAllNodes(hasText("Неверный код")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(vm.unlocked.value)

        // The field clears itself after the shake; then the right PIN goes in.
        waitUntil { compose.onAllNodes(hasText("Введите PIN-код из 4 цифр")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("4826")
        // Two waits: the ViewModel's flag first, then the screen's success text.
        waitUntil { vm.unlocked.value }
        waitUntil { compose.onAllNodes(hasText("Вход выполнен")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(vm.unlocked.value)
    }
}
