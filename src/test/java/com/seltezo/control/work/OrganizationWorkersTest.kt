/*
 * Sets up organizations with tasks or products on the server as the SyncTestEnv user, runs
 * DeadlineWorker or ProductDocumentsWorker twice, and compares the notifications stored in Room
 * with those posted to the NotificationManager. Both workers are built from a real
 * OrganizationRepository, the online Api class they query, the token store and the notification
 * DAO, so the organizations must exist on the server before a run. Because each test expects a
 * single list after two runs, a second run that adds anything fails the assertion. stored and
 * shown sort by the same message text, so comparing them checks that every stored notification is
 * also displayed.
 */
package com.seltezo.control.work

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.seltezo.control.data.network.OrganizationRequest
import com.seltezo.control.data.network.OrganizationResponse
import com.seltezo.control.data.network.ProductRequest
import com.seltezo.control.data.network.TaskRequest
import com.seltezo.control.di.AppModule
import io.ktor.client.call.body
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The workers that check every organization of the signed-in user on the stand-in server:
 * DeadlineWorker (task deadlines) and ProductDocumentsWorker (missing product documents).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrganizationWorkersTest {
    /**
     * env must be initialized before orgRepository and factory, which read its DAOs, APIs and
     * context; property order guarantees this.
     */
    private val env = SyncTestEnv()

    @After
    fun tearDown() = env.close()

    // OrganizationRepositoryImpl as di/AppModule provides it; it also queues the background pull.
    private val orgRepository = run {
        // The test WorkManager is set up before the repository is created, because the repository
        // enqueues the background pull through WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(env.context)
        AppModule.provideOrganizationRepository(
            env.orgApi, env.db.organizationDao(), env.db.counterpartyDao(), env.db.orgUserDao(), env.db.syncActionDao(), env.tokenStore, env.context
        )
    }

    /** Builds the workers the way the Hilt worker factory does, through their generated *_Factory shapes. */
    private val factory = object : WorkerFactory() {
        // Workers are matched by their fully qualified class name; both get the same repository,
        // token store and notification DAO and differ only in the Api they query.
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                DeadlineWorker::class.java.name -> DeadlineWorker_Factory.newInstance(
                    appContext, workerParameters, orgRepository, env.taskApi, env.tokenStore, env.db.notificationDao()
                )
                ProductDocumentsWorker::class.java.name -> ProductDocumentsWorker_Factory.newInstance(
                    appContext, workerParameters, orgRepository, env.productApi, env.tokenStore, env.db.notificationDao()
                )
                else -> null
            }
    }

    private suspend fun newOrganization(name: String): Int {
        env.orgApi.createOrganization(env.token, OrganizationRequest(name = name))
        // The new organization's id is taken from the last entry of the server's list, which
        // relies on the list being in creation order.
        return env.orgApi.getOrganizations(env.token).body<List<OrganizationResponse>>().last().id
    }

    /** Runs the worker twice: a second run must find everything already announced. */
    private inline fun <reified W : CoroutineWorker> runTwice() = runBlocking {
        // Each pass builds a fresh worker, because a ListenableWorker runs only once, and both
        // passes must return success.
        repeat(2) {
            val worker = TestListenableWorkerBuilder<W>(env.context).setWorkerFactory(factory).build()
            assertEquals(ListenableWorker.Result.success(), worker.doWork())
        }
    }

    /**
     * Rows are reduced to (title, message, type) triples sorted by message, so the assertions do
     * not depend on insertion order.
     */
    private fun stored() = runBlocking { env.db.notificationDao().getAll().first().map { Triple(it.title, it.message, it.type) }.sortedBy { it.second } }

    /**
     * The texts of the currently posted notifications are sorted with the same String ordering
     * that stored uses for messages, so the two lists line up item by item.
     */
    private fun shown() = env.context.getSystemService(NotificationManager::class.java)!!.activeNotifications
        .map { it.notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() }.sorted()

    @Test
    fun deadlineWorkerWarnsOnceAboutTasksDueWithinTheirWindow() {
        val orgId = runBlocking { newOrganization("ООО Сроки") }
        val now = System.currentTimeMillis()
        val minute = 60_000L
        // due adds whole minutes to a fixed now and formats the result in the default locale; for
        // example, due(20) is twenty minutes ahead as yyyy-MM-dd HH:mm, and due(-60) is an hour in
        // the past.
        fun due(inMinutes: Long, pattern: String = "yyyy-MM-dd HH:mm") = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(now + inMinutes * minute))
        runBlocking {
            listOf(
                // Ordinary tasks: only the last 30 minutes count.
                TaskRequest(title = "Позвонить поставщику", dueDate = due(20), organizationId = orgId),
                TaskRequest(title = "Инвентаризация", dueDate = due(3 * 60), organizationId = orgId),
                TaskRequest(title = "Отчёт директору", dueDate = due(-60), organizationId = orgId),
                // Tax tasks (by their title) are warned about a day ahead; ISO dates are read too.
                TaskRequest(title = "Декларация по НДС за квартал", dueDate = due(20 * 60, "yyyy-MM-dd'T'HH:mm:ss"), organizationId = orgId),
                // The tax calendar's date-only due date: tomorrow's start is less than a day away.
                TaskRequest(title = "Уведомление об исчисленных налогах", dueDate = due(24 * 60, "yyyy-MM-dd"), organizationId = orgId),
                TaskRequest(title = "Оплатить налог", dueDate = due(60), status = "completed", organizationId = orgId),
                TaskRequest(title = "Уплатить налог на имущество", organizationId = orgId),
            ).forEach { env.taskApi.createTask(env.token, it) }
        }

        // Traced against the tasks above: the call due in 20 minutes is inside the 30-minute
        // window; the one in 180 minutes and the one an hour overdue are not; the VAT declaration
        // in 20 hours and the date-only notice for tomorrow fall within a day; the completed tax
        // task and the tax task without a due date produce nothing.
        runTwice<DeadlineWorker>()

        // Three warnings are expected: one task_deadline and two tax_alert, each with a message
        // that names its task.
        assertEquals(
            listOf(
                Triple("Срок задачи истекает", "До дедлайна меньше 30 мин: Позвонить поставщику", "task_deadline"),
                Triple("Налоговый дедлайн", "Осталось меньше суток: Декларация по НДС за квартал", "tax_alert"),
                Triple("Налоговый дедлайн", "Осталось меньше суток: Уведомление об исчисленных налогах", "tax_alert"),
            ).sortedBy { it.second },
            stored()
        )
        // Every stored message must also be on screen, one posted notification per stored row.
        assertEquals(stored().map { it.second }, shown())
    }

    @Test
    fun productDocumentsWorkerAnnouncesEachMissingDocumentOnce() {
        runBlocking {
            val orgId = newOrganization("ООО Документы")
            val paper = env.productApi.addProduct(env.token, orgId, ProductRequest(organizationId = orgId, name = "Бумага", stock = 5f, sellPrice = 300))
            env.productApi.addProduct(env.token, orgId, ProductRequest(organizationId = orgId, name = "Ластик", stock = 1f, sellPrice = 20))
            // Only "Бумага" gets a document, a contract whose bytes are just a PDF header;
            // "Ластик" gets none.
            env.productApi.uploadProductDocument(env.token, paper.id.toString(), "contract", "%PDF".toByteArray(), "dogovor.pdf", "application/pdf")
        }

        // The worker checks two kinds of document: a contract and a UPD.
        runTwice<ProductDocumentsWorker>()

        // Expected: "Бумага" lacks only the UPD, and "Ластик" lacks both. Sorted by message,
        // "Бумага" comes before "Ластик", and within "Ластик" "договор" comes before "упд" because
        // "д" sorts before "у".
        assertEquals(
            listOf(
                Triple("Нет документа: УПД", "У товара «Бумага» не прикреплён упд. Прикрепите файл в карточке товара.", "product_doc_upd_"),
                Triple("Нет документа: Договор", "У товара «Ластик» не прикреплён договор. Прикрепите файл в карточке товара.", "product_doc_contract_"),
                Triple("Нет документа: УПД", "У товара «Ластик» не прикреплён упд. Прикрепите файл в карточке товара.", "product_doc_upd_"),
            ),
            stored().map { Triple(it.first, it.second, it.third.substringBeforeLast('_') + "_") }
        )
        // Every stored message must also be on screen.
        assertEquals(stored().map { it.second }, shown())
    }
}
