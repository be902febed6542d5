/*
 * Exercises OrganizationsViewModel and UsersViewModel against StubServer on the free tier, both
 * built through their factories from OrgAreaEnv's repositories and stores. organizationsVm waits
 * for the first load to finish and for the current user to be known, so each test starts from
 * settled state. serverOrganization creates organizations directly through the API, setting up
 * server-side data that the view model then reads. The tests drive the view models through their
 * public calls and poll state with env.await. They then compare that state with
 * StubServer.backend, the active-organization store and env's Room database.
 */
package com.seltezo.control.presentation.organizations

import android.app.Application
import com.seltezo.control.data.db.CounterpartyEntity
import com.seltezo.control.data.network.CounterpartyApiRequest
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.OrganizationResponse
import com.seltezo.control.presentation.OrgAreaEnv
import com.seltezo.control.stub.StubServer
import io.ktor.client.call.body
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Organizations, members and counterparties through OrganizationsViewModel and UsersViewModel,
 * built through their _Factory shapes on the repositories AppModule provides, against the
 * stand-in server (free tier).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrganizationsJobsTest {
    /**
     * A fresh OrgAreaEnv for each test instance; tearDown closes it.
     */
    private val env = OrgAreaEnv()

    @After
    fun tearDown() = env.close()

    /**
     * The arguments follow newInstance's order. The trailing await keeps a test from reading items
     * before the first load has replaced the initial loading state.
     */
    private fun organizationsVm() = OrganizationsViewModel_Factory.newInstance(
        env.orgRepository, env.productRepository, env.activeOrgStore, env.tokenStore,
        env.subscriptionApi, env.historyStore, env.sessionManager
    ).also { vm -> env.await("organizations loaded") { !vm.state.value.isLoading && vm.state.value.currentUserId != null } }

    /**
     * The create call's response is not read. The new id is taken as the last entry of the
     * server's list, which assumes the backend lists organizations in creation order.
     */
    private fun serverOrganization(name: String, inn: String? = null): Int = runBlocking {
        env.sync.orgApi.createOrganization(env.sync.token, OrganizationRequest(name = name, inn = inn))
        // Ktor's body deserializes the response into OrganizationResponse objects.
        env.sync.orgApi.getOrganizations(env.sync.token).body<List<OrganizationResponse>>().last().id
    }

    @Test
    fun createdOrganizationIsListedSelectedAndOnTheServer() {
        val vm = organizationsVm()
        vm.showForm()
        assertTrue(vm.state.value.showForm)
        // updateForm receives a lambda applied to the current form. The INN is typed with dashes,
        // and only its digits, 7707083893, are expected to be stored.
        vm.updateForm { copy(name = "ООО Ромашка", inn = "77-0708-3893") }
        vm.saveOrganization()

        // The save completes asynchronously, so the list is polled until the new name appears.
        env.await("organization listed") { vm.state.value.items.any { it.name == "ООО Ромашка" } }
        val org = vm.state.value.items.single()
        assertEquals("7707083893", org.inn)
        // The owner of the new organization is the signed-in test user.
        assertEquals(env.userId, org.userId)
        assertFalse(vm.state.value.showForm)
        // The only organization becomes the active one, and its statistics are loaded.
        assertEquals(org.id, vm.state.value.selectedOrganizationId)
        // The store keeps the id as a string.
        assertEquals(org.id.toString(), env.activeOrgStore.orgId.value)
        env.await("statistics") { vm.state.value.stats.containsKey(org.id) }
        // The server holds exactly one organization, so the save sent no duplicate.
        assertEquals(listOf("ООО Ромашка"), StubServer.backend.organizations.all().map { it["name"]!!.jsonPrimitive.content })
    }

    @Test
    fun ownerInvitesByEmailAndManagesTheMembers() {
        val orgId = serverOrganization("ООО Команда")
        // The worker is a real backend user, so the share resolves to an existing account.
        val worker = StubServer.backend.createUser("worker@example.org", "secret123", "Пётр Работник", null)
        // The free tier allows one member; this test's own call makes the signed-in user an admin.
        runBlocking { env.tokenStore.saveUserInfo("sync@example.org", "Синхронизатор", "admin", null) }
        val vm = organizationsVm()
        // The role is read asynchronously after the view model is built; sharing is tried only
        // once the admin role is in state.
        env.await("admin role") { vm.state.value.userRole == "admin" }

        vm.showShareDialog(orgId)
        vm.updateShareEmail("worker@example.org")
        vm.shareOrganization()
        // The share is done once the dialog has closed and loading has ended; the error is checked
        // only after that.
        env.await("share finished") { !vm.state.value.showShareDialog && !vm.state.value.isLoading }
        assertEquals(null, vm.state.value.error)

        // Built on the same repository and token store, so it sees the member the share just
        // added.
        val users = UsersViewModel_Factory.newInstance(env.orgRepository, env.tokenStore)
        users.loadUsers(orgId)
        // Two members are expected: the owner and the invited worker.
        env.await("members listed") { users.state.value.users.size == 2 && !users.state.value.isLoading }
        assertTrue(users.state.value.isOwner)
        // A member invited by email joins with the user role.
        assertEquals("user", users.state.value.users.single { it.id == worker.id }.role)

        users.changeRole(orgId, worker.id, "admin")
        // singleOrNull tolerates the list being reloaded while the change is in flight.
        env.await("role changed") { users.state.value.users.singleOrNull { it.id == worker.id }?.role == "admin" }
        users.removeUser(orgId, worker.id)
        // Only the signed-in owner remains after removal.
        env.await("member removed") { users.state.value.users.map { it.id } == listOf(env.userId) && !users.state.value.isLoading }
    }

    @Test
    fun freeTierLimitsAndOrganizationFormChecks() {
        val orgId = serverOrganization("ООО Первая")
        // An existing account, so the share below can fail only on the member limit.
        StubServer.backend.createUser("second@example.org", "secret123", "Второй", null)
        val vm = organizationsVm()

        // One organization is owned already: the free tier allows no second one.
        vm.showForm()
        // showForm refuses to open the form and sets the limit message instead.
        assertFalse(vm.state.value.showForm)
        assertEquals("Лимит организаций (1) исчерпан. Оформите PRO или PRO+ в профиле.", vm.state.value.error)

        // The owner counts as the one team member the free tier allows; nothing is sent.
        vm.clearError()
        vm.showShareDialog(orgId)
        vm.updateShareEmail("second@example.org")
        vm.shareOrganization()
        // The member check runs asynchronously, so the error is polled for.
        env.await("limit reported") { vm.state.value.error != null }
        assertEquals("Лимит сотрудников (1) исчерпан. Перейдите на PRO или PRO+.", vm.state.value.error)
        // The dialog stays open after the refusal, and the backend still lists a single member for
        // the organization.
        assertTrue(vm.state.value.showShareDialog)
        assertEquals(1, StubServer.backend.members[orgId]!!.size)

        // Editing is not limited, but the INN must have 10 or 12 digits.
        vm.editOrganization(vm.state.value.items.single())
        vm.updateForm { copy(inn = "12345") }
        vm.saveOrganization()
        // Asserted without waiting: INN length is checked before any server call, and the form
        // stays open.
        assertEquals("ИНН должен содержать 10 или 12 цифр", vm.state.value.formError)
        assertTrue(vm.state.value.showForm)

        // Verification needs a complete card first.
        vm.clearError()
        // The organization has only a name, so openVerification refuses it at once with the
        // message listing the required card fields.
        vm.openVerification(vm.state.value.items.single())
        assertEquals(
            "Заполните карточку организации: название, ИНН, адрес и банковские реквизиты (БИК, банк, р/с, к/с).",
            vm.state.value.error
        )
    }

    @Test
    fun organizationEditRefusedByTheServerIsNeitherKeptNorQueued() {
        serverOrganization("ООО Первая")
        // The organization is taken from the loaded list, because serverOrganization's id is not
        // kept here.
        val vm = organizationsVm()
        val org = vm.state.value.items.single()
        // Another device has deleted it on the server meanwhile: the edit is refused.
        StubServer.backend.organizations.remove(org.id)
        vm.editOrganization(org)
        vm.updateForm { copy(name = "ООО Новая") }
        vm.saveOrganization()
        env.await("edit refused") { vm.state.value.error != null }
        assertEquals("Организация не найдена", vm.state.value.error)
        // After the refusal, Room still holds the old name and no sync action was queued for a
        // retry.
        runBlocking {
            assertEquals(listOf("ООО Первая"), env.db.organizationDao().getAll().map { it.name })
            assertTrue(env.db.syncActionDao().getAll().isEmpty())
        }
    }

    @Test
    fun deletingTheActiveOrganizationMakesTheNextOneActive() {
        val first = serverOrganization("ООО Первая")
        val second = serverOrganization("ООО Вторая")
        val vm = organizationsVm()
        // With two organizations, the first one created is active after loading.
        assertEquals(first, vm.state.value.selectedOrganizationId)

        // Deletion takes two steps: the request marks the organization, and the confirm performs
        // the delete.
        vm.requestDeleteOrganization(vm.state.value.items.first { it.id == first })
        vm.confirmDeleteOrganization()
        env.await("next organization active") {
            vm.state.value.items.map { it.id } == listOf(second) && vm.state.value.selectedOrganizationId == second
        }
        assertEquals(second.toString(), env.activeOrgStore.orgId.value)

        // The next write goes to the organization that is now active.
        vm.selectTab(1)
        vm.showAddCounterpartyForm()
        vm.updateCounterpartyForm { copy(name = "ООО Клиент") }
        vm.saveCounterparty()
        env.await("counterparty saved") { vm.state.value.counterparties.any { it.name == "ООО Клиент" } }
        // The counterparty is written under the second organization's id, which is the one now
        // active.
        assertEquals(second.toString(), StubServer.backend.counterparties.all().single()["organization_id"]!!.jsonPrimitive.content)
    }

    @Test
    fun verificationRequestShowsThePaymentDetails() {
        runBlocking {
            // A card with name, INN, address, BIK, bank and both accounts, the fields
            // openVerification requires.
            env.sync.orgApi.createOrganization(env.sync.token, OrganizationRequest(
                name = "ООО Полная", inn = "7707083893", legalAddress = "Москва, ул. Тверская, 1", bik = "044525225",
                bankName = "Сбербанк", bankAccount = "40702810938000000001", corrAccount = "30101810400000000225"
            ))
        }
        val vm = organizationsVm()
        vm.openVerification(vm.state.value.items.single())
        env.await("verification requested") { !vm.state.value.verificationInfoLoading && vm.state.value.verificationInfo != null }
        assertEquals("Переведите 100 ₽ по реквизитам ниже, затем нажмите «Я оплатил».", vm.state.value.verificationMessage)
        val requisites = vm.state.value.verificationInfo!!.requisites!!
        // The recipient requisites in the state are the ones the server returned.
        assertEquals("ООО «Сельтезо»", requisites.recipientName)
        assertEquals("40702810000000000000", requisites.bankAccount)
        assertEquals("30101810000000000000", requisites.corrAccount)
        // The server's reply lets the user mark the payment as made.
        assertTrue(vm.state.value.verificationInfo!!.canMarkPaid)
    }

    @Test
    fun counterpartyFilledByInnLookupAndSaved() {
        // Another user's organization is what the server's INN lookup finds.
        runBlocking {
            val other = StubServer.backend.createUser("other@example.org", "secret123", "Другой", null)
            // The first element of the pair from issueTokens is passed as the other user's token.
            val otherToken = StubServer.backend.issueTokens(other).first
            env.sync.orgApi.createOrganization(otherToken, OrganizationRequest(name = "ООО Поставщик", inn = "7736207543", kpp = "773601001"))
        }
        serverOrganization("ООО Покупатель")
        val vm = organizationsVm()
        vm.selectTab(1)
        vm.showAddCounterpartyForm()

        // Nine digits fail the length check synchronously, before any lookup.
        vm.updateCounterpartyForm { copy(inn = "773620754") }
        vm.fillCounterpartyByInn()
        assertEquals("ИНН: 10 или 12 цифр", vm.state.value.counterpartyError)

        vm.updateCounterpartyForm { copy(inn = "1234567890") }
        vm.fillCounterpartyByInn()
        // The lookup is awaited until loading ends and the error has changed from the format
        // message.
        env.await("unknown INN") { !vm.state.value.lookupLoadingCounterpartyInn && vm.state.value.counterpartyError != "ИНН: 10 или 12 цифр" }
        assertEquals("Организация не найдена", vm.state.value.counterpartyError)

        // Spaces are stripped before the lookup, so 7736207543 matches the other user's
        // organization.
        vm.updateCounterpartyForm { copy(inn = "7736 207 543") }
        vm.fillCounterpartyByInn()
        env.await("INN lookup") { vm.state.value.counterpartyForm.name == "ООО Поставщик" }
        // The lookup fills in the KPP as well as the name.
        assertEquals("773601001", vm.state.value.counterpartyForm.kpp)

        vm.saveCounterparty()
        // The list comes from the Room collector, the closed form from saveCounterparty once the
        // upsert returns: both are awaited.
        env.await("counterparty listed and saved") {
            vm.state.value.counterparties.any { it.inn == "7736207543" } && !vm.state.value.isSavingCounterparty
        }
        assertFalse(vm.state.value.showCounterpartyForm)
    }

    @Test
    fun counterpartyDeletedOnTheServerLeavesTheListOnRefresh() {
        val orgId = serverOrganization("ООО Покупатель")
        val gone = runBlocking {
            // The id comes from the server's reply to the add.
            env.sync.orgApi.addCounterparty(env.sync.token, CounterpartyApiRequest(organizationId = orgId, name = "ИП Удалённый")).id
        }
        // One added offline is not on the server yet: it stays.
        runBlocking {
            // isSynced = false marks this row as not yet sent to the server.
            env.db.counterpartyDao().insert(CounterpartyEntity(1_700_000_000, orgId, "ООО Офлайн", null, null, null, null, null, isSynced = false))
        }
        val vm = organizationsVm()
        vm.selectTab(1)
        // Two entries are expected: the server's counterparty and the offline one.
        env.await("counterparties listed") { vm.state.value.counterparties.size == 2 }

        // Another device deletes it on the server; the next refresh drops it here too.
        StubServer.backend.counterparties.remove(gone)
        // Selecting the tab again triggers the refresh that drops counterparties missing on the
        // server, while unsynced local rows are kept.
        vm.selectTab(1)
        env.await("deleted counterparty gone") { vm.state.value.counterparties.map { it.name } == listOf("ООО Офлайн") }
    }

    @Test
    fun counterpartyDeleteRefusedByTheServerIsReported() {
        val orgId = serverOrganization("ООО Покупатель")
        val id = runBlocking {
            env.sync.orgApi.addCounterparty(env.sync.token, CounterpartyApiRequest(organizationId = orgId, name = "ИП Удалённый")).id
        }
        val vm = organizationsVm()
        vm.selectTab(1)
        env.await("counterparty listed") { vm.state.value.counterparties.isNotEmpty() }

        // Another device has deleted it already: the server refuses, and the user is told.
        StubServer.backend.counterparties.remove(id)
        vm.deleteCounterparty(id)
        env.await("delete refused") { vm.state.value.error != null }
        // The view model prefixes the server's message with Ошибка удаления.
        assertEquals("Ошибка удаления: Контрагент не найден", vm.state.value.error)
    }
}
