/*
 * Drives app lock across its parts. ProfileViewModel writes the PIN and flags into AppLockStore,
 * AppLockViewModel reads the store and reports unlocked, and submitPin checks an entry against the
 * stored PIN. ViewModel work is asynchronous, so each step polls with env.await. Store flows are
 * read with first() to check what was actually persisted. The last test also drives AppLockManager
 * directly with explicit timestamps, so quick-entry timing needs no real clock.
 */
package com.seltezo.control.presentation.security

import android.app.Application
import com.seltezo.control.presentation.profile.ProfileTestEnv
import com.seltezo.control.security.AppLockManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * App lock as the program joins it: the PIN is set from the profile (ProfileViewModel →
 * AppLockStore), AppLockViewModel feeds the shared AppLockManager that MainActivity watches, and
 * unlocking goes through the stored PIN hash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLockTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own env.
     */
    private val env = ProfileTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun enablingTheLockAsksForAPinThenTheAppLocksAndOnlyTheRightPinUnlocksIt() {
        val profile = env.profileViewModel()
        // Turning the lock on only opens the set-PIN dialog; the stored enabled flag stays false
        // until a PIN is saved.
        profile.setAppLockEnabled(true)
        env.await("set-PIN dialog") { profile.state.value.showSetPinDialog }
        assertFalse(runBlocking { env.appLockStore.enabledFlow.first() })

        // Contains a letter, and it is refused with the same four-digit message a short draft
        // would get.
        profile.updatePinDraft("12a3")
        profile.savePin()
        env.await("too short") { profile.state.value.pinMessage == "PIN должен быть 4 цифры" }
        // The right length, but the confirmation differs, so saving is refused as a mismatch.
        profile.updatePinDraft("1234")
        profile.updatePinConfirmDraft("4321")
        profile.savePin()
        env.await("mismatch") { profile.state.value.pinMessage == "PIN-коды не совпадают" }
        profile.updatePinConfirmDraft("1234")
        profile.savePin()
        // The store's collector and savePin's dialog update are two coroutines: both are awaited.
        env.await("lock on, dialog closed") {
            profile.state.value.let { it.appLockEnabled && it.appLockHasPin && !it.showSetPinDialog }
        }

        // A new start: the lock is on and the last unlock is long past, so the app starts locked.
        val lock = env.appLockViewModel()
        env.await("locked") { lock.state.value.enabled && !lock.unlocked.value }

        // Collects each callback result in order, so the first entry can be checked as false
        // before the right PIN is tried.
        var results = emptyList<Boolean>()
        lock.submitPin("9999") { results = results + it }
        env.await("wrong PIN") { results.size == 1 }
        assertEquals(listOf(false), results)
        assertEquals("Неверный код", lock.state.value.error)
        assertFalse(lock.unlocked.value)

        lock.submitPin("1234") { results = results + it }
        env.await("right PIN") { results.size == 2 }
        assertTrue(lock.unlocked.value)
        assertNull(lock.state.value.error)
        // A successful unlock writes a positive lastUnlockAtMs to the store.
        assertTrue(runBlocking { env.appLockStore.lastUnlockAtMsFlow.first() } > 0L)
    }

    @Test
    fun biometricNeedsThePinConfirmedAndTurningTheLockOffTurnsBiometricOff() {
        // Stored directly, so the profile dialog is bypassed.
        runBlocking { env.appLockStore.setPin("2468"); env.appLockStore.setEnabled(true) }
        val profile = env.profileViewModel()
        env.await("lock read") { profile.state.value.appLockEnabled }

        // Asking for biometric does not switch it on; it opens a dialog that asks for the current
        // PIN.
        profile.setAppLockBiometricEnabled(true)
        env.await("confirm dialog") { profile.state.value.showConfirmPinForBiometricDialog }
        // Two digits are refused with the length message.
        profile.updateConfirmPinForBiometricDraft("12")
        profile.confirmEnableBiometricWithPin()
        env.await("short") { profile.state.value.confirmPinForBiometricMessage == "Введите PIN (минимум 4 цифры)" }
        profile.updateConfirmPinForBiometricDraft("1357")
        profile.confirmEnableBiometricWithPin()
        // A four-digit PIN that does not match is refused, and the stored biometric flag stays
        // false.
        env.await("wrong") { profile.state.value.confirmPinForBiometricMessage == "Неверный PIN" }
        assertFalse(runBlocking { env.appLockStore.biometricEnabledFlow.first() })
        profile.updateConfirmPinForBiometricDraft("2468")
        profile.confirmEnableBiometricWithPin()
        env.await("biometric on") { profile.state.value.appLockBiometricEnabled && !profile.state.value.showConfirmPinForBiometricDialog }

        // Switching the lock off also clears biometric in the profile state.
        profile.setAppLockEnabled(false)
        env.await("lock off") { !profile.state.value.appLockEnabled && !profile.state.value.appLockBiometricEnabled }
        // The PIN stays for the next time the lock is switched on.
        assertTrue(profile.state.value.appLockHasPin)
    }

    @Test
    fun quickEntrySparesThePinOnlyWithinItsWindowAndEmergencyDisableClearsEverything() {
        val manager = AppLockManager()
        // A fixed reference time; every timestamp below is given relative to it.
        val now = 10_000_000L
        // The last unlock was 60 000 ms before now and quick entry is on, so configuring alone
        // leaves the manager unlocked.
        manager.updateConfiguration(appLockEnabled = true, pinConfigured = true, quickEntryEnabled = true, lastUnlockAtMs = now - 60_000, nowMs = now)
        assertTrue("unlocked a minute ago: quick entry", manager.unlocked.value)
        // The app is foregrounded QUICK_ENTRY_WINDOW_MS after now, which is the window plus 60 000
        // ms after the last unlock. That is past the window, so the app locks.
        manager.onAppForegrounded(now + AppLockManager.QUICK_ENTRY_WINDOW_MS)
        assertFalse("window over", manager.unlocked.value)
        manager.markUnlocked(now + AppLockManager.QUICK_ENTRY_WINDOW_MS)
        assertTrue(manager.unlocked.value)

        // Quick entry is off. Foregrounding only 1 000 ms after an unlock at now still locks.
        manager.updateConfiguration(appLockEnabled = true, pinConfigured = true, quickEntryEnabled = false, lastUnlockAtMs = now, nowMs = now)
        manager.onAppForegrounded(now + 1_000)
        assertFalse("quick entry off: every return asks for the PIN", manager.unlocked.value)

        // A lock switched on without a PIN never locks the app.
        val noPin = AppLockManager()
        // No nowMs or foreground time is passed here, so the defaults apply.
        noPin.updateConfiguration(appLockEnabled = true, pinConfigured = false, quickEntryEnabled = false, lastUnlockAtMs = 0L)
        noPin.onAppForegrounded()
        assertTrue(noPin.unlocked.value)

        runBlocking { env.appLockStore.setPin("1111"); env.appLockStore.setEnabled(true) }
        val lock = env.appLockViewModel()
        env.await("locked") { lock.state.value.enabled && !lock.unlocked.value }
        // Besides unlocking, emergencyDisable clears both the PIN and the enabled flag in the
        // store, as the two reads below check.
        lock.emergencyDisable()
        env.await("disabled") { lock.unlocked.value && !lock.state.value.hasPin }
        assertFalse(runBlocking { env.appLockStore.enabledFlow.first() })
        assertFalse(runBlocking { env.appLockStore.hasPinFlow.first() })
    }
}
