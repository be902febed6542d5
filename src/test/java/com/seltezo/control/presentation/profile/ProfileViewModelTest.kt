/*
 * Drives ProfileViewModel through its public calls and checks both its state flow and what lands
 * in the shared environment: the server's user record, the token store's cached user and the
 * stored theme settings. Every test starts from loaded(), then calls methods in the order a screen
 * would, waiting through env.await after each asynchronous step. env is closed after each test, so
 * no state carries from one test to the next.
 */
package com.seltezo.control.presentation.profile

import android.app.Application
import com.seltezo.control.stub.StubServer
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
 * ProfileViewModel, built as ProfileViewModel_Factory and AppModule build it, against the stand-in
 * server: the signed-in user's profile, its edits (with the e-mail code rule), the theme setting,
 * the free-tier subscription and the password change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {
    /**
     * One environment per test instance; it builds every ViewModel against the same token store
     * and server user, which is what lets a second ViewModel read back what the first one saved.
     */
    private val env = ProfileTestEnv()

    @After
    fun tearDown() = env.close()

    /** Waits until the start-up loads (user, summary, subscription) are done, so none of them overwrites a later message. */
    private fun loaded(): ProfileViewModel {
        val vm = env.profileViewModel()
        env.await("start-up loads") {
            val st = vm.state.value
            // All four conditions are needed: the e-mail shows the user arrived, and a non-null
            // subscription with both loading flags cleared shows that the summary and subscription
            // calls have returned.
            st.userInfo.email == env.email && !st.isSummaryLoading && st.subscription != null && !st.isSubscriptionLoading
        }
        return vm
    }

    @Test
    fun loadsTheUserAndSavesEditsAContactChangeNeedsTheCodeSentToTheOldAddress() {
        val vm = loaded()
        assertEquals("Вера", vm.state.value.nameDraft)
        assertEquals("9001234567", vm.state.value.phoneDraft)

        // The name alone needs no code.
        vm.setEditMode(true)
        // Only the name differs from the loaded user here, so the save goes through without the
        // code check that the phone and e-mail change below runs into.
        vm.updateNameDraft("Вера Петрова")
        vm.saveProfileChanges()
        env.await("name saved") { vm.state.value.userInfo.name == "Вера Петрова" && !vm.state.value.isLoading }
        assertEquals("Вера Петрова", env.user.name)
        // The new name must reach the token store's cached user as well as the server record.
        assertEquals("Вера Петрова", runBlocking { env.tokenStore.userInfoFlow.first() }.name)

        // A new phone or e-mail is refused before any code was sent, then with a wrong code by the server.
        vm.updatePhoneDraft("9007654321")
        vm.updateEmailDraft("vera.new@example.org")
        vm.saveProfileChanges()
        // Contacts changed and no code sent yet, so the ViewModel refuses before calling the
        // server; the wait is on any error and the exact text is asserted next.
        env.await("code required") { vm.state.value.error != null }
        assertEquals("Сначала отправьте код подтверждения на почту", vm.state.value.error)
        vm.sendProfileVerificationCode()
        env.await("code sent") { vm.state.value.profileCodeSent }
        vm.updateProfileVerificationCode("000000")
        vm.saveProfileChanges()
        // The server refuses the wrong code, so the error comes back with the server-error prefix
        // and the stored e-mail stays the old one.
        env.await("wrong code refused") { vm.state.value.error?.startsWith("Ошибка сервера") == true }
        assertEquals(env.email, env.user.email)

        // StubServer.codeFor gives the code issued for an address and purpose; the code belongs to
        // the old address, env.email, not to the new one.
        vm.updateProfileVerificationCode(StubServer.codeFor(env.email, "profile")!!)
        vm.saveProfileChanges()
        env.await("contacts changed") { vm.state.value.userInfo.email == "vera.new@example.org" && !vm.state.value.isLoading }
        assertEquals("vera.new@example.org", env.user.email)
        // The ten-digit phone draft is stored with a +7 prefix: 9007654321 becomes +79007654321.
        assertEquals("+79007654321", env.user.phone)
        // A successful contact change resets profileCodeSent, so the next change needs a fresh
        // code.
        assertFalse(vm.state.value.profileCodeSent)
    }

    @Test
    fun themeAndStartTabPersistAcrossViewModels() {
        val vm = loaded()
        assertEquals("system", vm.state.value.currentTheme)
        vm.setTheme("dark")
        vm.setDefaultMainTab("chat")
        env.await("theme shown") { vm.state.value.currentTheme == "dark" && vm.state.value.defaultMainTab == "chat" }
        assertEquals("dark", runBlocking { env.tokenStore.themeFlow.first() })

        // A fresh ViewModel over the same environment must read the theme and start tab back from
        // storage.
        val again = env.profileViewModel()
        env.await("theme restored") { again.state.value.currentTheme == "dark" && again.state.value.defaultMainTab == "chat" }
    }

    @Test
    fun subscriptionIsTheFreeTierAndCheckoutIsRefusedWhilePaymentsAreNotConfigured() {
        val vm = loaded()
        val sub = vm.state.value.subscription!!
        assertEquals("free", sub.tier)
        assertFalse(sub.isActive)
        assertFalse(sub.paymentsConfigured)
        assertEquals(listOf("pro_monthly"), vm.state.value.availablePlans.map { it.id })
        assertNull(vm.state.value.subscriptionMessage)
        assertEquals("free", runBlocking { env.tokenStore.userInfoFlow.first() }.subscriptionTier)

        vm.subscribe("pro_monthly")
        // Waiting on isCheckoutLoading as well ensures the error read is the one the checkout call
        // ended with.
        env.await("checkout refused") { vm.state.value.error != null && !vm.state.value.isCheckoutLoading }
        // The server answers 503 while payments are not configured, and that status is carried
        // into the message; no checkout URL is set.
        assertEquals("Не удалось создать платёж (503)", vm.state.value.error)
        assertNull(vm.state.value.checkoutUrl)
        assertFalse(runBlocking { env.tokenStore.userInfoFlow.first() }.subscriptionIsActive)
    }

    @Test
    fun withoutATokenTheSubscriptionRefreshStopsItsSpinner() {
        val vm = loaded()
        // With the token cleared the refresh cannot reach the server; the test only requires the
        // loading flag to drop back to false.
        runBlocking { env.tokenStore.saveToken(null) }
        vm.refreshSubscription()
        env.await("spinner stopped") { !vm.state.value.isSubscriptionLoading }
    }

    @Test
    fun passwordChangeNeedsTheMailedCodeAndMatchingPasswords() {
        val vm = loaded()
        vm.setChangePasswordDialogVisible(true)
        // Called before any code was sent, changePassword stops at its first check.
        vm.changePassword()
        env.await("code first") { vm.state.value.error == "Сначала отправьте код на почту" }

        vm.sendPasswordChangeCode()
        env.await("code sent") { vm.state.value.changePasswordCodeSent && !vm.state.value.isChangingPassword }
        // The old-password field carries the mailed code here, the one StubServer issued for the
        // purpose "reset".
        vm.updateOldPasswordDraft(StubServer.codeFor(env.email, "reset")!!)
        vm.updateNewPasswordDraft("short")
        vm.updateConfirmPasswordDraft("short")
        vm.changePassword()
        // The checks come in order: code sent, then length (5 characters is under the minimum of
        // 6), then the two new passwords matching.
        env.await("too short") { vm.state.value.error == "Новый пароль должен быть минимум 6 символов" }
        vm.updateNewPasswordDraft("newsecret1")
        vm.updateConfirmPasswordDraft("newsecret2")
        vm.changePassword()
        env.await("mismatch") { vm.state.value.error == "Новые пароли не совпадают" }

        vm.updateConfirmPasswordDraft("newsecret1")
        vm.changePassword()
        env.await("changed") { vm.state.value.error == "Пароль изменён" }
        assertEquals("newsecret1", env.user.password)
        // After a change the dialog stays open and the success text is shown through the error
        // field.
        assertTrue(vm.state.value.showChangePasswordDialog)
    }
}
