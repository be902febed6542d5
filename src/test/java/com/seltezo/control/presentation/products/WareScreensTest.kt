/*
 * Robolectric Compose tests that run the dashboard, products list, add-product form,
 * notifications, analytics and stock-operations screens against real repositories, Room and
 * DataStore wired by WareTestEnv, with StubServer as the backend. JUnit builds a new test instance
 * for each test, so every test gets its own WareTestEnv from the field initializer, and that env
 * registers itself on WareEntryPointApp. Each test seeds data through repositories, DAOs or the
 * API under runBlocking, builds the view model with its generated _Factory.newInstance and sets
 * the screen. It then polls with waitForText or env.waitFor, which idle the main looper between
 * checks. Assertions cover both the rendered nodes and what was stored: DAO rows, DataStore values
 * and StubServer records.
 */
package com.seltezo.control.presentation.products

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import com.seltezo.control.stub.StubServer
import java.io.File
import kotlinx.serialization.json.jsonPrimitive
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import com.seltezo.control.presentation.dashboard.DashboardQuickAction
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.data.network.ShipmentRequest
import com.seltezo.control.di.AppModule
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.Product
import com.seltezo.control.presentation.analytics.AnalyticsScreen
import com.seltezo.control.presentation.analytics.AnalyticsViewModel_Factory
import com.seltezo.control.presentation.dashboard.DashboardScreen
import com.seltezo.control.presentation.dashboard.DashboardViewModel_Factory
import com.seltezo.control.presentation.notifications.NotificationsScreen
import com.seltezo.control.presentation.notifications.NotificationsViewModel_Factory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * GocApplication and its Hilt component are not in the build yet: this application hands out the
 * singleton component's StockOperationsEntryPoint the way the generated component does, from the
 * running test's environment.
 */
class WareEntryPointApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Set by WareScreensTest's field initializer for each test; the accessors below read it with
     * !!, so they throw NullPointerException if called while it is still null.
     */
    var env: WareTestEnv? = null

    /**
     * Each call returns a new object whose methods read env when they are invoked, so they hand
     * out the current test's repositories even if env was replaced after the object was made.
     */
    override fun generatedComponent(): Any = object : StockOperationsEntryPoint, GeneratedComponent {
        override fun stockRepository() = env!!.stockRepo
        override fun activeOrgStore() = env!!.orgStore
    }
}

/**
 * Robolectric instantiates WareEntryPointApp as the application, which is what lets the env
 * initializer cast its context to that class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WareEntryPointApp::class)
class WareScreensTest {
    // The v2 rule queues the composition's coroutines on its test dispatcher and runs them on the main
    // thread while it waits for idle, as the app's main dispatcher does. Under the v1 rule's unconfined
    // dispatcher, StockOperationsScreen's effect went on on the Ktor/Room thread that resumed it, and its
    // state writes there raced the composition and could be lost (the list stayed on its spinner).
    private val compose = createComposeRule()

    // The compose rule hosts its content in a plain ComponentActivity, which the app manifest does
    // not declare; it is registered with the package manager before the rule starts it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        // The registration happens while the rule is being applied, before any statement is
        // evaluated, so it precedes the compose rule's activity launch; base is returned
        // unchanged.
        base
    }.around(compose)

    private val env = WareTestEnv().also { (it.context as WareEntryPointApp).env = it }

    @After
    fun tearDown() = env.close()

    /** The ViewModels resume on the main looper, which the compose rule's own wait does not idle. */
    private fun waitForText(text: String) = env.waitFor(20) {
        // The compose rule's idle wait runs inside the poll, after env.waitFor has idled the main
        // looper, so both the recomposition and the view model's main-looper work advance on each
        // 20 ms round, for up to 20 s.
        compose.waitForIdle()
        // Counts exact text matches, so a label that only contains the text does not satisfy the
        // wait.
        compose.onAllNodesWithTextCount(text) > 0
    }

    /**
     * Returns 0 instead of throwing when no node matches, which is why the absence checks use it
     * rather than assertDoesNotExist.
     */
    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    @Test
    fun dashboardShowsUnreadCountLowStockAndDeadlinesAndOpensTheWarehouse() {
        // activeOrganization returns only after orgStore holds the new id, so the products and
        // task created next are made while this organization is active.
        env.activeOrganization("ООО Панель")
        runBlocking {
            env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Мука", stock = 3f, sellPrice = 60))
            env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Рис", stock = 40f, sellPrice = 90))
            // 24 × 3 600 000 ms = 86 400 000 ms ahead, formatted with hours and minutes, so the
            // deadline carries a time as well as a date.
            val tomorrow = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(System.currentTimeMillis() + 24 * 3600_000L))
            env.taskRepo.createTask(AccountingTask(id = 0, title = "Сдать декларацию", dueDate = tomorrow))
            // Both notifications are inserted unread; together they give the count of 2 awaited
            // below.
            env.db.notificationDao().insert(NotificationEntity(title = "Срок задачи", message = "Завтра", type = "task_deadline"))
            env.db.notificationDao().insert(NotificationEntity(title = "Сообщение", message = "Привет", type = "chat"))
        }
        // The factory takes the constructor arguments in declaration order and bypasses Hilt, so
        // each dependency here is the env's own instance.
        val vm = DashboardViewModel_Factory.newInstance(
            env.db.notificationDao(), env.productRepo, env.taskRepo, env.orgRepo, env.orgStore, env.actionOrderStore, env.tokenStore
        )
        // Records which tracked navigation callbacks fire, in order; the callbacks passed as {}
        // leave no trace in it.
        val opened = mutableListOf<String>()
        compose.setContent {
            DashboardScreen(
                onOpenNotifications = { opened += "notifications" }, onOpenOrganizations = {}, onOpenTasks = {},
                onOpenProducts = { opened += "products" }, onOpenReceipt = {}, onOpenShipment = {}, onOpenAnalytics = {},
                onOpenDocuments = {}, onOpenCustomerOrders = {}, onOpenEdm = {}, onOpenTaxCalendar = {}, vm = vm
            )
        }

        // Мука has stock 3, so it appears in the restock bullets; Рис, with 40, must not.
        waitForText("• Пополнить: Мука")
        waitForText("• Дедлайн: Сдать декларацию")
        waitForText("ООО Панель")
        // Only products under 10 units count as low stock when no minimum is set.
        assertEquals(0, compose.onAllNodesWithTextCount("• Пополнить: Рис"))
        // The unread badge for the two notifications inserted above; the match is exact, so the
        // text "2" must be the whole label of some node.
        waitForText("2")
        assertEquals(listOf("Мука"), vm.state.value.lowStockProducts.map { it.name })

        // The icon is found by content description because it has no visible text.
        compose.onNodeWithContentDescription("Уведомления").performClick()
        // The tile may lie below the visible area, so it is scrolled into view before the click.
        compose.onNodeWithText("Склад").performScrollTo().performClick()
        assertEquals(listOf("notifications", "products"), opened)

        // A long-pressed tile dragged one row down takes the place two slots later, and the order is saved.
        compose.onNodeWithText("Приёмка").performScrollTo().performTouchInput {
            down(center)
            // 1 000 ms of event time passes the long-press timeout, so the gesture counts as a
            // tile drag and not as a tap or a scroll.
            advanceEventTime(1_000)
            // Moving by 1.1 × the tile's own height carries it past the border of the next row.
            moveBy(Offset(0f, height * 1.1f))
            up()
        }
        val moved = listOf(DashboardQuickAction.SHIPMENT, DashboardQuickAction.PRODUCTS, DashboardQuickAction.RECEIPT)
        // The view model's state is checked first, then the same order read back from the
        // DataStore, so both the in-memory move and its persistence are required.
        env.waitFor { vm.state.value.quickActionOrder.take(3) == moved }
        env.waitFor { runBlocking { env.actionOrderStore.order.first() }.take(3) == moved }
        // The list is unchanged, so the drag fired none of the tracked callbacks.
        assertEquals(listOf("notifications", "products"), opened)

        // Hiding the task block keeps only the button that shows it again.
        waitForText("Что сделать")
        // The hide button sits at the end of the task block and is scrolled into view before the
        // tap.
        compose.onNodeWithText("Скрыть 5 мин").performScrollTo().performClick()
        waitForText("Показать")
        // Checked after "Показать" has appeared, so the block has had time to go.
        assertEquals(0, compose.onAllNodesWithTextCount("Что сделать"))
    }

    @Test
    fun aTaskDueTodayWithOnlyADateIsNotOverdue() {
        env.activeOrganization("ООО Панель")
        val today = Date()
        // The due date has no time part, only year-month-day for the current day.
        runBlocking { env.taskRepo.createTask(AccountingTask(id = 0, title = "Сдать отчёт", dueDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(today))) }
        val vm = DashboardViewModel_Factory.newInstance(
            env.db.notificationDao(), env.productRepo, env.taskRepo, env.orgRepo, env.orgStore, env.actionOrderStore, env.tokenStore
        )
        compose.setContent {
            DashboardScreen(
                onOpenNotifications = {}, onOpenOrganizations = {}, onOpenTasks = {}, onOpenProducts = {}, onOpenReceipt = {},
                onOpenShipment = {}, onOpenAnalytics = {}, onOpenDocuments = {}, onOpenCustomerOrders = {}, onOpenEdm = {},
                onOpenTaxCalendar = {}, vm = vm
            )
        }

        waitForText("Сдать отчёт")
        // The label pairs the prefix with day and month as two digits each; assertExists passes
        // only when this exact text is shown for the task.
        compose.onNodeWithText("Срок: " + SimpleDateFormat("dd.MM", Locale.getDefault()).format(today)).assertExists()
    }

    // A phone-sized screen, so the first product row is laid out below the summary.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun productsScreenShowsTheWarehouseWithVatAndQueuesAConfirmedDeletion() {
        // vatRegistered with a 20 % rate makes the screen show the VAT total checked below.
        env.activeOrganization("ООО Витрина", vatRegistered = true, vatRate = 20)
        runBlocking { env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Сыр", stock = 2f, sellPrice = 300)) }
        // This view model takes the application context as well, which env.context provides.
        val vm = ProductsViewModel_Factory.newInstance(env.productRepo, env.orgRepo, env.orgStore, env.context)
        val opened = mutableListOf<String>()
        compose.setContent { ProductsScreen(onBack = {}, onAdd = {}, onOperations = { opened += "operations" }, vm = vm) }

        waitForText("Сыр")
        // 2 × 300 = 600 without VAT, 120 VAT at 20 %.
        waitForText("Итого с НДС")
        // The exact string also depends on the formatting the screen uses: a comma before two
        // decimals, then the ruble sign.
        compose.onNodeWithText("720,00 ₽").assertExists()
        compose.onNodeWithContentDescription("История операций").performClick()
        assertEquals(listOf("operations"), opened)

        // The row's delete icon has only a content description, so this finds the icon and not the
        // dialog's text button.
        compose.onNodeWithContentDescription("Удалить").performClick()
        waitForText("Удаление товара")
        // With the dialog open, the text lookup finds its confirm button, which queues the
        // deletion.
        compose.onNodeWithText("Удалить").performClick()
        // The pending sync actions must be exactly one DELETE_PRODUCT; any other queued action,
        // such as a leftover from adding the product, fails the equality.
        env.waitFor { runBlocking { env.db.syncActionDao().getAll() }.map { it.type } == listOf("DELETE_PRODUCT") }
        compose.onNodeWithText("Удаление товара").assertDoesNotExist()
    }

    @Test
    fun theOrganizationMenuSwitchesTheWarehouse() {
        // Each organization is made active before its product is added, so Хлеб belongs to ООО
        // Вторая and Сыр to ООО Первая, which stays active when the screen opens.
        env.activeOrganization("ООО Вторая")
        runBlocking { env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Хлеб", stock = 5f, sellPrice = 40)) }
        env.activeOrganization("ООО Первая")
        runBlocking { env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Сыр", stock = 2f, sellPrice = 300)) }
        val vm = ProductsViewModel_Factory.newInstance(env.productRepo, env.orgRepo, env.orgStore, env.context)
        compose.setContent { ProductsScreen(onBack = {}, onAdd = {}, onOperations = {}, vm = vm) }

        waitForText("Сыр")
        waitForText("ООО Первая")
        // Tapping the active organization's name opens the menu that lists the others.
        compose.onNodeWithText("ООО Первая").performClick()
        waitForText("ООО Вторая")
        compose.onNodeWithText("ООО Вторая").performClick()
        waitForText("Хлеб")
        // After the switch, no node may still show the former organization's product.
        assertEquals(0, compose.onAllNodesWithTextCount("Сыр"))
    }

    // A phone-sized screen, so the whole form fits without scrolling.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aNewProductReachesTheServerWithTheVatPickedAndItsPhoto() {
        val org = env.activeOrganization("ООО Фото")
        // Three bytes are enough for a file to upload; deleteOnExit removes it when the JVM ends.
        val photo = File.createTempFile("photo", ".jpg").apply { deleteOnExit(); writeBytes(byteArrayOf(1, 2, 3)) }
        // The picker hands back the chosen photo, as the system's would.
        val picker = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                // Every launch through this registry, whatever its contract or input, at once
                // returns the photo's file Uri as the result.
                override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                    dispatchResult(requestCode, Uri.fromFile(photo))
                }
            }
        }
        // Set by onDone; the test waits for it before reading the server.
        var done = false
        val vm = AddProductViewModel_Factory.newInstance(env.productRepo, env.orgStore, env.orgRepo)
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides picker) { AddProductScreen(onDone = { done = true }, onCancel = {}, model = vm) }
        }

        // hasText also matches the field's label, so hasSetTextAction narrows the match to the
        // editable field itself.
        compose.onNode(hasText("Название") and hasSetTextAction()).performTextInput("Лампа")
        // The first click opens the VAT choice currently showing 20 %, and the second picks 10 %.
        compose.onNodeWithText("НДС 20%").performClick()
        compose.onNodeWithText("НДС 10%").performClick()
        compose.onNodeWithText("Прикрепить фото/документ").performClick()
        waitForText("Файл прикреплен")
        compose.onNodeWithText("Сохранить").performClick()
        // The compose idle wait runs inside the poll, so the save's coroutine and the resulting
        // onDone call can complete between checks.
        env.waitFor { compose.waitForIdle(); done }
        // single throws unless exactly one server product carries this organization's id, compared
        // as the JSON primitive's string content.
        val onServer = StubServer.backend.products.all().single { it["organization_id"]!!.jsonPrimitive.content == org.id.toString() }
        assertEquals("10", onServer["vat_percent"]!!.jsonPrimitive.content)
        // The safe calls turn a missing image into null, which does not equal true; a path under
        // /uploads/products/ shows the photo was uploaded with the product.
        assertEquals(true, onServer["image"]?.jsonPrimitive?.content?.startsWith("/uploads/products/"))
    }

    // A phone-sized screen, so the whole form fits without scrolling.
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSaveTappedTwiceStoresTheNewProductOnce() {
        val org = env.activeOrganization("ООО Дубль")
        var done = false
        val vm = AddProductViewModel_Factory.newInstance(env.productRepo, env.orgStore, env.orgRepo)
        compose.setContent { AddProductScreen(onDone = { done = true }, onCancel = {}, model = vm) }

        compose.onNode(hasText("Название") and hasSetTextAction()).performTextInput("Лампа")
        compose.onNodeWithText("Сохранить").performClick()
        // The second tap comes before the first save has finished, and the server count below must
        // still be 1.
        compose.onNodeWithText("Сохранить").performClick()
        env.waitFor { compose.waitForIdle(); done }
        // Every local row has reached the server (it carries the server's id).
        env.waitFor { runBlocking { env.productRepo.observeProducts().first() }.let { rows -> rows.isNotEmpty() && rows.all { it.id.toIntOrNull() != null } } }
        assertEquals(1, StubServer.backend.products.all().count { it["organization_id"]!!.jsonPrimitive.content == org.id.toString() })
    }

    @Test
    fun notificationsAreListedMarkedReadAndCleared() {
        // The DAO is shared by the seeding below, the view model and the final assertions.
        val dao = env.db.notificationDao()
        runBlocking {
            dao.insert(NotificationEntity(title = "Срок задачи", message = "Сдать отчёт до пятницы", type = "task_deadline"))
            dao.insert(NotificationEntity(title = "Налоговый календарь", message = "Уплата НДС", type = "tax_alert"))
        }
        val vm = NotificationsViewModel_Factory.newInstance(dao)
        compose.setContent { NotificationsScreen(onBack = {}, vm = vm) }

        waitForText("Сдать отчёт до пятницы")
        compose.onNodeWithText("Налоговый календарь").assertExists()
        // Opening the history marks everything read.
        env.waitFor { runBlocking { dao.getUnreadCount().first() } == 0 }

        // Clearing is checked both on screen by the empty-state text and in the table, which must
        // then be empty.
        compose.onNodeWithText("Очистить все").performClick()
        waitForText("Нет уведомлений")
        assertEquals(emptyList<NotificationEntity>(), runBlocking { dao.getAll().first() })
    }

    @Test
    fun analyticsShowsTheServerDashboardAndKeepsExportForProPlus() {
        val org = env.activeOrganization("ООО Отчёт")
        // addProduct returns the id used below; toInt throws unless that id is numeric, as it is
        // once the server has stored the product.
        val productId = runBlocking { env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Чай", stock = 10f, sellPrice = 150)) }
        runBlocking {
            // The shipment goes straight to the stock API with the env's token: 3 units × 150
            // gives the sales total of 450 awaited below.
            AppModule.provideStockApi(env.client).addShipment(ShipmentRequest(productId.toInt(), "Чай", 3.0, 150.0, customer = "ИП Иванов"), env.token)
        }
        val vm = AnalyticsViewModel_Factory.newInstance(
            env.orgRepo, env.stockRepo, env.taskRepo, env.productRepo, env.analyticsApi, env.tokenStore, env.orgStore
        )
        compose.setContent { AnalyticsScreen(onBack = {}, vm = vm) }

        // Both conditions are required, so the assertions below read state after loading has
        // finished.
        env.waitFor { vm.state.value.salesTotal == 450f && !vm.state.value.isLoading }
        assertEquals(org.id, vm.state.value.selectedOrgId)
        assertEquals(1, vm.state.value.shipmentsCount)
        assertEquals(450f, vm.state.value.financialSummary.salesTotal)
        waitForText("Финансовая сводка")
        waitForText("Топ товаров")

        // The free tier has no Excel export.
        compose.onNodeWithContentDescription("Экспорт").performClick()
        waitForText("Выгрузка в Excel доступна по подписке PRO+. Оформите в профиле.")
    }

    @Test
    fun stockOperationsListTheActiveOrganizationsOperations() {
        env.activeOrganization("ООО История")
        // Stock 8 and a shipment of 2 give the "-2" row and the 8 − 2 = 6 remaining shown in the
        // details.
        val productId = runBlocking { env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Кофе", stock = 8f, sellPrice = 500)) }
        runBlocking {
            AppModule.provideStockApi(env.client).addShipment(ShipmentRequest(productId.toInt(), "Кофе", 2.0, 500.0, customer = "ООО Кафе"), env.token)
        }
        // The screen takes no view model here; its repositories come from the application's
        // component, which reads this test's env.
        compose.setContent { StockOperationsScreen(onBack = {}) }

        waitForText("Кофе")
        compose.onNodeWithText("-2").assertExists()
        // Tapping the row opens its details, where the counterparty and the stock after the
        // operation are shown.
        compose.onNodeWithText("Кофе").performClick()
        waitForText("Контрагент: ООО Кафе")
        compose.onNodeWithText("Остаток после: 6 шт").assertExists()
    }

    @Test
    fun stockOperationsShowTheServersRefusalInsteadOfAnEmptyHistory() {
        val org = env.activeOrganization("ООО Закрытая")
        // The organization was removed on the server (from another device), which now refuses its history.
        StubServer.backend.organizations.remove(org.id)
        compose.setContent { StockOperationsScreen(onBack = {}) }

        // The server's refusal is shown as text that contains the HTTP status.
        waitForText("HTTP 404")
        // The empty-history message must not appear alongside the error.
        assertEquals(0, compose.onAllNodesWithTextCount("Операции появятся после приёмок и отгрузок"))
    }

    @Test
    fun stockOperationsOfTheFormerOrganizationGoWhenTheActiveOneChanges() {
        env.activeOrganization("ООО Прежняя")
        val productId = runBlocking { env.productRepo.addProduct(Product(id = UUID.randomUUID().toString(), name = "Кофе", stock = 8f, sellPrice = 500)) }
        runBlocking {
            AppModule.provideStockApi(env.client).addShipment(ShipmentRequest(productId.toInt(), "Кофе", 2.0, 500.0), env.token)
        }
        compose.setContent { StockOperationsScreen(onBack = {}) }
        waitForText("Кофе")

        // The new active organization's history cannot be loaded: its error shows, not the former one's operations.
        val next = runBlocking { env.orgRepo.createOrganization(Organization(id = 0, name = "ООО Новая")) }.getOrThrow()
        StubServer.backend.organizations.remove(next.id)
        // Changing the store's id while the screen is composed makes it reload for the new
        // organization.
        env.orgStore.setOrg(next.id.toString())
        waitForText("HTTP 404")
        // The former organization's rows must be gone once the new one's error is shown.
        assertEquals(0, compose.onAllNodesWithTextCount("Кофе"))
    }
}
