/*
 * Checks that AnalyticsViewModel, once StubServer is stopped, still builds its figures from what
 * the local repositories hold. Each test seeds data through WareTestEnv, either as operations
 * fetched while online or inserted straight into the Room DAO, plus one completed task. It then
 * stops the server, builds the view model with AnalyticsViewModel_Factory and polls its state
 * until loading ends. The first test traces VAT, margin and task counts, and the second traces the
 * order of daily points across months.
 */
package com.seltezo.control.presentation.analytics

import android.app.Application
import com.seltezo.control.data.db.OperationEntity
import com.seltezo.control.data.network.ShipmentRequest
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.Product
import com.seltezo.control.presentation.products.WareTestEnv
import com.seltezo.control.stub.StubServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// GocApplication is not in the build yet, so a plain Application hosts the test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsFallbackTest {
    /**
     * Supplies the repositories, database, HTTP client and stores used below; tearDown closes it
     * after each test.
     */
    private val env = WareTestEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun withoutTheServerTheFiguresComeFromCachedOperationsWithVatFromGross() {
        val org = env.activeOrganization("ООО Офлайн", vatRegistered = true, vatRate = 20)
        // addProduct's returned id, converted to Int, names this catalogue item (buy price 100) in
        // the shipment request.
        val id = runBlocking { env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Чай", stock = 10f, sellPrice = 150, buyPrice = 100)) }
        runBlocking {
            // One shipment of 3 at 150 each, which gives the 450 in sales awaited below.
            AppModule.provideStockApi(env.client).addShipment(ShipmentRequest(id.toInt(), "Чай", 3.0, 150.0), env.token)
            // The operations history and the task list were loaded while online.
            env.stockRepo.getOperations(org.id).getOrThrow()
            env.taskRepo.createTask(AccountingTask(id = 0, title = "Сверка", status = "completed"))
        }
        // From here every network call fails, so the view model can only use the operations, tasks
        // and products kept locally.
        StubServer.stop()

        val vm = AnalyticsViewModel_Factory.newInstance(
            env.orgRepo, env.stockRepo, env.taskRepo, env.productRepo, env.analyticsApi, env.tokenStore, env.orgStore
        )
        // Polls until the cached shipment's 450 shows and loading has finished.
        env.waitFor(30) { vm.state.value.salesTotal == 450f && !vm.state.value.isLoading }
        val s = vm.state.value
        assertEquals(null, s.error)
        assertEquals(1, s.shipmentsCount)
        // 450 includes VAT at 20 %: 450 × 20 / 120 = 75.
        assertEquals(75f, s.vatOnSales, 0.001f)
        assertEquals("Расчёт НДС 20% из сумм операций (цены с НДС).", s.financialSummary.vatNote)
        // Cost at the catalogue's buy price: 3 × 100 = 300, so the margin is 150 (50 % of cost).
        assertEquals(150f, s.marginTotal, 0.001f)
        assertEquals(50f, s.marginPercent, 0.001f)
        // With only one completed task, the other two statuses are still listed, in this order,
        // with zero counts.
        assertEquals(listOf("Ожидает" to 0, "В работе" to 0, "Готово" to 1), s.tasksByStatus)
    }

    @Test
    fun withoutTheServerTheDailyFiguresRunInDateOrderAcrossMonths() {
        val org = env.activeOrganization("ООО Архив")
        // The older day has the higher day number, so sorting the "dd.MM" labels as text puts it last.
        val older = LocalDate.now().minusMonths(6).withDayOfMonth(28)
        val newer = LocalDate.now().minusMonths(1).withDayOfMonth(1)
        runBlocking {
            env.db.operationDao().insertAll(listOf(older, newer).mapIndexed { i, day ->
                OperationEntity(i + 1L, org.id, "Чай", 1f, "receipt", "${day}T12:00:00", 100f, 100f, null)
            })
            env.taskRepo.createTask(AccountingTask(id = 0, title = "Сверка", status = "completed"))
        }
        StubServer.stop()

        val vm = AnalyticsViewModel_Factory.newInstance(
            env.orgRepo, env.stockRepo, env.taskRepo, env.productRepo, env.analyticsApi, env.tokenStore, env.orgStore
        )
        // A year-long period covers both seeded days, six months and one month back.
        vm.onPeriodSelected(AnalyticsPeriod.YEAR)
        env.waitFor(30) { vm.state.value.dynamics.size == 2 && !vm.state.value.isLoading }
        val fmt = DateTimeFormatter.ofPattern("dd.MM")
        // The older day must come first, for example 28.xx before 01.yy, the reverse of a sort on
        // the label text.
        assertEquals(listOf(older.format(fmt), newer.format(fmt)), vm.state.value.dynamics.map { it.first })
    }
}
