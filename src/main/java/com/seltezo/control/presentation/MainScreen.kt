/*
 * Renders the signed-in main screen with three tabs (Warehouse, Chat, Profile), a custom floating
 * bottom bar and, above it, an app-update banner. The selected tab comes from three sources: the
 * stored default tab, applied once; taps on the bar; and pending push-navigation flags, which
 * force the Chat or Profile tab and are then consumed on the store. The EDM and analytics entries
 * are gated by ProAccess, and a blocked tap opens a dialog that leads to Profile. Opening Chat
 * from the bar first needs the READ_CONTACTS permission, requested through an activity-result
 * launcher when it is missing.
 */
package com.seltezo.control.presentation

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Chat as OutlinedChat
import androidx.compose.material.icons.outlined.Home as OutlinedHome
import androidx.compose.material.icons.outlined.Person as OutlinedPerson
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.data.store.AuthTokenStore
import com.seltezo.control.data.store.UserInfo
import com.seltezo.control.domain.AppUpdateUiState
import com.seltezo.control.presentation.chat.ChatForegroundState
import com.seltezo.control.presentation.chat.ChatScreen
import com.seltezo.control.presentation.common.AppUpdateBanner
import com.seltezo.control.presentation.common.ProAccess
import com.seltezo.control.presentation.dashboard.DashboardScreen
import com.seltezo.control.presentation.profile.ProfileScreen
import com.seltezo.control.push.PushNavigationStore
import com.seltezo.control.ui.theme.SapphireBlue as sapphireBlue
import com.seltezo.control.utils.LegalUrls
import kotlinx.coroutines.flow.flowOf

@Composable
fun MainScreen(
    onOpenNotifications: () -> Unit,
    onOpenOrganizations: () -> Unit,
    onOpenTasks: () -> Unit,
    onOpenProducts: () -> Unit,
    onOpenReceipt: () -> Unit,
    onOpenShipment: () -> Unit,
    onOpenAnalytics: () -> Unit,
    onOpenDocuments: () -> Unit,
    onOpenCustomerOrders: () -> Unit,
    onOpenEdm: () -> Unit,
    onOpenTaxCalendar: () -> Unit,
    onOpenSupport: () -> Unit,
    onLoggedOut: () -> Unit,
    pushNavigationStore: PushNavigationStore? = null,
    authTokenStore: AuthTokenStore? = null,
    model: MainViewModel = hiltViewModel()
) {
    // A stored value of "chat" selects the Chat tab (1); any other value, and the case with no
    // store, selects Warehouse (0).
    // null until the stored value has been read.
    val defaultMainTab by (authTokenStore?.defaultMainTabFlow ?: flowOf("warehouse")).collectAsState(initial = null)
    // -1 = ещё не инициализирован; значение задаётся из defaultMainTab store (warehouse→Склад, chat→Чат)
    var selectedTab by remember { mutableIntStateOf(-1) }
    // This is recomputed on every recomposition, so it is 0 until the stored value arrives, and it
    // then tracks later changes to the stored default.
    val defaultTab = if (defaultMainTab == "chat") 1 else 0
    // This sets the tab once, from the stored value when it has been read, so a later change to
    // the stored default never overrides a tab the user has picked.
    LaunchedEffect(defaultMainTab) {
        // This is keyed on defaultMainTab, so it runs again whenever the stored value changes. The
        // selectedTab < 0 guard lets it assign only the first time.
        if (selectedTab < 0 && defaultMainTab != null) selectedTab = defaultTab
    }
    // This is always 0, 1 or 2, because selectedTab is only ever set to -1, 0, 1, 2 or defaultTab.
    // While the store is still being read, defaultTab is 0, so Warehouse is shown until a stored
    // "chat" switches the screen to Chat.
    val effectiveSelectedTab = if (selectedTab < 0) defaultTab else selectedTab
    val context = LocalContext.current
    // This is the second half of the Chat tap below. If the user grants READ_CONTACTS, the Chat
    // tab opens. If they deny it, the current tab stays.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) selectedTab = 1 }
    // Until the store emits, the Pro checks below see a default UserInfo().
    val userInfo by (authTokenStore?.userInfoFlow ?: flowOf(UserInfo())).collectAsState(initial = UserInfo())
    var showProDialog by remember { mutableStateOf(false) }
    val hasUnread by model.hasUnreadMessages.collectAsState()
    // Without a push store, each of these four values falls back to a remembered state holding
    // null or false. The effects below then never fire.
    val pendingChatId by pushNavigationStore?.pendingChatContactId?.collectAsState() ?: remember { mutableStateOf<Int?>(null) }
    val pendingChatPhone by pushNavigationStore?.pendingChatPhone?.collectAsState() ?: remember { mutableStateOf<String?>(null) }
    val pendingOpenChatTab by pushNavigationStore?.pendingOpenChatTab?.collectAsState() ?: remember { mutableStateOf(false) }
    val pendingSubscriptionRefresh by pushNavigationStore?.pendingSubscriptionRefresh?.collectAsState() ?: remember { mutableStateOf(false) }
    // A pending subscription refresh jumps to Profile and then calls consumeSubscriptionRefresh on
    // the store. It also overrides a tab the user picked.
    LaunchedEffect(pendingSubscriptionRefresh) {
        if (pendingSubscriptionRefresh) {
            selectedTab = 2
            pushNavigationStore?.consumeSubscriptionRefresh()
        }
    }
    // Any pending contact id, phone or open-chat flag switches to Chat, and the store is then told
    // through consumeOpenChatTab. The same id and phone are passed on to ChatScreen below.
    LaunchedEffect(pendingChatId, pendingChatPhone, pendingOpenChatTab) {
        if (pendingChatId != null || pendingChatPhone != null || pendingOpenChatTab) {
            selectedTab = 1
            pushNavigationStore?.consumeOpenChatTab()
        }
    }
    // While a chat conversation is open, this is true and the bottom navigation is hidden.
    val chatInConversation by ChatForegroundState.inConversation.collectAsState()
    val appUpdateState by model.appUpdateState.collectAsState()
    // Every state except Idle shows the banner, including error states that offer retry.
    val showUpdateBanner = appUpdateState !is AppUpdateUiState.Idle

    val handleProClick = { showProDialog = true }
    // Only these two dashboard entries are gated. All other dashboard callbacks are passed through
    // unchanged.
    val handleEdmOpen = { if (ProAccess.hasAccess(userInfo)) onOpenEdm() else handleProClick() }
    val handleAnalyticsOpen = { if (ProAccess.hasAccess(userInfo)) onOpenAnalytics() else handleProClick() }

    // The confirm button closes the dialog and opens the Profile tab (2). Dismissing it or
    // pressing cancel only closes it.
    if (showProDialog) {
        AlertDialog(
            onDismissRequest = { showProDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showProDialog = false
                    selectedTab = 2
                }) { Text("В профиль") }
            },
            dismissButton = {
                TextButton(onClick = { showProDialog = false }) { Text("Отмена") }
            },
            icon = { Icon(Icons.Filled.Lock, contentDescription = null) },
            title = { Text("Доступно в Pro") },
            text = { Text("Эта функция доступна только с подпиской Pro.") }
        )
    }

    // The content window insets are zeroed because the bottom-bar column applies navigation-bar
    // padding itself. innerPadding therefore only reserves the height of the banner and the nav
    // bar.
    Scaffold(
        bottomBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                if (showUpdateBanner) {
                    // The three handlers are remembered per model, so recompositions pass the same
                    // instances to the banner.
                    AppUpdateBanner(
                        state = appUpdateState,
                        currentVersionName = "2.68",
                        onDismiss = remember(model) { DismissAppUpdateHandler(model) },
                        onDownloadInstall = remember(model) { DownloadAppUpdateHandler(model) },
                        onRetry = remember(model) { RetryAppUpdateHandler(model) },
                    )
                }
                // When the bar is hidden, the Scaffold's bottom padding shrinks to the banner
                // alone, or to zero if there is no banner.
                if (!chatInConversation) {
                    RoundedBottomNav(
                        selectedTab = effectiveSelectedTab,
                        hasUnread = hasUnread,
                        onWarehouse = { selectedTab = 0 },
                        onChat = {
                            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                selectedTab = 1
                            } else {
                                launcher.launch(android.Manifest.permission.READ_CONTACTS)
                            }
                        },
                        onProfile = { selectedTab = 2 },
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().then(Modifier.padding(innerPadding))) {
            // The index mapping is 0 for Dashboard, 1 for Chat and 2 for Profile. It must match
            // the indices checked in RoundedBottomNav.
            when (effectiveSelectedTab) {
                0 -> DashboardScreen(
                    onOpenNotifications = onOpenNotifications,
                    onOpenOrganizations = onOpenOrganizations,
                    onOpenTasks = onOpenTasks,
                    onOpenProducts = onOpenProducts,
                    onOpenReceipt = onOpenReceipt,
                    onOpenShipment = onOpenShipment,
                    onOpenAnalytics = handleAnalyticsOpen,
                    onOpenDocuments = onOpenDocuments,
                    onOpenCustomerOrders = onOpenCustomerOrders,
                    onOpenEdm = handleEdmOpen,
                    onOpenTaxCalendar = onOpenTaxCalendar
                )
                // The pending id and phone stay in the push store after consumeOpenChatTab, so
                // ChatScreen receives them for as long as the store keeps them.
                1 -> ChatScreen(
                    openContactId = pendingChatId,
                    openPhone = pendingChatPhone
                )
                // The home action returns to the stored default tab, which is Chat when the
                // default is "chat", not always Warehouse.
                2 -> ProfileScreen(
                    onHomeClick = { selectedTab = defaultTab },
                    onOrganizations = onOpenOrganizations,
                    onSupport = onOpenSupport,
                    onLoggedOut = onLoggedOut
                )
            }
        }
    }
}

/**
 * Draws a floating pill-shaped bar with three equal items. Item i is selected when selectedTab ==
 * i, and only the Chat item can carry the unread badge.
 */
@Composable
private fun RoundedBottomNav(
    selectedTab: Int,
    hasUnread: Boolean,
    onWarehouse: () -> Unit,
    onChat: () -> Unit,
    onProfile: () -> Unit,
) {
    // The outer padding keeps the pill away from the screen edges, so its shadow has room to show.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 8.dp)
    ) {
        // The shadow is applied before the clip, so it is drawn outside the rounded shape and is
        // not cut off. The background comes after the clip, so it fills only the rounded area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 16.dp,
                    shape = RoundedCornerShape(28.dp),
                    ambientColor = Color.Black.copy(alpha = 0.45f),
                    spotColor = Color.Black.copy(alpha = 0.45f)
                )
                .clip(RoundedCornerShape(28.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Index 0, Warehouse.
            RoundedNavItem(
                selected = selectedTab == 0,
                label = "Склад",
                filledIcon = Icons.Filled.Home,
                outlinedIcon = Icons.Outlined.OutlinedHome,
                onClick = onWarehouse,
            )
            // Index 1, Chat. The badge is shown whenever MainViewModel reports unread messages,
            // whichever tab is selected.
            RoundedNavItem(
                selected = selectedTab == 1,
                label = "Чат",
                filledIcon = Icons.Filled.Chat,
                outlinedIcon = Icons.Outlined.OutlinedChat,
                hasBadge = hasUnread,
                onClick = onChat,
            )
            // Index 2, Profile.
            RoundedNavItem(
                selected = selectedTab == 2,
                label = "Профиль",
                filledIcon = Icons.Filled.Person,
                outlinedIcon = Icons.Outlined.OutlinedPerson,
                onClick = onProfile,
            )
        }
    }
}

/**
 * This is declared on RowScope so that weight(1f) can give each item an equal share of the bar's
 * width.
 */
@Composable
private fun RowScope.RoundedNavItem(
    selected: Boolean,
    label: String,
    filledIcon: ImageVector,
    outlinedIcon: ImageVector,
    hasBadge: Boolean = false,
    onClick: () -> Unit,
) {
    // Paired with indication = null below, so taps give no ripple. The selection glow is the only
    // visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes before clickable, so the tap area follows the 20 dp rounded shape.
    Column(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 56 by 36 dp slot keeps icons aligned whether or not the glow is drawn.
        Box(
            modifier = Modifier.size(width = 56.dp, height = 36.dp),
            contentAlignment = Alignment.Center
        ) {
            // Свечение за иконкой выбранного пункта
            if (selected) {
                // The glow is drawn before BadgedBox, so it sits underneath the icon. It fades
                // from the theme blue to transparent toward the edge of the slot.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(
                            brush = Brush.radialGradient(
                                colors = listOf(
                                    sapphireBlue.copy(alpha = 0.55f),
                                    sapphireBlue.copy(alpha = 0.12f),
                                    Color.Transparent
                                )
                            ),
                            shape = CircleShape
                        )
                )
            }
            // The badge has no content, so it renders as a plain dot.
            BadgedBox(
                badge = {
                    if (hasBadge) {
                        Badge(
                            containerColor = Color(0xFFE53935),
                            contentColor = Color.White
                        )
                    }
                }
            ) {
                // The selected item shows the filled icon in white over the glow. Unselected items
                // show the outlined icon in the same grey as their label.
                Icon(
                    imageVector = if (selected) filledIcon else outlinedIcon,
                    contentDescription = label,
                    modifier = Modifier.size(24.dp),
                    tint = if (selected)
                        androidx.compose.ui.graphics.Color.White
                    else
                        androidx.compose.ui.graphics.Color(0xFF64748B)
                )
            }
        }
        // The label colour follows the same rule as the icon.
        Text(
            text = label,
            color = if (selected) sapphireBlue else Color(0xFF64748B),
            fontSize = 11.sp
        )
    }
}
