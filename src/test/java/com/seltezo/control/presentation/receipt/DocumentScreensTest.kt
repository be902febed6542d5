package com.seltezo.control.presentation.receipt

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.seltezo.control.presentation.shipment.ShipmentScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The receipt and shipment screens (DocumentScaffold) on their ViewModels, as AppNavGraph shows
 * them to a user without PRO.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentScreensTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity, which the app's manifest does not declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val stock = StockEnv()

    private val viewModels = ViewModelStore()

    @After
    fun tearDown() {
        viewModels.clear()
        stock.close()
    }

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun type(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).performScrollTo().performTextInput(text)

    private fun addManually(name: String, quantity: String, price: String?) {
        compose.onNodeWithText("Вручную").performClick()
        type("Товар", name)
        type("Кол-во", quantity)
        price?.let { type("Цена", it) }
        compose.onNodeWithText("Добавить в список").performScrollTo().performClick()
    }

    @Test
    fun aReceiptEnteredByHandIsPostedAndRecognitionLeadsToThePaywallWithoutPro() {
        val orgId = stock.organizationWithPaper()
        var paywall = false
        var closed = false
        val vm = stock.receiptVm().also { viewModels.put("receipt", it) }
        compose.setContent {
            ReceiptScreen(onClose = { closed = true }, onOpenPayment = { paywall = true }, hasProAccess = false, model = vm)
        }
        waitFor("Основной склад")
        compose.onNodeWithText("Приемка товара").assertExists()
        assertTrue(compose.onAllNodes(hasText("Загрузите документ для распознавания")).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("PRO для автоматического распознавания", substring = true).performClick()
        assertTrue(paywall)

        addManually("Бумага", "3", "210")
        waitFor("Итого: 630.00")
        compose.onNodeWithText("Провести").performScrollTo().performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); closed }
        assertEquals(13f, stock.localStock(orgId))
        assertEquals(listOf("ADD_RECEIPT"), runBlocking { stock.queue.getAll().map { it.type } })
    }

    @Test
    fun aShipmentBeyondTheStockIsConfirmedInADialog() {
        val orgId = stock.organizationWithPaper()
        var closed = false
        val vm = stock.shipmentVm().also { viewModels.put("shipment", it) }
        compose.setContent { ShipmentScreen(onClose = { closed = true }, vm = vm) }
        waitFor("ООО Склад")

        // Shipments show no price fields: the price comes with the product picked from the stock.
        compose.onNodeWithText("Вручную").performClick()
        type("Товар", "бум")
        waitFor("Бумага (10.0)")
        compose.onNodeWithText("Бумага (10.0)").performScrollTo().performClick()
        compose.onNode(hasText("Кол-во") and hasSetTextAction()).performScrollTo().performTextClearance()
        type("Кол-во", "15")
        compose.onNodeWithText("Добавить в список").performScrollTo().performClick()
        waitFor("Товары: 1")
        compose.onNodeWithText("Провести").performScrollTo().performClick()
        waitFor("Недостаточно остатков")
        compose.onNodeWithText("• Бумага").assertExists()
        compose.onNodeWithText("Отмена").performClick()
        assertFalse(closed)
        assertEquals(10f, stock.localStock(orgId))

        compose.onNodeWithText("Провести").performScrollTo().performClick()
        compose.onNodeWithText("Да, отгрузить").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); closed }
        // The screen's own product refresh may land after this with the server's stock from
        // before the queued shipment was sent (10): sync, then read the stock again.
        stock.runSync()
        assertEquals(-5.0, stock.serverStock(orgId), 0.0)
        runBlocking { stock.productRepo.refresh() }
        assertEquals(-5f, stock.localStock(orgId))
    }
}
