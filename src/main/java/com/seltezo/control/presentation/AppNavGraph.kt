/*
 * Builds the app's whole navigation graph as one composable. It reads the auth token and user info
 * from AuthTokenStore as Compose state, shows a splash while the token still holds the "WAIT"
 * placeholder, and then hosts a NavHost that starts at "auth" or "dash" depending on whether a
 * token exists. Each screen gets plain callbacks that call navigate or popBackStack on the one
 * NavController shared by all routes, so screens never hold the controller themselves. A pending
 * flag from PushNavigationStore becomes a jump to "tasks" once a token is present, and a cleared
 * token sends the user back to "auth" with the back stack wiped. Several routes check ProAccess
 * against the current userInfo and show the paywall or the admin variant instead.
 */
package com.seltezo.control.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.UserInfo
import com.seltezo.control.presentation.accounting.TaxCalendarScreen
import com.seltezo.control.presentation.analytics.AnalyticsScreen
import com.seltezo.control.presentation.auth.AuthRoute
import com.seltezo.control.presentation.common.ProAccess
import com.seltezo.control.presentation.common.ProPaywallScreen
import com.seltezo.control.presentation.common.SplashScreen
import com.seltezo.control.presentation.customerorders.CustomerOrderDetailScreen
import com.seltezo.control.presentation.customerorders.CustomerOrdersScreen
import com.seltezo.control.presentation.documents.DocumentsScreen
import com.seltezo.control.presentation.edm.EdmCreateScreen
import com.seltezo.control.presentation.edm.EdmDocumentDetailScreen
import com.seltezo.control.presentation.edm.EdmDocumentsScreen
import com.seltezo.control.presentation.edm.EdmListViewModel
import com.seltezo.control.presentation.edm.EdmSelectTypeScreen
import com.seltezo.control.presentation.edm.InvoiceCreateScreen
import com.seltezo.control.presentation.edm.OrgBrandingScreen
import com.seltezo.control.presentation.inventory.InventoryScreen
import com.seltezo.control.presentation.notifications.NotificationsScreen
import com.seltezo.control.presentation.organizations.OrganizationsScreen
import com.seltezo.control.presentation.organizations.UsersScreen
import com.seltezo.control.presentation.products.AddProductScreen
import com.seltezo.control.presentation.products.ProductsScreen
import com.seltezo.control.presentation.products.StockOperationsScreen
import com.seltezo.control.presentation.profile.ProfileScreen
import com.seltezo.control.presentation.receipt.ReceiptScreen
import com.seltezo.control.presentation.shipment.ShipmentScreen
import com.seltezo.control.presentation.support.SupportScreen
import com.seltezo.control.presentation.tasks.TasksScreen
import com.seltezo.control.push.PushNavigationStore

/**
 * Both stores are collected as state here, so any emission recomposes the graph. userInfo starts
 * as an empty UserInfo(), so the gated routes see that default until the store emits.
 */
@Composable
fun AppNavGraph(tokenStore: AuthTokenStore, pushNavigationStore: PushNavigationStore) {
    // The "WAIT" initial value is compared against below to tell "not read yet" apart from null or
    // blank, which both mean there is no session.
    val token by tokenStore.tokenFlow.collectAsState(initial = "WAIT")
    val userInfo by tokenStore.userInfoFlow.collectAsState(initial = UserInfo())
    val navController = rememberNavController()
    // collectAsState is called without an initial value, which only compiles for a StateFlow, so
    // the flag's current value is available on the first composition.
    val pendingOpenTasks by pushNavigationStore.pendingOpenTasks.collectAsState()

    // Keyed on the flag and the token, so this reruns each time either changes. It waits until the
    // token is loaded and present, navigates first and then consumes the flag, so a later push that
    // sets it to true again opens tasks again.
    LaunchedEffect(pendingOpenTasks, token) {
        if (pendingOpenTasks && token != "WAIT" && !token.isNullOrBlank()) {
            navController.navigate("tasks")
            pushNavigationStore.consumeOpenTasks()
        }
    }

    // While the placeholder is still present only the splash is shown, so the NavHost and its
    // start destination are not created until the real token is known.
    if (token == "WAIT") {
        SplashScreen()
    } else {
        // Redirect to login when the token is cleared
        LaunchedEffect(token) {
            // Only a null or blank token triggers the redirect. popUpTo(0) with inclusive pops
            // every entry, so Back cannot return to screens from the ended session. The effect
            // also runs on the first composition after loading; with no token it navigates to
            // "auth", which is already the start route.
            if (token.isNullOrBlank()) {
                navController.navigate("auth") {
                    popUpTo(0) { inclusive = true }
                }
            }
        }
        // remember has no key, so the start destination is fixed on the first composition after
        // loading. Later logins and logouts do not change it and are handled by the navigate calls
        // instead.
        val startDestination = remember { if (token.isNullOrBlank()) "auth" else "dash" }

        NavHost(navController = navController, startDestination = startDestination) {

            composable("auth") {
                // After login the "auth" entry is popped inclusive, so Back from the dashboard
                // does not return to the login screen.
                AuthRoute(onLoggedIn = {
                    navController.navigate("dash") { popUpTo("auth") { inclusive = true } }
                })
            }

            composable("dash") {
                // Receipt and shipment open with draft id 0, the same value the routes use as
                // their default, whereas Documents passes a saved draft's id. Support picks the
                // admin route when ProAccess.isAdmin(userInfo) is true. Logout clears the whole
                // stack, the same way the token redirect does.
                MainScreen(
                    onOpenNotifications = { navController.navigate("notifications") },
                    onOpenOrganizations = { navController.navigate("organizations") },
                    onOpenTasks = { navController.navigate("tasks") },
                    onOpenProducts = { navController.navigate("products") },
                    onOpenReceipt = { navController.navigate("receipt/0") },
                    onOpenShipment = { navController.navigate("shipment/0") },
                    onOpenAnalytics = { navController.navigate("analytics") },
                    onOpenDocuments = { navController.navigate("documents") },
                    onOpenCustomerOrders = { navController.navigate("customer_orders") },
                    onOpenEdm = { navController.navigate("edm") },
                    onOpenTaxCalendar = { navController.navigate("tax_calendar") },
                    onOpenSupport = {
                        if (ProAccess.isAdmin(userInfo)) navController.navigate("support_admin")
                        else navController.navigate("support")
                    },
                    onLoggedOut = {
                        navController.navigate("auth") { popUpTo(0) { inclusive = true } }
                    },
                    pushNavigationStore = pushNavigationStore,
                    authTokenStore = tokenStore
                )
            }

            // Profile
            composable("profile") {
                // onHomeClick pops back instead of navigating to "dash", so it returns to whatever
                // entry lies below the profile.
                ProfileScreen(
                    onHomeClick = { navController.popBackStack() },
                    onOrganizations = { navController.navigate("organizations") },
                    onSupport = {
                        if (ProAccess.isAdmin(userInfo)) navController.navigate("support_admin")
                        else navController.navigate("support")
                    },
                    onLoggedOut = {
                        navController.navigate("auth") { popUpTo(0) { inclusive = true } }
                    }
                )
            }

            composable("organizations") {
                OrganizationsScreen(
                    onBack = { navController.popBackStack() },
                    onOpenUsers = { navController.navigate("users/$it") }
                )
            }

            // orgId has no declared type and is read as a path string. A missing or non-numeric
            // value falls back to 0; for example, "users/abc" gives orgId 0.
            composable("users/{orgId}") { backStackEntry ->
                val orgId = backStackEntry.arguments?.getString("orgId")?.toIntOrNull() ?: 0
                UsersScreen(orgId = orgId, onBack = { navController.popBackStack() })
            }

            composable("tasks") { TasksScreen(onBack = { navController.popBackStack() }) }

            composable("products") {
                ProductsScreen(
                    onBack = { navController.popBackStack() },
                    onAdd = { navController.navigate("add_product") },
                    onOperations = { navController.navigate("operations") }
                )
            }

            composable("operations") {
                StockOperationsScreen(onBack = { navController.popBackStack() })
            }

            composable("add_product") {
                AddProductScreen(onCancel = { navController.popBackStack() }, onDone = { navController.popBackStack() })
            }

            // draftId is declared LongType with default 0L, so both "receipt/0" and "receipt/42"
            // parse to a Long. The ?: 0L only covers a missing arguments bundle.
            composable(
                route = "receipt/{draftId}",
                arguments = listOf(navArgument("draftId") { type = NavType.LongType; defaultValue = 0L })
            ) { backStackEntry ->
                val draftId = backStackEntry.arguments?.getLong("draftId") ?: 0L
                // hasProAccess is read from userInfo while this entry composes, so a change in
                // access reaches the screen without navigating again. onOpenPayment pushes the
                // paywall on top of the receipt.
                ReceiptScreen(
                    onClose = { navController.popBackStack() },
                    draftId = draftId,
                    onOpenPayment = { navController.navigate("pro_paywall") },
                    hasProAccess = ProAccess.hasAccess(userInfo)
                )
            }

            composable(
                route = "shipment/{draftId}",
                arguments = listOf(navArgument("draftId") { type = NavType.LongType; defaultValue = 0L })
            ) { backStackEntry ->
                val draftId = backStackEntry.arguments?.getLong("draftId") ?: 0L
                // Uses the same draftId parsing and the same paywall hookup as the receipt route.
                ShipmentScreen(
                    onClose = { navController.popBackStack() },
                    draftId = draftId,
                    onOpenPayment = { navController.navigate("pro_paywall") },
                    hasProAccess = ProAccess.hasAccess(userInfo)
                )
            }

            composable("pro_paywall") {
                ProPaywallScreen(
                    onBack = { navController.popBackStack() }
                )
            }

            composable("notifications") { NotificationsScreen(onBack = { navController.popBackStack() }) }

            composable("analytics") {
                // The check sits in the route itself, so every navigation to "analytics" shows
                // ProPaywallScreen unless hasAccess returns true. Back from the paywall pops the
                // "analytics" entry.
                if (ProAccess.hasAccess(userInfo)) {
                    AnalyticsScreen(onBack = { navController.popBackStack() })
                } else {
                    ProPaywallScreen(onBack = { navController.popBackStack() })
                }
            }

            composable("inventory") { InventoryScreen(onBack = { navController.popBackStack() }) }

            // onOpenDraft maps type "receipt" to the receipt route and any other value to
            // shipment. For example, (42, "receipt") opens "receipt/42", while (42, "x") opens
            // "shipment/42".
            composable("documents") { DocumentsScreen(
                onBack = { navController.popBackStack() },
                onOpenReceipt = { navController.navigate("receipt/0") },
                onOpenShipment = { navController.navigate("shipment/0") },
                onOpenDraft = { id, type ->
                    val route = if (type == "receipt") "receipt/$id" else "shipment/$id"
                    navController.navigate(route)
                }
            ) }

            composable("tax_calendar") { TaxCalendarScreen(onBack = { navController.popBackStack() }) }

            // Both support routes use one screen and differ only in isAdminScreen. The dashboard
            // and profile choose between them with ProAccess.isAdmin.
            composable("support") { SupportScreen(onBack = { navController.popBackStack() }, isAdminScreen = false) }
            composable("support_admin") { SupportScreen(onBack = { navController.popBackStack() }, isAdminScreen = true) }

            composable("customer_orders") {
                CustomerOrdersScreen(
                    onBack = { navController.popBackStack() },
                    onOpenOrder = { id -> navController.navigate("customer_order/$id") }
                )
            }
            // orderId is declared IntType, so the path segment is parsed as an Int into the
            // entry's arguments. This block itself passes only onBack to the screen.
            composable(
                route = "customer_order/{orderId}",
                arguments = listOf(navArgument("orderId") { type = NavType.IntType })
            ) {
                CustomerOrderDetailScreen(onBack = { navController.popBackStack() })
            }

            // EDM Routes
            composable("edm") {
                if (ProAccess.hasAccess(userInfo)) {
                    // The list route uses the same hasAccess gate as analytics.
                    EdmDocumentsScreen(
                        onBack = { navController.popBackStack() },
                        onAdd = { navController.navigate("edm_create_type") },
                        onOpenDocument = { id -> navController.navigate("edm_detail/$id") },
                        onEditInvoice = { doc ->
                            if (doc.documentType == "invoice" || doc.documentType == "invoice_vat") {
                                // Only "invoice" and "invoice_vat" open the invoice editor with
                                // the document's id. Any other type opens the generic create
                                // screen with parentId -1 and just the type, so no document id is
                                // passed there.
                                navController.navigate("edm_invoice_create?editId=${doc.id}")
                            } else {
                                navController.navigate("edm_create?parentId=-1&documentType=${doc.documentType}")
                            }
                        }
                    )
                } else {
                    ProPaywallScreen(onBack = { navController.popBackStack() })
                }
            }
            composable("edm_create_type") { backStackEntry ->
                val parentEntry = androidx.compose.runtime.remember(backStackEntry) { navController.getBackStackEntry("edm") }
                val listVm = hiltViewModel<EdmListViewModel>(parentEntry)
                EdmSelectTypeScreen(
                    onBack = { navController.popBackStack() },
                    onSelectInvoice = { navController.navigate("edm_invoice_create?editId=-1") },
                    onSelectType = { type ->
                        navController.navigate("edm_create?parentId=-1&documentType=$type")
                    },
                    listViewModel = listVm
                )
            }
            composable(
                "edm_invoice_create?editId={editId}",
                arguments = listOf(navArgument("editId") { type = NavType.LongType; defaultValue = -1L })
            ) { backStackEntry ->
                val editId = backStackEntry.arguments?.getLong("editId")?.takeIf { it > 0 }
                InvoiceCreateScreen(
                    onBack = { navController.popBackStack() },
                    onCreated = { id -> navController.navigate("edm_detail/$id") { popUpTo("edm") { inclusive = false }; launchSingleTop = true } },
                    editDocumentId = editId
                )
            }
            composable(
                "edm_create?parentId={parentId}&documentType={documentType}",
                arguments = listOf(
                    navArgument("parentId") { type = NavType.LongType; defaultValue = -1L },
                    navArgument("documentType") { type = NavType.StringType; defaultValue = "" }
                )
            ) { backStackEntry ->
                val parentId = backStackEntry.arguments?.getLong("parentId")?.takeIf { it > 0 }
                val documentType = backStackEntry.arguments?.getString("documentType")?.takeIf { it.isNotBlank() }
                EdmCreateScreen(
                    onBack = { navController.popBackStack() },
                    onCreated = { id -> navController.navigate("edm_detail/$id") { popUpTo("edm_create?parentId={parentId}&documentType={documentType}") { inclusive = true } } },
                    pendingParentId = parentId,
                    pendingDocumentType = documentType
                )
            }
            composable("edm_detail/{docId}") { backStackEntry ->
                val docId = backStackEntry.arguments?.getString("docId")?.toLongOrNull() ?: 0L
                EdmDocumentDetailScreen(
                    documentId = docId,
                    onBack = { navController.popBackStack() },
                    onOpenDocument = { id -> navController.navigate("edm_detail/$id") { launchSingleTop = true } },
                    onCreateDerivative = { parentId ->
                        navController.navigate("edm_create?parentId=$parentId&documentType=")
                    },
                    onEditInvoice = { doc ->
                        if (doc.documentType == "invoice" || doc.documentType == "invoice_vat") {
                            navController.navigate("edm_invoice_create?editId=${doc.id}")
                        } else {
                            navController.navigate("edm_create?parentId=-1&documentType=${doc.documentType}")
                        }
                    },
                    onDeleted = { navController.popBackStack() },
                    onOpenBranding = { navController.navigate("edm_branding") }
                )
            }
            // Branding is opened from the detail screen and returns there through popBackStack.
            composable("edm_branding") {
                OrgBrandingScreen(
                    onBack = { navController.popBackStack() }
                )
            }
        }
    }
}
