/*
 * Renders ReceiptScreen and ShipmentScreen in a Compose test rule and drives them by their visible
 * texts, while StockEnv supplies the organization, products, sync queue and server. Each test
 * builds its ViewModel from StockEnv and registers it in a ViewModelStore that tearDown clears;
 * waitFor idles the main looper until a given text appears. The barcode test points the camera at
 * a PNG file named by a system property and swaps ML Kit's scanner client for
 * ShadowBarcodeScanning, which reads that frame with zxing. Posting is checked in local stock and
 * the sync queue, or, after runSync, on the server.
 */
package com.seltezo.control.presentation.receipt

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.seltezo.control.presentation.shipment.ShipmentScreen
import com.seltezo.control.stub.StubServer
import com.seltezo.control.stub.with
import java.awt.image.BufferedImage
import java.io.File
import java.lang.reflect.Proxy
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The receipt and shipment screens (DocumentScaffold) on their ViewModels, as AppNavGraph shows
 * them to a user without PRO.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentScreensTest {
    /**
     * Not a rule on its own: the chain below wraps it so the activity is registered before the
     * rule launches it.
     */
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity, which the app's manifest does not declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Robolectric's package manager only resolves activities it knows, so
            // ComponentActivity is added before the compose rule starts it.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Each test gets its own StockEnv, which tearDown closes last.
     */
    private val stock = StockEnv()

    private val viewModels = ViewModelStore()

    @After
    fun tearDown() {
        // Clears the frame file so a later test's camera does not read this test's label.
        System.clearProperty(ProcessCameraProvider.FRAME_FILE_PROPERTY)
        // ViewModels are cleared before stock is closed, the reverse of the order they were made
        // in.
        viewModels.clear()
        stock.close()
    }

    /**
     * Polls for up to 10 000 ms; each pass first idles the main looper, where the ViewModels
     * resume, then looks for any node whose text equals the given one.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Finds the text field by its label and scrolls to it first, so a field below the visible part
     * of the form can still be typed into.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).performScrollTo().performTextInput(text)

    private fun addManually(name: String, quantity: String, price: String?) {
        // Manual entry opens the line form; the price is typed only when one is given.
        compose.onNodeWithText("Вручную").performClick()
        type("Товар", name)
        type("Кол-во", quantity)
        price?.let { type("Цена", it) }
        compose.onNodeWithText("Добавить в список").performScrollTo().performClick()
    }

    @Test
    fun aReceiptEnteredByHandIsPostedAndRecognitionLeadsToThePaywallWithoutPro() {
        // The organization starts with 10 of the paper in stock, as the assertions below rely on.
        val orgId = stock.organizationWithPaper()
        var paywall = false
        var closed = false
        val vm = stock.receiptVm().also { viewModels.put("receipt", it) }
        compose.setContent {
            ReceiptScreen(onClose = { closed = true }, onOpenPayment = { paywall = true }, hasProAccess = false, model = vm)
        }
        waitFor("Основной склад")
        compose.onNodeWithText("Приемка товара").assertExists()
        // Without PRO the upload area is not shown at all, so its prompt must be absent.
        assertTrue(compose.onAllNodes(hasText("Загрузите документ для распознавания")).fetchSemanticsNodes().isEmpty())
        // substring = true because the PRO prompt has more text around this phrase; the click must
        // reach onOpenPayment.
        compose.onNodeWithText("PRO для автоматического распознавания", substring = true).performClick()
        assertTrue(paywall)

        addManually("Бумага", "3", "210")
        // 3 × 210 = 630, shown with two decimals.
        waitFor("Итого: 630.00")
        compose.onNodeWithText("Провести").performScrollTo().performClick()
        // Posting runs asynchronously and ends by calling onClose.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); closed }
        // 10 in stock plus 3 received gives 13 locally; the server is not touched yet, only
        // ADD_RECEIPT is queued.
        assertEquals(13f, stock.localStock(orgId))
        assertEquals(listOf("ADD_RECEIPT"), runBlocking { stock.queue.getAll().map { it.type } })
    }

    @Test

    @Config(shadows = [ShadowBarcodeScanning::class])
    fun aReceiptLineIsFilledByScanningABarcode() {
        stock.organizationWithPaper()
        val code = "4006381333931"
        // The last product in the backend is taken as the paper; the barcode is put on the server
        // copy and refresh pulls it into the local catalog.
        val paper = StubServer.backend.products.all().last()
        StubServer.backend.products.put(paper["id"]!!.jsonPrimitive.content.toInt(), paper.with("barcode" to code))
        runBlocking { stock.productRepo.refresh() }
        // What the camera sees: the paper's EAN-13 label.
        val label = MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 400, 200)
        val frame = File.createTempFile("label", ".png").also { file ->
            file.deleteOnExit()
            val image = BufferedImage(label.width, label.height, BufferedImage.TYPE_INT_RGB)
            // Copies each matrix cell to one pixel: set cells black (0), the rest white
            // (0xFFFFFF).
            for (x in 0 until label.width) for (y in 0 until label.height) image.setRGB(x, y, if (label[x, y]) 0 else 0xFFFFFF)
            ImageIO.write(image, "png", file)
        }
        // ProcessCameraProvider reads its frames from the file named by this property, so the
        // scanner sees this label.
        System.setProperty(ProcessCameraProvider.FRAME_FILE_PROPERTY, frame.path)
        // On a device ML Kit's init provider (from its manifest, which this host doesn't merge) does this.
        MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        val vm = stock.receiptVm().also { viewModels.put("receipt", it) }
        compose.setContent { ReceiptScreen(onClose = {}, model = vm) }
        waitFor("Основной склад")

        compose.onNodeWithText("Вручную").performClick()
        // The barcode field's clickable child is its scan button; filterToOne fails unless exactly
        // one child is clickable.
        compose.onNode(hasText("Штрих\u2011код") and hasSetTextAction()).performScrollTo().onChildren().filterToOne(hasClickAction()).performClick()
        waitFor("Поместите штрих-код в рамку")
        // The first code read closes the scanner and fills the line from the product that has it.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Both must hold: the line is filled from the product with this barcode and the
            // scanner prompt is gone.
            vm.state.value.itemName == "Бумага" && compose.onAllNodes(hasText("Поместите штрих-код в рамку")).fetchSemanticsNodes().isEmpty()
        }
        assertEquals(code, vm.state.value.itemBarcode)
        compose.onNodeWithText("Добавить в список").performScrollTo().performClick()
        // No price was typed, so the 200.00 total shows the line took its price from the product.
        waitFor("Итого: 200.00")
    }

    @Test
    fun aShipmentBeyondTheStockIsConfirmedInADialog() {
        val orgId = stock.organizationWithPaper()
        var closed = false
        val vm = stock.shipmentVm().also { viewModels.put("shipment", it) }
        compose.setContent { ShipmentScreen(onClose = { closed = true }, vm = vm) }
        // The organization's name appearing shows the screen has loaded.
        waitFor("ООО Склад")

        // Shipments show no price fields: the price comes with the product picked from the stock.
        compose.onNodeWithText("Вручную").performClick()
        type("Товар", "бум")
        // Typing part of the name offers the product with its stock in parentheses, 10.0.
        waitFor("Бумага (10.0)")
        compose.onNodeWithText("Бумага (10.0)").performScrollTo().performClick()
        // Picking the product fills the quantity field, so it is cleared before 15 is typed.
        compose.onNode(hasText("Кол-во") and hasSetTextAction()).performScrollTo().performTextClearance()
        type("Кол-во", "15")
        compose.onNodeWithText("Добавить в список").performScrollTo().performClick()
        waitFor("Товары: 1")
        compose.onNodeWithText("Провести").performScrollTo().performClick()
        // 15 is above the 10 in stock, so posting first opens the confirmation dialog that lists
        // the product.
        waitFor("Недостаточно остатков")
        compose.onNodeWithText("• Бумага").assertExists()
        compose.onNodeWithText("Отмена").performClick()
        // Cancel neither closes the screen nor changes the stock.
        assertFalse(closed)
        assertEquals(10f, stock.localStock(orgId))

        compose.onNodeWithText("Провести").performScrollTo().performClick()
        // Confirming posts the shipment even though it takes the stock below zero.
        compose.onNodeWithText("Да, отгрузить").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); closed }
        // The screen's own product refresh may land after this with the server's stock from
        // before the queued shipment was sent (10): sync, then read the stock again.
        stock.runSync()
        // 10 − 15 = −5 on the server once the queued shipment is sent.
        assertEquals(-5.0, stock.serverStock(orgId), 0.0)
        runBlocking { stock.productRepo.refresh() }
        assertEquals(-5f, stock.localStock(orgId))
    }
}

/** ML Kit's detector is native code: under Robolectric its client reads the camera frame with zxing. */
@Implements(BarcodeScanning::class)
class ShadowBarcodeScanning {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(): BarcodeScanner = Proxy.newProxyInstance(BarcodeScanner::class.java.classLoader, arrayOf(BarcodeScanner::class.java)) { _, method, args ->
            val frame = (args?.firstOrNull() as? InputImage)?.bitmapInternal
            // The proxy answers every BarcodeScanner method; only process with a bitmap-backed
            // InputImage gets a result, any other call returns null.
            if (method.name != "process" || frame == null) return@newProxyInstance null
            // Reads all pixels row by row with a stride equal to the width, the layout
            // RGBLuminanceSource takes.
            val pixels = IntArray(frame.width * frame.height).also { frame.getPixels(it, 0, frame.width, 0, 0, frame.width, frame.height) }
            // decode throws when it finds no code; runCatching turns that into null, so an empty
            // frame gives an empty list instead of a failed task.
            val text = runCatching {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))).text
            }.getOrNull()
            // Each decoded text becomes a Barcode over a proxied BarcodeSource that answers only
            // getRawValue, so rawValue is the only usable field; the list comes back in an already
            // completed Task.
            Tasks.forResult(listOfNotNull(text).map { value ->
                Barcode(Proxy.newProxyInstance(BarcodeSource::class.java.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
                    if (m.name == "getRawValue") value else null
                } as BarcodeSource)
            })
        } as BarcodeScanner
    }
}
