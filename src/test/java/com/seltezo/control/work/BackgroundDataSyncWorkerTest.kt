/*
 * Seeds the StubServer through the online Api classes with one organization and, under it, a
 * product, a task, a counterparty and a customer order. It then runs BackgroundDataSyncWorker once
 * through SyncTestEnv's worker factory and checks that each local Room table holds exactly the
 * seeded row. SyncTestEnv's chatRepository throws on every call, yet the run must still report
 * success.
 */
package com.seltezo.control.work

import android.app.Application
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.seltezo.control.data.network.CounterpartyApiRequest
import com.seltezo.control.data.network.CustomerOrderItemDto
import com.seltezo.control.data.network.CustomerOrderRequest
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.ProductRequest
import com.seltezo.control.data.network.TaskRequest
import com.seltezo.control.stub.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundDataSyncWorkerTest {
    /**
     * Each test gets a fresh SyncTestEnv, which starts the server, creates and signs in the sync
     * user and opens the database; tearDown closes the client and stops the server.
     */
    private val env = SyncTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun backgroundPullFillsTheLocalTablesFromTheServer() = runBlocking {
        val t = env.token
        env.orgApi.createOrganization(t, OrganizationRequest(name = "ООО Склад"))
        // The id is read back from the server's own table, taking the last row as the one just
        // created; every later request and DAO query is keyed by it.
        val orgId = StubServer.backend.organizations.all().last()["id"]!!.jsonPrimitive.int
        env.productApi.addProduct(t, orgId, ProductRequest(organizationId = orgId, name = "Бумага", stock = 10f, sellPrice = 300))
        env.taskApi.createTask(t, TaskRequest(title = "Сдать отчёт", status = "pending", organizationId = orgId))
        env.orgApi.addCounterparty(t, CounterpartyApiRequest(organizationId = orgId, name = "ИП Поставщик"))
        env.customerOrderApi.createOrder(t, CustomerOrderRequest(organizationId = orgId, clientName = "ООО Клиент", items = listOf(CustomerOrderItemDto(id = "i1", name = "Бумага"))))

        // The builder uses env.workerFactory, which builds BackgroundDataSyncWorker around an
        // OfflineDataSyncService wired to the same DAOs that are queried below.
        val worker = TestListenableWorkerBuilder<BackgroundDataSyncWorker>(env.context).setWorkerFactory(env.workerFactory).build()
        // The chat step fails (no chat repository yet) and is only logged; the pull still succeeds.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val db = env.db
        assertEquals(listOf("ООО Склад"), db.organizationDao().getAll().map { it.name })
        // productDao takes the organization id as a String, while the other DAOs take the Int.
        assertEquals(listOf("Бумага"), db.productDao().observeAll(orgId.toString()).first().map { it.name })
        assertEquals(listOf("Сдать отчёт"), db.taskDao().getTasks(orgId).first().map { it.title })
        assertEquals(listOf("ИП Поставщик"), db.counterpartyDao().getAll(orgId).map { it.name })
        assertEquals(listOf("ООО Клиент"), db.customerOrderDao().getOrders(orgId).map { it.clientName })
        // The creator is the organization's owner, pulled as its user.
        assertEquals(1, db.orgUserDao().getByOrg(orgId).size)
    }
}
