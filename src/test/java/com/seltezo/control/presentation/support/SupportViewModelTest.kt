/*
 * Drives SupportViewModel against StubServer's backend for the signed-in ProfileTestEnv user.
 * start picks between the user's own tickets and the admin list. submitTicket checks the subject
 * and message after trimming, sends the ticket, then reloads the list. In the admin tests,
 * replying and resolving change the ticket's server status, and the list shows the change. Every
 * step is asynchronous, so each check waits on state fields through env.await first.
 */
package com.seltezo.control.presentation.support

import android.app.Application
import com.seltezo.control.presentation.profile.ProfileTestEnv
import com.seltezo.control.stub.StubServer
import com.seltezo.control.stub.createTicket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * SupportViewModel, built as SupportViewModel_Factory and AppModule build it (SupportRepositoryImpl
 * on SupportApi), against the stand-in server: a user's tickets, and the admin list that only an
 * admin may read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportViewModelTest {
    private val env = ProfileTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun aUserSendsATicketAndSeesItInTheirList() {
        val vm = env.supportViewModel()
        // Loading ends with an empty list because this user has sent no tickets yet.
        vm.start(isAdminScreen = false)
        env.await("empty list") { !vm.state.value.isLoading }
        assertTrue(vm.state.value.tickets.isEmpty())

        // A subject of spaces counts as missing, so the submit is refused with a validation error.
        vm.updateSubject("   ")
        vm.updateMessage("Не грузится склад")
        vm.submitTicket()
        env.await("refused") { vm.state.value.error != null }
        assertEquals("Укажите тему и текст обращения", vm.state.value.error)

        // Surrounding spaces are trimmed, so the stored subject is the inner word. The subject
        // field is cleared after sending, and the message from the first try is reused.
        vm.updateSubject("  Склад  ")
        vm.submitTicket()
        env.await("sent and listed") { vm.state.value.tickets.size == 1 && !vm.state.value.isLoading }
        val ticket = vm.state.value.tickets.single()
        assertEquals("Склад", ticket.subject)
        assertEquals("Не грузится склад", ticket.message)
        assertEquals(env.email, ticket.userEmail)
        assertEquals("", vm.state.value.subject)
        assertEquals("Обращение отправлено", vm.state.value.successMessage)
    }

    @Test
    fun theAdminListIsRefusedToAUserAndAnAdminRepliesAndResolves() {
        // Another user and one of their tickets, created directly on the backend; the admin list
        // is expected to show it.
        val other = StubServer.backend.createUser("ivan@example.org", "secret123", "Иван", null)
        StubServer.backend.createTicket(other, "Счёт", "Не приходит счёт", null, null)

        val vm = env.supportViewModel()
        // This user is not an admin yet, so the admin list is refused and stays empty.
        vm.start(isAdminScreen = true)
        env.await("refused") { vm.state.value.error != null }
        assertTrue(vm.state.value.error!!.contains("Нет доступа"))
        assertTrue(vm.state.value.tickets.isEmpty())

        // Only this test's own call makes the user an admin.
        StubServer.makeAdmin(env.email)
        // Reloading after the role change keeps the admin mode that start chose, so the other
        // user's ticket appears.
        vm.refreshTickets()
        env.await("admin list") { vm.state.value.tickets.isNotEmpty() && !vm.state.value.isLoading }
        val ticket = vm.state.value.tickets.single()
        assertEquals("ivan@example.org", ticket.userEmail)

        vm.openReplyDialog(ticket)
        vm.updateReplyDraft("Проверьте папку «Спам»")
        vm.sendAdminReply()
        // A reply moves the ticket to in_progress and closes the reply dialog, as the next two
        // checks confirm.
        env.await("replied") { vm.state.value.tickets.singleOrNull()?.status == "in_progress" }
        assertEquals("Проверьте папку «Спам»", vm.state.value.tickets.single().adminReply)
        assertEquals(null, vm.state.value.replyDialogTicket)

        // Resolving by id moves the same ticket to resolved.
        vm.resolveTicket(ticket.id)
        env.await("resolved") { vm.state.value.tickets.singleOrNull()?.status == "resolved" }
    }
}
