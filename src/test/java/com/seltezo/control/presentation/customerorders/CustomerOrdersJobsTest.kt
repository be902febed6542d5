/*
 * Drives the customer-order view models on Robolectric against OrgAreaEnv, which holds the
 * repositories, stores and a sync client whose API talks to StubServer. Each step calls a view
 * model and then polls its state flow with env.await, because loads and saves finish
 * asynchronously. Queued changes reach the server only when runSyncWorker is called. The test then
 * reads StubServer.backend records as JSON objects. Any server assertion must come after such a
 * sync.
 */
package com.seltezo.control.presentation.customerorders

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.OrganizationResponse
import com.seltezo.control.presentation.OrgAreaEnv
import com.seltezo.control.stub.StubServer
import io.ktor.client.call.body
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A customer order created in CustomerOrdersViewModel, replayed to the stand-in server by
 * SyncWorker, then collected and completed in CustomerOrderDetailViewModel (order id from the
 * route's SavedStateHandle), all on the repositories AppModule provides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerOrdersJobsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh env, and tearDown
     * closes it.
     */
    private val env = OrgAreaEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun orderIsCreatedSyncedCollectedAndCompleted() {
        val orgId = runBlocking {
            env.sync.orgApi.createOrganization(env.sync.token, OrganizationRequest(name = "ООО Склад"))
            // Takes the last organization in the list, so the one just created is expected to come
            // last.
            env.sync.orgApi.getOrganizations(env.sync.token).body<List<OrganizationResponse>>().last().id
        }
        // Set before the view model is built, and the next await expects the view model to select
        // this organization.
        env.activeOrgStore.setOrg(orgId.toString())
        val vm = CustomerOrdersViewModel_Factory.newInstance(
            env.customerOrderRepository, env.orgRepository, env.activeOrgStore, env.tokenStore, env.context
        )
        // Both conditions are needed, since the selected id can be set while the orders are still
        // loading.
        env.await("orders loaded") { vm.state.value.selectedOrganizationId == orgId.toString() && !vm.state.value.isLoading }

        vm.showForm()
        env.await("assignees") { vm.state.value.assignees.isNotEmpty() && !vm.state.value.isLoadingAssignees }
        // The form preselects the signed-in user as assignee once assignees load.
        assertEquals(env.userId, vm.state.value.formAssignedUserId)
        // A client is required before anything is queued.
        vm.createOrder {}
        // Checked right after the call with no await, so validation fails synchronously.
        assertEquals("Укажите клиента", vm.state.value.error)

        vm.updateClientName("ООО Клиент")
        // single() requires the form to open with exactly one empty item.
        val first = vm.state.value.formItems.single().id
        // The comma decimal "2,5" must be parsed as 2.5, which the detail screen later confirms.
        vm.updateFormItem(first, name = "Бумага", quantity = "2,5", price = "300")
        vm.addFormItem()
        vm.updateFormItem(vm.state.value.formItems.last().id, name = "Ручки")
        var created = false
        vm.createOrder { created = true }
        env.await("order created") { created }
        // A successful create hides the form.
        assertEquals(false, vm.state.value.isFormVisible)

        env.runSyncWorker()
        // single() also asserts that syncing queued exactly one order, not a duplicate.
        val serverOrder = StubServer.backend.customerOrders.all().single()
        val orderId = serverOrder["id"]!!.jsonPrimitive.content.toInt()
        assertEquals("ООО Клиент", serverOrder["client_name"]!!.jsonPrimitive.content)
        assertEquals(listOf("Бумага", "Ручки"), serverOrder["items"]!!.jsonArray.map { it.jsonObject["name"]!!.jsonPrimitive.content })

        // The nav route's IntType argument arrives as an Int.
        val detail = CustomerOrderDetailViewModel_Factory.newInstance(SavedStateHandle(mapOf("orderId" to orderId)), env.customerOrderRepository)
        env.await("order loaded") { detail.state.value.order != null }
        // A delta of 0.0 demands the exact quantity 2.5.
        assertEquals(2.5, detail.state.value.order!!.items.first().quantity, 0.0)

        // Completion is refused until every item is collected.
        detail.completeOrder()
        assertEquals("Отметьте все позиции как собранные", detail.state.value.error)

        detail.state.value.order!!.items.forEach { item ->
            detail.toggleItemCollected(item.id)
            // Each toggle is awaited before the next, so saves do not overlap.
            env.await("item saved") { !detail.state.value.isSaving }
        }
        detail.completeOrder()
        env.await("completed") { detail.state.value.message == "Заказ собран" }
        // The local status changes before any sync, and the next runSyncWorker pushes it.
        assertEquals("collected", detail.state.value.order!!.status)

        env.runSyncWorker()
        val done = StubServer.backend.customerOrders.all().single()
        assertEquals("collected", done["status"]!!.jsonPrimitive.content)
        // Every item must arrive with collected true, not just the order status.
        assertTrue(done["items"]!!.jsonArray.all { it.jsonObject["collected"]!!.jsonPrimitive.boolean })
        // The client is also kept as a counterparty of the organization.
        env.await("counterparty") { StubServer.backend.counterparties.all().any { it["name"]!!.jsonPrimitive.content == "ООО Клиент" } }
    }

    @Test
    fun detailRejectsAMissingOrderId() {
        // An empty handle has no orderId. The error and isLoading=false are set during
        // construction, so no await is needed.
        val detail = CustomerOrderDetailViewModel_Factory.newInstance(SavedStateHandle(), env.customerOrderRepository)
        assertEquals("Некорректный заказ", detail.state.value.error)
        assertEquals(false, detail.state.value.isLoading)
    }
}
