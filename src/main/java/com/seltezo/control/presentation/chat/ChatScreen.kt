/*
 * Drives the chat tab in Compose: ChatScreen collects ChatState from ChatViewModel and shows one
 * of the roster list, a conversation, a contact profile or a media grid, chosen by selectedContact
 * and detailRoute. User actions go back to the ViewModel as calls, and the next state emission
 * redraws the screen. Menus, dialogs, the voice-recording mode and the camera target URI are local
 * remembered state inside each composable and are lost when it leaves composition. Attachments are
 * fetched with the auth token and a per-contact key from viewModel.chatKey, then shown inline or
 * opened through ChatAttachmentOpener. Helpers at the end group messages under local-day headers,
 * format times and ten-digit phone numbers, and build camera capture URIs.
 */
package com.seltezo.control.presentation.chat

import android.content.Context
import android.content.Intent
import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.core.content.ContextCompat
import com.seltezo.control.utils.ChatVoiceRecorder
import kotlinx.coroutines.delay
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.ContactPhone
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.Reply
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.FileProvider
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.domain.ChatContact
import com.seltezo.control.domain.ChatContactProfile
import com.seltezo.control.domain.ChatMediaItem
import com.seltezo.control.domain.ChatMessage
import com.seltezo.control.domain.Organization
import com.seltezo.control.domain.PhoneInviteContact
import com.seltezo.control.domain.Product
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatAttachmentOpener
import com.seltezo.control.utils.ChatFileCrypto
import com.seltezo.control.utils.ChatInviteHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.launch

/**
 * The chat tab. openContactId / openPhone come from a push or a deep link and open that
 * conversation; otherwise the list of dialogs and colleagues is shown.
 */
@Composable
fun ChatScreen(
    openContactId: Int? = null,
    openPhone: String? = null,
    viewModel: ChatViewModel = hiltViewModel(),
) {
    // Every emission recomposes the whole tab, so the branch below switches as soon as the
    // ViewModel changes selectedContact or detailRoute.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so this runs once each time ChatScreen enters composition. The lambda's last
    // expression is the dispose result, so the object ChatForegroundReset() returns is what runs
    // when the screen leaves.
    DisposableEffect(Unit) {
        ChatForegroundState.isChatScreenVisible = true
        ChatForegroundReset()
    }
    // Runs once per entry into composition, not on recomposition. It passes the Activity context,
    // which the phone-book load needs.
    LaunchedEffect(Unit) { viewModel.loadPhoneContacts(context) }
    // Keyed on the id, so a new push or deep-link id opens that chat. The same id arriving again
    // does not relaunch, and null does nothing.
    LaunchedEffect(openContactId) { openContactId?.let { viewModel.openContactById(it) } }
    // A blank phone is ignored. A changed non-blank phone triggers a new lookup.
    LaunchedEffect(openPhone) { openPhone?.takeIf { it.isNotBlank() }?.let { viewModel.openByPhone(it) } }

    // No selected contact means the roster. Any selection means a detail view, whose sub-page
    // comes from detailRoute.
    val contact = state.selectedContact
    if (contact == null) {
        ChatListContent(state, viewModel)
    } else {
        when (state.detailRoute) {
            ChatDetailRoute.Messages -> ConversationContent(contact, state, viewModel)
            ChatDetailRoute.Profile -> ContactProfileContent(contact, state, viewModel)
            ChatDetailRoute.Media -> ChatMediaContent(state, viewModel)
        }
    }

    // Set when a phone lookup finds no user. Sending the SMS invite passes an empty name, and
    // every exit clears notFoundPhone, so the dialog shows once per failed lookup.
    state.notFoundPhone?.let { phone ->
        AlertDialog(
            onDismissRequest = viewModel::clearNotFoundPhone,
            title = { Text(formatPhoneNumber(phone)) },
            confirmButton = {
                TextButton(onClick = {
                    ChatInviteHelper.shareViaSms(context, phone, "")
                    viewModel.clearNotFoundPhone()
                }, content = sendLinkButtonContent)
            },
            dismissButton = { TextButton(onClick = viewModel::clearNotFoundPhone, content = closeTextButtonContent) },
        )
    }
}

// ── list ───────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChatListContent(state: ChatState, viewModel: ChatViewModel) {
    // Needed for the share chooser and the SMS invite intents launched from this screen.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The weight gives the title all leftover width and pushes the action icons to
                    // the end of the row.
                    Box(Modifier.weight(1f)) { messagesTitle() }
                    // Disabled while isQrBusy, the same flag the scanner dialog receives as
                    // scanning, so a second QR request cannot start during one in flight.
                    IconButton(onClick = { viewModel.showMyQr(true) }, enabled = !state.isQrBusy, content = myQrIcon)
                    IconButton(onClick = { viewModel.showCreateGroup(true) }, content = groupChatIcon)
                    IconButton(onClick = { viewModel.loadContacts() }, content = refreshIcon)
                }
                // The trailing clear icon exists only while the filter is non-empty. Clearing
                // sends "", which drops the list back to the dialogs-and-colleagues branch below.
                OutlinedTextField(
                    value = state.contactFilter,
                    onValueChange = viewModel::onContactFilterChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = contactSearchHint,
                    leadingIcon = searchIcon,
                    trailingIcon = if (state.contactFilter.isNotEmpty()) {
                        { IconButton(onClick = { viewModel.onContactFilterChange("") }, content = clearIcon) }
                    } else null,
                    singleLine = true,
                )
            }
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { viewModel.showPhoneContactsSheet(true) }, content = contactsIcon)
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // A single progress row covers both the first roster load and a remote search.
            if (state.rosterInitialLoading || state.isRemoteSearching) item(content = linearProgressItem)
            // The error card sits at the top of the list, and a tap on it clears the error through
            // the ViewModel.
            state.error?.let { error ->
                item { NoticeCard(error, onClick = viewModel::clearError) }
            }
            // Only a non-blank filter switches to results. A whitespace-only filter keeps the
            // normal list even though the clear icon is visible.
            if (state.contactFilter.isNotBlank()) {
                item(content = searchResultsHeader)
                val found = state.listContactsForDisplay
                // Each section prefixes its keys differently ("s_", "d_", "c_"), so an id found in
                // two sections still gives distinct keys, which LazyColumn requires.
                items(found.size, SearchResultContactKey({ "s_${it.id}" }, found), SearchResultContactType(SearchResultNoContentType, found)) { SearchResultContactContent(found, viewModel::selectContact)(this, it) }
                if (state.showSearchEmptyState) item(content = emptyContactsItem)
            } else {
                val dialogs = state.openChats
                val colleagues = state.colleagueContacts
                // The empty state waits until the initial roster load finishes, so it does not
                // flash before the first data arrives.
                if (dialogs.isEmpty() && colleagues.isEmpty() && !state.rosterInitialLoading) {
                    item(content = emptyContactsItem)
                }
                // The header is emitted only when its section has rows, so an empty section leaves
                // no orphan title.
                if (dialogs.isNotEmpty()) {
                    item(content = dialogsHeader)
                    items(dialogs.size, DialogContactKey({ "d_${it.id}" }, dialogs), DialogContactType(DialogNoContentType, dialogs)) { DialogContactContent(dialogs, viewModel::selectContact)(this, it) }
                }
                if (colleagues.isNotEmpty()) {
                    item(content = employeesHeader)
                    items(colleagues.size, ColleagueContactKey({ "c_${it.id}" }, colleagues), ColleagueContactType(ColleagueNoContentType, colleagues)) { ColleagueContactContent(colleagues, viewModel::selectContact)(this, it) }
                }
            }
        }
    }

    // The create-group dialog is driven entirely by ViewModel flags and fields, so it survives
    // recomposition without local state.
    if (state.createGroupVisible) {
        CreateGroupDialog(state, viewModel)
    }

    if (state.myQrVisible) {
        // onShare sends the QR payload as plain text through a system chooser, and onScan opens
        // the scanner dialog on top of this one.
        MyChatQrDialog(
            publicId = state.myChatPublicId,
            qrPayload = state.myChatQrPayload,
            onDismiss = { viewModel.showMyQr(false) },
            onShare = { payload ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, payload)
                context.startActivity(Intent.createChooser(send, "Мой QR-код"))
            },
            onScan = { viewModel.showQrScanner(true) },
        )
    }

    if (state.qrScannerVisible) {
        // The scanner shows state.error and shares clearError with the list's notice card, so one
        // error appears in both places until it is cleared.
        ChatQrScannerDialog(
            scanning = state.isQrBusy,
            errorText = state.error,
            onDismiss = { viewModel.showQrScanner(false) },
            onScanned = viewModel::onQrScanned,
            onClearError = viewModel::clearError,
        )
    }

    if (state.phoneContactsSheetVisible) {
        // Dismissing the sheet by swipe or scrim and pressing its close icon both call
        // showPhoneContactsSheet(false).
        ModalBottomSheet(onDismissRequest = { viewModel.showPhoneContactsSheet(false) }) {
            // Tapping an in-app contact opens its chat through selectContact. Invites go out by
            // SMS with the contact's phone and name, and sync reloads the phone book with the same
            // context.
            PhoneContactsSheet(
                state = state,
                onContactClick = { viewModel.selectContact(it) },
                onInviteClick = { ChatInviteHelper.shareViaSms(context, it.phone, it.name) },
                onSyncClick = { viewModel.loadPhoneContacts(context) },
                onClose = { viewModel.showPhoneContactsSheet(false) },
            )
        }
    }
}

/**
 * Clicking the row and clicking the checkbox both toggle the same member id. Create is enabled
 * only with a non-blank name, at least one member and no creation already running, which blocks
 * double submits.
 */
@Composable
private fun CreateGroupDialog(state: ChatState, viewModel: ChatViewModel) {
    // Groups are excluded, so a new group can only gather individual contacts.
    val candidates = state.contacts.filter { !it.isGroup }
    AlertDialog(
        onDismissRequest = { viewModel.showCreateGroup(false) },
        title = newGroupText,
        text = {
            Column {
                OutlinedTextField(
                    value = state.createGroupName,
                    onValueChange = viewModel::onCreateGroupNameChange,
                    label = nameText,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                LazyColumn(Modifier.height(280.dp)) {
                    // Items are keyed by contact id, so checkbox state stays with the right row
                    // when the list changes.
                    items(candidates, key = { it.id }) { c ->
                        Row(
                            Modifier.fillMaxWidth().clickable(onClick = ToggleMemberAction(viewModel::toggleGroupMember, c)),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The checked value is read back from createGroupSelectedIds, so a
                            // toggle only shows once the ViewModel updates that set.
                            Checkbox(checked = c.id in state.createGroupSelectedIds, onCheckedChange = { viewModel.toggleGroupMember(c.id) })
                            Text(c.name)
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = viewModel::createGroup,
                enabled = state.createGroupName.isNotBlank() && state.createGroupSelectedIds.isNotEmpty() && !state.isCreatingGroup,
            ) { Text("Создать") }
        },
        dismissButton = { TextButton(onClick = { viewModel.showCreateGroup(false) }, content = cancelGroupButtonContent) },
    )
}

@Composable
private fun PhoneContactsSheet(
    state: ChatState,
    onContactClick: (ChatContact) -> Unit,
    onInviteClick: (PhoneInviteContact) -> Unit,
    onSyncClick: () -> Unit,
    onClose: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Контакты", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            IconButton(onClick = onSyncClick, content = refreshIcon)
            IconButton(onClick = onClose, content = closeIcon)
        }
        // The permission notice is tappable and retries the sync, which can ask for contact access
        // again.
        if (state.contactsPermissionDenied) {
            NoticeCard("Разрешите доступ к контактам в настройках телефона", onClick = onSyncClick)
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            // App users found in the phone book come first with "a_" keys. Passing inPhoneBook =
            // true adds the in-app label, unless the contact is a group.
            val inApp = state.phoneBookAppContacts
            if (inApp.isNotEmpty()) {
                item(content = gocControlItem)
                items(inApp, key = { "a_${it.id}" }) { c ->
                    ContactItem(c, onClick = { onContactClick(c) }, inPhoneBook = true)
                }
            }
            // The phone-book header is always drawn, with an empty-state row under it when there
            // is nobody to invite.
            item(content = phoneBookItem)
            val invites = state.filteredInviteContacts
            if (invites.isEmpty()) item(content = emptyInviteItem)
            // Invite rows are keyed by phone with an "i_" prefix, kept apart from the "a_" keys
            // above.
            items(invites, key = { "i_${it.phone}" }) { invite ->
                InviteContactItem(invite, onInvite = { onInviteClick(invite) })
            }
            // The trailing spacer keeps the last row clear of the sheet's bottom edge.
            item { Spacer(Modifier.height(24.dp)) }
        }
    }
}

@Composable
internal fun ChatSectionHeader(title: String, subtitle: String?) {
    // Title in the primary colour, bold, with an optional grey subtitle beneath.
    Column(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 4.dp)) {
        Text(title, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
        // A null subtitle draws only the title.
        if (subtitle != null) {
            Text(subtitle, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * A roster row: name with a group or in-app badge, a one-line subtitle, and the time and unread
 * count at the end. The subtitle is the first present of a non-blank last message, the
 * organization, the formatted phone, then the email. For example, an empty lastMessage, no
 * organization and phone "9001234567" give "+7 (900) 123-45-67".
 */
@Composable
internal fun ContactItem(contact: ChatContact, onClick: () -> Unit, inPhoneBook: Boolean = false) {
    Column {
        ListItem(
            modifier = Modifier.clickable(onClick = onClick),
            headlineContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f, fill = false) caps the name at the free width without stretching
                    // it. A short name keeps its badge right beside it, and a long one ellipsizes
                    // before the badge.
                    Text(contact.name, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false))
                    // The group label wins over the in-app label, so a group shows only "group"
                    // even when inPhoneBook is true.
                    if (contact.isGroup) {
                        Spacer(Modifier.width(6.dp))
                        Surface(shape = RoundedCornerShape(6.dp), color = MaterialTheme.colorScheme.secondaryContainer, content = groupLabel)
                    } else if (inPhoneBook) {
                        Spacer(Modifier.width(6.dp))
                        Surface(shape = RoundedCornerShape(6.dp), color = MaterialTheme.colorScheme.primaryContainer, content = inAppLabel)
                    }
                }
            },
            supportingContent = {
                val line = contact.lastMessage?.takeIf { it.isNotBlank() }
                    ?: contact.organizationName
                    ?: contact.phone?.let { formatPhoneNumber(it) }
                    ?: contact.email
                Text(line, maxLines = 1, overflow = TextOverflow.Ellipsis, color = Color.Gray)
            },
            trailingContent = {
                Column(horizontalAlignment = Alignment.End) {
                    // The time is shown only when lastMessageTime exists, formatted like a bubble
                    // timestamp.
                    contact.lastMessageTime?.let { Text(formatMessageTime(it), style = MaterialTheme.typography.labelSmall, color = Color.Gray) }
                    // The unread badge appears only for a positive count. Zero or a negative count
                    // draws nothing.
                    if (contact.unreadCount > 0) {
                        Surface(shape = RoundedCornerShape(10.dp), color = MaterialTheme.colorScheme.primary) {
                            Text(
                                contact.unreadCount.toString(),
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            },
        )
        // The divider starts 72dp in rather than spanning the full row width.
        HorizontalDivider(Modifier.padding(start = 72.dp))
    }
}

@Composable
internal fun EmptyContactsState() {
    Column(
        Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(Icons.Default.Chat, contentDescription = null, modifier = Modifier.size(56.dp), tint = Color.Gray)
        Text("Нет диалогов", color = Color.Gray, fontWeight = FontWeight.Medium)
        Text(
            "Нажмите кнопку контактов справа внизу — покажем, у кого из вашей книги уже установлен Example Chat",
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
internal fun EmptyInviteState() {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(Icons.Default.ContactPhone, contentDescription = null, modifier = Modifier.size(48.dp), tint = Color.Gray)
        Text("Нет контактов для приглашения", color = Color.Gray, fontWeight = FontWeight.Medium)
        Text("Синхронизируйте телефонную книгу — кнопка контактов справа внизу", color = Color.Gray, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun InviteContactItem(contact: PhoneInviteContact, onInvite: () -> Unit) {
    ListItem(
        headlineContent = { Text(contact.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        supportingContent = { Text(formatPhoneNumber(contact.phone), color = Color.Gray) },
        trailingContent = { OutlinedButton(onClick = onInvite, content = inviteButtonContent) },
    )
}

/**
 * An error-coloured full-width card that runs onClick on tap. Callers use it to clear errors, and
 * the phone sheet uses it to retry a sync.
 */
@Composable
private fun NoticeCard(text: String, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.errorContainer,
    ) {
        Text(text, modifier = Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onErrorContainer)
    }
}

// ── conversation ───────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConversationContent(contact: ChatContact, state: ChatState, viewModel: ChatViewModel) {
    // Used for the launchers, for sending files and for opening and sharing downloaded
    // attachments.
    val context = LocalContext.current
    // Attachment downloads and shares run in this scope, so they are cancelled when the
    // conversation leaves composition.
    val scope = rememberCoroutineScope()
    val token by viewModel.authToken.collectAsState()
    // The key is loaded in a coroutine, keyed on contact.id. It stays null until viewModel.chatKey
    // returns, and bubbles receive that null meanwhile.
    val chatKey by produceState<SecretKeySpec?>(null, contact.id) { value = viewModel.chatKey(contact.id) }
    var menuOpen by remember { mutableStateOf(false) }
    var searchOpen by remember { mutableStateOf(false) }
    var attachOpen by remember { mutableStateOf(false) }
    var confirmDeleteChat by remember { mutableStateOf(false) }
    // Null means no report or block dialog. One enum value picks which of the two the shared
    // dialog renders.
    var safetyDialog by remember { mutableStateOf<SafetyDialog?>(null) }
    var reportSent by remember { mutableStateOf(false) }
    var menuMessage by remember { mutableStateOf<ChatMessage?>(null) }
    var deleteMessage by remember { mutableStateOf<ChatMessage?>(null) }
    // Errors from attachment opening and sharing stay local. The notice shows state.error first
    // and this one only when the ViewModel has none, and a tap clears both.
    var attachmentError by remember { mutableStateOf<String?>(null) }
    // TakePicture reports only a Boolean, so the URI it wrote to must be remembered here to send
    // the photo afterwards.
    var captureUri by remember { mutableStateOf<Uri?>(null) }

    // System back closes the conversation, returning to the roster, instead of leaving the tab.
    BackHandler { viewModel.closeConversation() }

    // Picked images go out as "image" and other files as "file". A null URI from a cancelled pick
    // is ignored.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.sendFile(context, it, "image") }
    }
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.sendFile(context, it, "file") }
    }
    // The photo is sent only when the camera reports success and a capture URI was stored before
    // launch.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = captureUri
        if (taken && uri != null) viewModel.sendFile(context, uri, "image")
    }

    // Search results replace the messages only while search is open and the query is non-blank. An
    // open search with an empty query shows the full history.
    val shown = if (searchOpen && state.messageSearchQuery.isNotBlank()) state.messageSearchResults else state.messages
    // Day grouping is recomputed only when the shown list changes, not on every recomposition.
    val rows = remember(shown) { groupByDay(shown) }
    val listState = rememberLazyListState()
    // Keyed on the key of the last row, which reversed layout draws at index 0, the bottom. A new
    // final message scrolls there, while older messages added in front leave that key unchanged
    // and cause no jump.
    LaunchedEffect(rows.lastOrNull()?.key) { if (rows.isNotEmpty()) listState.scrollToItem(0) }
    // Older messages load when the top of the (reversed) list comes into view.
    LaunchedEffect(listState.firstVisibleItemIndex, rows.size) {
        // In a reversed list the last visible index is the top-most row on screen. With no items
        // laid out it is -1. The effect restarts only when the first visible index or the row
        // count changes, not on every pixel of scroll.
        val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
        LoadOlderCollector(state.hasMoreMessages, state.isLoadingOlderMessages, viewModel::loadOlderMessages).emit(Triple(last, rows.size, true))
    }

    // The bottom bar sends a recorded voice note as a file Uri of the recording with type "voice",
    // the same sendFile route attachments take.
    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = { IconButton(onClick = viewModel::closeConversation, content = backIcon) },
                title = {
                    if (searchOpen) {
                        // Closing the search first clears the query, so "shown" falls back to the
                        // full message list.
                        OutlinedTextField(
                            value = state.messageSearchQuery,
                            onValueChange = viewModel::onMessageSearchQueryChange,
                            placeholder = chatSearchHint,
                            singleLine = true,
                            trailingIcon = {
                                IconButton(onClick = {
                                    viewModel.onMessageSearchQueryChange("")
                                    searchOpen = false
                                }, content = closeIconNoDesc)
                            },
                        )
                    } else {
                        // Tapping the name block opens the profile, the same action as the first
                        // menu item.
                        Column(Modifier.clickable { viewModel.openProfile() }) {
                            Text(contact.name, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold)
                            (contact.organizationName ?: contact.phone?.let { formatPhoneNumber(it) })?.let {
                                Text(it, style = MaterialTheme.typography.labelSmall, color = Color.Gray)
                            }
                        }
                    }
                },
                actions = {
                    if (!searchOpen) IconButton(onClick = { searchOpen = true }, content = searchIconLabeled)
                    Box {
                        IconButton(onClick = { menuOpen = true }, content = menuIcon)
                        // Each item collapses the menu before acting, so it does not stay open
                        // under the dialog or screen that follows.
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            DropdownMenuItem(text = contactProfileText, leadingIcon = personIcon, onClick = {
                                menuOpen = false
                                viewModel.openProfile()
                            })
                            DropdownMenuItem(text = chatMediaText, leadingIcon = photoLibraryIcon, onClick = {
                                menuOpen = false
                                viewModel.openMedia(fromProfile = false)
                            })
                            // Report and Block only set safetyDialog. The comment dialog and the
                            // ViewModel call come after the user confirms.
                            DropdownMenuItem(text = complainText, leadingIcon = flagIcon, onClick = {
                                menuOpen = false
                                safetyDialog = SafetyDialog.Report
                            })
                            DropdownMenuItem(text = blockText, leadingIcon = blockIcon, onClick = {
                                menuOpen = false
                                safetyDialog = SafetyDialog.Block
                            })
                            // Deleting the chat goes through a confirmation dialog and never runs
                            // from the menu directly.
                            DropdownMenuItem(text = deleteChatText, leadingIcon = deleteIcon, onClick = {
                                menuOpen = false
                                confirmDeleteChat = true
                            })
                        }
                    }
                },
            )
        },
        bottomBar = {
            Composer(
                state = state,
                onTextChange = viewModel::onMessageTextChange,
                onSend = viewModel::sendMessage,
                onSendVoice = { file -> viewModel.sendFile(context, Uri.fromFile(file), "voice") },
                onAttach = { attachOpen = true },
                onCancelReply = viewModel::cancelReply,
                onCancelEdit = viewModel::cancelEdit,
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            (state.error ?: attachmentError)?.let { error ->
                NoticeCard(error, onClick = {
                    viewModel.clearError()
                    attachmentError = null
                })
            }
            // reverseLayout draws item 0 at the bottom and keeps the view anchored there as
            // content grows, which is why the rows are fed in reverse below.
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
                reverseLayout = true,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // With no rows there is one placeholder: a spinner while messages load, otherwise
                // a hint to write the first message.
                if (rows.isEmpty()) {
                    item(content = if (state.isMessagesLoading) loadingBoxItem else firstMessageHintItem)
                }
                // asReversed is a view, not a copy. Rows [Header, M1, M2] become [M2, M1, Header],
                // so M2 sits at the bottom and the header sits above M1 at the top.
                val reversed = rows.asReversed()
                // Keys come from each MessageListItem's own key, so headers and messages keep
                // stable identities as the list shifts.
                items(reversed.size, ItemKeyLookup({ (it as MessageListItem).key }, reversed), ItemContentTypeLookup(NoContentType, reversed)) { index ->
                    when (val item = reversed[index]) {
                        is MessageListItem.DateHeader -> DateSeparator(item.label)
                        is MessageListItem.Message -> MessageBubble(
                            message = item.message,
                            authToken = token,
                            chatKey = chatKey,
                            legacyLocalCrypto = viewModel.localCrypto,
                            onLongClick = { menuMessage = item.message },
                            onAttachmentClick = {
                                val t = token ?: return@MessageBubble
                                scope.launch {
                                    // Without a token the click returns early and nothing happens.
                                    // Otherwise the file is downloaded into the cache and
                                    // decrypted with the current chat key.
                                    runCatching {
                                        val file = ChatAttachmentOpener.downloadToCache(
                                            context, item.message.filePath.orEmpty(), t,
                                            chatKey, viewModel.localCrypto, item.message.fileType,
                                        )
                                        // The MIME type comes from the message's fileType with the
                                        // file name as extra input. Any failure in download or
                                        // open becomes attachmentError, with a fixed fallback
                                        // text.
                                        ChatAttachmentOpener.openFile(context, file, ChatFileCrypto.mimeForChatFileType(item.message.fileType, file.name))
                                    }.onFailure { attachmentError = it.localizedMessage ?: "Не удалось открыть файл" }
                                }
                            },
                        )
                    }
                }
                // Added after all messages, so in reversed layout the older-messages spinner
                // appears at the top, where history loads.
                if (state.isLoadingOlderMessages) item(content = loadingBoxItem)
            }
        }
    }

    // The attach sheet closes itself before each action, so the picker or camera opens over the
    // conversation alone.
    if (attachOpen) {
        ModalBottomSheet(onDismissRequest = { attachOpen = false }) {
            Column(Modifier.padding(bottom = 24.dp)) {
                ListItem(headlineContent = cameraText, leadingContent = cameraIcon, modifier = Modifier.clickable {
                    attachOpen = false
                    // The capture file and URI are created and stored before launch, so the camera
                    // result callback can find them.
                    val uri = createCaptureUri(context)
                    captureUri = uri
                    cameraLauncher.launch(uri)
                })
                ListItem(headlineContent = galleryText, leadingContent = addPhotoIcon, modifier = Modifier.clickable {
                    attachOpen = false
                    // The gallery is limited to image MIME types, while the file picker below
                    // accepts anything.
                    galleryLauncher.launch("image/*")
                })
                ListItem(headlineContent = fileItemText, leadingContent = insertDriveFileIcon, modifier = Modifier.clickable {
                    attachOpen = false
                    fileLauncher.launch("*/*")
                })
                ListItem(headlineContent = warehouseItemText, leadingContent = inventoryIcon, modifier = Modifier.clickable {
                    attachOpen = false
                    // The product picker is ViewModel state, so it opens as a separate sheet after
                    // this one closes.
                    viewModel.showProductPicker(true)
                })
            }
        }
    }

    // The sheet shows one of three states: loading, an empty-stock item, or a card per product
    // keyed by id.
    if (state.isProductPickerVisible) {
        ModalBottomSheet(onDismissRequest = { viewModel.showProductPicker(false) }) {
            LazyColumn(
                Modifier.fillMaxWidth().height(420.dp),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                when {
                    state.isProductsLoading -> item(content = loadingBoxItem)
                    state.products.isEmpty() -> item(content = noStockItem)
                    else -> items(state.products.size, ItemKeyLookup({ (it as Product).id }, state.products), ProductPickerContentTypeLookup(NoContentType, state.products)) { index ->
                        val product = state.products[index]
                        // Tapping a card sends that product straight away, with no confirmation
                        // step.
                        OutlinedCard(onClick = { viewModel.sendProduct(context, product) }, modifier = Modifier.fillMaxWidth()) {
                            Column(Modifier.padding(12.dp)) {
                                Text(product.name, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                                // The line reads "stock unit · price ₽" from the product's stock,
                                // unit and sellPrice fields.
                                Text("${product.stock} ${product.unit} · ${product.sellPrice} ₽", style = MaterialTheme.typography.bodySmall, color = Color.Gray)
                            }
                        }
                    }
                }
            }
        }
    }

    // The long-press menu for one message. Each action clears menuMessage first, so the sheet
    // closes before it runs.
    menuMessage?.let { message ->
        ModalBottomSheet(onDismissRequest = { menuMessage = null }) {
            Column(Modifier.padding(bottom = 24.dp)) {
                ListItem(headlineContent = { Text("Ответить") }, leadingContent = { Icon(Icons.Default.Reply, null) }, modifier = Modifier.clickable {
                    menuMessage = null
                    viewModel.startReply(message)
                })
                // Edit is offered only for the user's own text messages. Anything with a file
                // cannot be edited.
                if (message.isFromMe && message.filePath == null) {
                    ListItem(headlineContent = { Text("Изменить") }, modifier = Modifier.clickable {
                        menuMessage = null
                        viewModel.startEdit(message)
                    })
                }
                // Share appears only for messages with a file.
                if (message.filePath != null) {
                    ListItem(headlineContent = { Text("Поделиться") }, modifier = Modifier.clickable {
                        menuMessage = null
                        // Without a token the menu has already closed and nothing else happens.
                        val t = token ?: return@clickable
                        scope.launch {
                            // The key is fetched again here rather than read from the produced
                            // state. A null key ends with a share error instead of an attempt.
                            val key = viewModel.chatKey(contact.id)
                            if (key == null) {
                                attachmentError = "Не удалось поделиться"
                                return@launch
                            }
                            // A holder that starts empty. After the call a non-empty value is
                            // treated as a failure message and shown as attachmentError.
                            val error = mutableStateOf("")
                            shareChatAttachment(context, message, t, key, viewModel.localCrypto, error)
                            if (error.value.isNotEmpty()) attachmentError = error.value
                        }
                    })
                }
                // Delete only opens the confirmation dialog. The actual deletion waits for the
                // user's choice there.
                ListItem(headlineContent = { Text("Удалить") }, leadingContent = deleteIcon, modifier = Modifier.clickable {
                    menuMessage = null
                    deleteMessage = message
                })
            }
        }
    }

    deleteMessage?.let { message ->
        AlertDialog(
            onDismissRequest = { deleteMessage = null },
            title = deleteMessageQuestion,
            text = deleteMessageOptions,
            confirmButton = {
                Row {
                    // "For all" is offered only on the user's own messages. "For me" is always
                    // present.
                    if (message.isFromMe) {
                        TextButton(onClick = {
                            deleteMessage = null
                            viewModel.deleteMessage(message, forAll = true)
                        }, content = forAllButtonContent)
                    }
                    TextButton(onClick = {
                        deleteMessage = null
                        viewModel.deleteMessage(message, forAll = false)
                    }, content = forMeButtonContent)
                }
            },
            dismissButton = { TextButton(onClick = { deleteMessage = null }, content = cancelDialogButtonContent) },
        )
    }

    // Report passes a callback that raises the thanks dialog, and Block passes one that closes the
    // conversation. The comment may be empty, since confirm is never disabled.
    safetyDialog?.let { kind ->
        SafetyCommentDialog(
            kind = kind,
            onDismiss = { safetyDialog = null },
            onConfirm = { comment ->
                safetyDialog = null
                if (kind == SafetyDialog.Report) viewModel.reportContact(comment) { reportSent = true }
                else viewModel.blockContact(comment) { viewModel.closeConversation() }
            },
        )
    }

    // A local acknowledgement after a report. OK or dismiss hides it.
    if (reportSent) {
        AlertDialog(
            onDismissRequest = { reportSent = false },
            title = complaintSentText,
            text = thanksText,
            confirmButton = { TextButton(onClick = { reportSent = false }, content = okDialogButtonContent) },
        )
    }

    // Only the confirm button calls deleteConversation. Dismissing the dialog just clears the
    // flag.
    if (confirmDeleteChat) {
        AlertDialog(
            onDismissRequest = { confirmDeleteChat = false },
            title = deleteChatQuestion,
            text = deleteChatNote,
            confirmButton = {
                TextButton(onClick = {
                    confirmDeleteChat = false
                    viewModel.deleteConversation()
                }, content = deleteTextButtonContent)
            },
            dismissButton = { TextButton(onClick = { confirmDeleteChat = false }, content = cancelTextButtonContent) },
        )
    }
}

/**
 * Picks which texts the shared comment dialog uses and which ViewModel action confirm performs.
 */
private enum class SafetyDialog { Report, Block }

/** Report or block, each with an optional comment. */
@Composable
private fun SafetyCommentDialog(kind: SafetyDialog, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // The comment starts empty each time the dialog enters composition, and the whole text is
    // handed to onConfirm.
    var comment by remember { mutableStateOf("") }
    val dialogs = ComposableSingletonsChatSafetyDialogs
    val isReport = kind == SafetyDialog.Report
    AlertDialog(
        onDismissRequest = onDismiss,
        title = if (isReport) dialogs.reportTitle else dialogs.blockTitle,
        text = {
            OutlinedTextField(
                value = comment,
                onValueChange = { comment = it },
                label = if (isReport) dialogs.reportCommentLabel else dialogs.blockCommentLabel,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(comment) }, content = if (isReport) dialogs.reportSendButtonContent else dialogs.blockConfirmButtonContent)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = if (isReport) dialogs.reportCancelButtonContent else dialogs.blockCancelButtonContent)
        },
    )
}

/**
 * Message input with reply and edit strips, an emoji panel and a voice recorder. Voice moves Idle
 * → RecordingHold on a successful recorder.start, → RecordingLocked through the lock callback, →
 * Pending or Idle through stopToPending, and back to Idle on cancel, delete or send.
 */
@Composable
private fun Composer(
    state: ChatState,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    onSendVoice: (File) -> Unit,
    onAttach: () -> Unit,
    onCancelReply: () -> Unit,
    onCancelEdit: () -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    var emojiOpen by remember { mutableStateOf(false) }
    // One recorder per Composer composition. The DisposableEffect keyed on it returns
    // VoiceRecorderDisposer's result, which runs when Composer leaves composition.
    val recorder = remember { ChatVoiceRecorder(context) }
    DisposableEffect(recorder) { VoiceRecorderDisposer(recorder) }
    var mode by remember { mutableStateOf(VoiceUiMode.Idle) }
    // The finished recording waits here in Pending until it is sent or deleted.
    var pendingVoice by remember { mutableStateOf<File?>(null) }
    var recordedMs by remember { mutableLongStateOf(0L) }
    var lockProgress by remember { mutableFloatStateOf(0f) }
    // The result callback is empty. The permission lambda returns false on the press that asked,
    // and granting does not start a recording by itself.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    // Restarts whenever mode changes, polling elapsed time every 200 ms while recording. A 1.3 s
    // recording updates at about 0, 200 … 1200 ms, and leaving both recording modes ends the loop.
    LaunchedEffect(mode) {
        while (mode == VoiceUiMode.RecordingHold || mode == VoiceUiMode.RecordingLocked) {
            recordedMs = recorder.elapsedMs()
            delay(200)
        }
    }
    // A stopped recording waits for send or delete; one that recorded nothing goes back to idle.
    val stopToPending = {
        recordedMs = recorder.elapsedMs().coerceAtLeast(recordedMs)
        pendingVoice = recorder.stop()
        lockProgress = 0f
        mode = if (pendingVoice != null) VoiceUiMode.Pending else VoiceUiMode.Idle
    }
    // pointerInput(Unit) never restarts, so the gesture loop keeps these State holders and reads
    // their current values. Without them it would see the first composition's mode and lambdas
    // forever.
    val modeUpdated = rememberUpdatedState(mode)
    // stopToPending takes the larger of the last polled time and the recorder's final time, so the
    // shown duration never drops when recording stops.
    val stopLockedUpdated = rememberUpdatedState(stopToPending)
    val permissionUpdated = rememberUpdatedState {
        // Reports whether RECORD_AUDIO is held, asking for it when it is not.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (!granted) micPermission.launch(Manifest.permission.RECORD_AUDIO)
        granted
    }
    val startRecordingUpdated = rememberUpdatedState {
        recordedMs = 0L
        // recordedMs resets before start. Mode becomes RecordingHold only if the recorder reports
        // success, and that Boolean is returned to the caller.
        val started = recorder.start()
        if (started) mode = VoiceUiMode.RecordingHold
        started
    }
    // lockProgress fades the timer via alpha = 1 − p × 0.5, so p = 0.4 gives 0.8 and p = 1 gives
    // 0.5. stopToPending resets it to 0.
    val lockProgressUpdated = rememberUpdatedState { p: Float -> lockProgress = p }
    val lockedUpdated = rememberUpdatedState { mode = VoiceUiMode.RecordingLocked }
    // Both this holder and stopLockedUpdated point at stopToPending, so release and locked stop
    // end in the same Pending-or-Idle step.
    val releaseStopUpdated = rememberUpdatedState(stopToPending)

    // imePadding keeps the composer above the on-screen keyboard.
    Surface(tonalElevation = 2.dp, modifier = Modifier.imePadding()) {
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            // The reply strip shows the quoted text on one line, with a button that cancels the
            // reply.
            state.replyingTo?.let { reply ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("Ответ", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                        Text(reply.text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                    }
                    IconButton(onClick = onCancelReply, content = cancelReplyIcon)
                }
            }
            // The editing strip is drawn whenever a message is being edited, alongside any reply
            // strip.
            if (state.editingMessage != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Редактирование...", modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                    IconButton(onClick = onCancelEdit, content = cancelEditIcon)
                }
            }
            // The emoji panel shows only in Idle mode and appends the chosen emoji to the end of
            // the current text.
            if (emojiOpen && mode == VoiceUiMode.Idle) {
                ChatBusinessEmojiPanel(onEmojiSelected = { onTextChange(state.messageText + it) }, modifier = Modifier.fillMaxWidth())
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each mode draws its own controls, so the text field disappears while recording
                // or while a voice note is pending.
                when (mode) {
                    VoiceUiMode.Idle -> {
                        IconButton(onClick = onAttach, enabled = !state.isSendingFile, content = attachIcon)
                        IconButton(onClick = { emojiOpen = !emojiOpen }) { Icon(Icons.Default.EmojiEmotions, contentDescription = null) }
                        OutlinedTextField(
                            value = state.messageText,
                            onValueChange = onTextChange,
                            modifier = Modifier.weight(1f),
                            placeholder = { Text("Сообщение...") },
                            maxLines = 5,
                        )
                    }
                    VoiceUiMode.RecordingHold, VoiceUiMode.RecordingLocked -> {
                        // Cancel is available only in Locked mode. It throws the recording away
                        // through recorder.cancel and goes to Idle with no pending file.
                        if (mode == VoiceUiMode.RecordingLocked) {
                            IconButton(onClick = {
                                recorder.cancel()
                                mode = VoiceUiMode.Idle
                            }, content = cancelCloseIcon)
                        }
                        Text(
                            "● ${ChatVoiceRecorder.formatDuration(recordedMs)}",
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.weight(1f).padding(horizontal = 12.dp).graphicsLayer { alpha = 1f - lockProgress * 0.5f },
                        )
                    }
                    // Delete removes the pending file from disk. Send hands it to onSendVoice.
                    // Both clear it and return to Idle.
                    VoiceUiMode.Pending -> {
                        IconButton(onClick = {
                            pendingVoice?.delete()
                            pendingVoice = null
                            mode = VoiceUiMode.Idle
                        }, content = deleteRecordIcon)
                        Text(ChatVoiceRecorder.formatDuration(recordedMs), modifier = Modifier.weight(1f).padding(horizontal = 12.dp))
                        IconButton(
                            onClick = {
                                pendingVoice?.let(onSendVoice)
                                pendingVoice = null
                                mode = VoiceUiMode.Idle
                            },
                            modifier = Modifier.background(MaterialTheme.colorScheme.primary, CircleShape),
                            content = voiceSendIcon,
                        )
                    }
                }
                when {
                    // The trailing slot picks the first match: a spinner while a file uploads,
                    // then Send, then the mic. Pending draws nothing here because it has its own
                    // send button.
                    state.isSendingFile -> CircularProgressIndicator(Modifier.padding(8.dp).size(24.dp))
                    // Send shows while idle with text or while editing, but stays disabled until
                    // the text is non-blank, so an edit cannot save empty text.
                    mode == VoiceUiMode.Idle && (state.messageText.isNotBlank() || state.editingMessage != null) ->
                        TextButton(onClick = onSend, enabled = state.messageText.isNotBlank()) { Text("Отправить") }
                    // The mic is tinted red while recording and uses the container colour when
                    // idle.
                    mode != VoiceUiMode.Pending -> Box(
                        Modifier
                            .size(48.dp)
                            .background(
                                if (mode == VoiceUiMode.Idle) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.error,
                                CircleShape,
                            )
                            .pointerInput(Unit) {
                                // An 80dp lock distance in pixels; at density 2.5 that is 200 px.
                                val lockSlopPx = with(density) { 80.dp.toPx() }
                                // awaitEachGesture runs voiceMicPointerLoop once per gesture and
                                // starts it again after each one ends.
                                awaitEachGesture {
                                    voiceMicPointerLoop(
                                        lockSlopPx, modeUpdated, stopLockedUpdated, permissionUpdated, startRecordingUpdated,
                                        lockProgressUpdated, lockedUpdated, releaseStopUpdated,
                                    )
                                }
                            },
                        contentAlignment = Alignment.Center,
                    ) { Icon(Icons.Default.Mic, contentDescription = null) }
                }
            }
        }
    }
}

@Composable
private fun DateSeparator(label: String) {
    Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        Surface(shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.85f)) {
            Text(label, modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp), style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * A left- or right-aligned bubble holding an optional reply quote, one attachment view, the text
 * or a product card, and a time-and-status row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MessageBubble(
    message: ChatMessage,
    authToken: String?,
    chatKey: SecretKeySpec?,
    legacyLocalCrypto: ChatLocalStorageCrypto,
    onLongClick: () -> Unit,
    onAttachmentClick: () -> Unit,
) {
    val fromMe = message.isFromMe
    val bubbleColor = if (fromMe) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
    val textColor = if (fromMe) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
    // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart. The 4dp corner is
    // bottom-end on the user's messages and bottom-start on others.
    val shape = if (fromMe) RoundedCornerShape(18.dp, 18.dp, 4.dp, 18.dp) else RoundedCornerShape(18.dp, 18.dp, 18.dp, 4.dp)
    // A product card travels as a file too; the card alone stands for it.
    val product = parseChatProduct(message.text, message.fileType)
    Box(Modifier.fillMaxWidth(), contentAlignment = if (fromMe) Alignment.CenterEnd else Alignment.CenterStart) {
        // The empty onClick leaves only the long press active, which opens the message menu.
        Surface(
            modifier = Modifier.widthIn(max = 300.dp).combinedClickable(onClick = {}, onLongClick = onLongClick),
            shape = shape,
            color = bubbleColor,
        ) {
            Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp), horizontalAlignment = if (fromMe) Alignment.End else Alignment.Start) {
                // The reply quote sits above the content on a translucent tint of the text colour,
                // cut to two lines.
                message.replyPreview?.let { preview ->
                    Surface(shape = RoundedCornerShape(8.dp), color = textColor.copy(alpha = 0.15f)) {
                        Text(preview, modifier = Modifier.padding(6.dp), color = textColor, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                    }
                    Spacer(Modifier.height(4.dp))
                }
                // The attachment view is picked in order: image, then audio, then a generic
                // document row. A product card suppresses the document row.
                if (message.filePath != null && ChatFileCrypto.isImageAttachment(message.filePath, message.fileType)) {
                    // The image is 48–240dp high with rounded corners. A tap opens it through the
                    // same path as documents.
                    ChatAttachmentImage(
                        filePath = message.filePath,
                        authToken = authToken,
                        fileType = message.fileType,
                        chatKey = chatKey,
                        legacyLocalCrypto = legacyLocalCrypto,
                        modifier = Modifier.heightIn(min = 48.dp, max = 240.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = onAttachmentClick),
                    )
                } else if (message.filePath != null && ChatFileCrypto.isAudioAttachment(message.filePath, message.fileType)) {
                    // Voice notes get their own player bubble with no open-on-tap action.
                    ChatVoiceMessageBubble(
                        filePath = message.filePath,
                        authToken = authToken,
                        chatKey = chatKey,
                        legacyLocalCrypto = legacyLocalCrypto,
                        fileType = message.fileType,
                        isMine = fromMe,
                    )
                } else if (message.filePath != null && product == null) {
                    Row(
                        modifier = Modifier.background(textColor.copy(alpha = 0.12f), RoundedCornerShape(8.dp)).clickable(onClick = onAttachmentClick).padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        insertDriveFileIcon()
                        Spacer(Modifier.width(6.dp))
                        Text("Документ", color = textColor, style = MaterialTheme.typography.bodySmall)
                    }
                }
                // Below the attachment: a product card, or a large emoji for emoji-only text
                // without a file, or the plain text when non-blank.
                if (product != null) {
                    ChatProductMessageCard(product = product, isMine = fromMe)
                } else if (message.filePath == null && isEmojiOnlyMessage(message.text)) {
                    AnimatedEmojiMessage(message.text)
                } else if (message.text.isNotBlank()) {
                    Text(message.text, color = textColor)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // "изм." marks a message whose editedAt is set.
                    if (message.editedAt != null) Text("изм. ", color = textColor.copy(alpha = 0.6f), fontSize = 10.sp)
                    Text(formatMessageTime(message.timestamp), color = textColor.copy(alpha = 0.7f), fontSize = 11.sp)
                    // Delivery status is drawn only on the user's own messages.
                    if (fromMe) {
                        Spacer(Modifier.width(4.dp))
                        MessageStatusIcon(message.status, textColor.copy(alpha = 0.7f))
                    }
                }
            }
        }
    }
}

/**
 * "read" shows a light-blue double tick and "delivered" a tinted double tick. Any other status,
 * unknown ones included, shows a single tick.
 */
@Composable
private fun MessageStatusIcon(status: String, tint: Color) {
    when (status) {
        "read" -> Icon(Icons.Default.DoneAll, null, Modifier.size(14.dp), tint = Color(0xFF90CAF9))
        "delivered" -> Icon(Icons.Default.DoneAll, null, Modifier.size(14.dp), tint = tint)
        else -> Icon(Icons.Default.Done, null, Modifier.size(14.dp), tint = tint)
    }
}

// ── profile and media ──────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ContactProfileContent(contact: ChatContact, state: ChatState, viewModel: ChatViewModel) {
    var orgMenuOpen by remember { mutableStateOf(false) }
    // Back calls closeDetail rather than closeConversation.
    BackHandler { viewModel.closeDetail() }
    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = { IconButton(onClick = viewModel::closeDetail, content = ComposableSingletonsChatExtraScreens.profileBackIcon) },
                title = ComposableSingletonsChatExtraScreens.contactTitle,
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The spinner sits above the fields while the profile loads. Until then the fields
            // come from the contact itself.
            if (state.isProfileLoading) CircularProgressIndicator()
            val profile: ChatContactProfile? = state.contactProfile
            // Profile values win and contact values fill in, for the name, phone and organization
            // alike.
            Text(profile?.name ?: contact.name, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            // The official-account row shows when either the profile or the contact flags it.
            if (profile?.isOfficialAccount == true || contact.isOfficialAccount) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ComposableSingletonsChatExtraScreens.smallVerifiedIcon()
                    Spacer(Modifier.width(4.dp))
                    ComposableSingletonsChatExtraScreens.officialAccountText()
                }
            }
            (profile?.phone ?: contact.phone)?.let { ProfileRow("Телефон", formatPhoneNumber(it)) }
            (profile?.organizationName ?: contact.organizationName)?.let { ProfileRow("Организация", it) }
            // The message count shows only once a profile exists.
            profile?.let { ProfileRow("Сообщений", it.messagesCount.toString()) }
            // The encryption row hides only when a profile says false. It shows while the profile
            // is null.
            if (profile?.encryptionEnabled != false) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ComposableSingletonsChatExtraScreens.smallLockIcon()
                    Spacer(Modifier.width(4.dp))
                    ComposableSingletonsChatExtraScreens.encryptionEnabledText()
                }
            }
            // The button label gains the media count once the profile is loaded.
            OutlinedButton(onClick = { viewModel.openMedia(fromProfile = true) }, modifier = Modifier.fillMaxWidth()) {
                Text(profile?.let { "Медиа чата (${it.mediaCount})" } ?: "Медиа")
            }
            val orgs: List<Organization> = state.organizations
            // Add-as-employee needs at least one organization and an external, non-group contact,
            // and is disabled while an add is running.
            if (orgs.isNotEmpty() && contact.isExternal && !contact.isGroup) {
                Box {
                    OutlinedButton(
                        onClick = { orgMenuOpen = true },
                        enabled = !state.isAddingEmployee,
                        modifier = Modifier.fillMaxWidth(),
                        content = ComposableSingletonsChatExtraScreens.addAsEmployeeButtonContent,
                    )
                    // One menu entry per organization. Picking one adds the contact to that
                    // organization's id.
                    DropdownMenu(expanded = orgMenuOpen, onDismissRequest = { orgMenuOpen = false }) {
                        orgs.forEach { org ->
                            DropdownMenuItem(text = { Text(org.name) }, onClick = {
                                orgMenuOpen = false
                                viewModel.addContactAsEmployee(org.id)
                            })
                        }
                    }
                }
            }
            state.error?.let { NoticeCard(it, onClick = viewModel::clearError) }
        }
    }
}

@Composable
private fun ProfileRow(label: String, value: String) {
    Column {
        Text(label, style = MaterialTheme.typography.labelSmall, color = Color.Gray)
        Text(value)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChatMediaContent(state: ChatState, viewModel: ChatViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val token by viewModel.authToken.collectAsState()
    // The media grid follows the selected contact. With none, the key below stays null.
    val contactId = state.selectedContact?.id
    // A MutableState rather than a delegated var, so grid items can set it to open the preview.
    val previewItem = remember { mutableStateOf<ChatMediaItem?>(null) }
    // Reloaded when contactId changes, and null while loading or with no contact.
    val chatKey by produceState<SecretKeySpec?>(null, contactId) {
        value = contactId?.let { viewModel.chatKey(it) }
    }
    BackHandler { viewModel.closeDetail() }
    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = { IconButton(onClick = viewModel::closeDetail, content = ComposableSingletonsChatExtraScreens.mediaBackIcon) },
                title = chatMediaText,
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The spinner overlays the grid inside the Box, so items already loaded stay visible.
            if (state.isMediaLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Three columns, with items keyed by media id.
                items(state.chatMedia.size, ItemKeyAt({ (it as ChatMediaItem).id }, state.chatMedia), contentType = ItemContentTypeAt(MediaGridNoContentType, state.chatMedia)) { index ->
                    ChatMediaGridItem(state.chatMedia, token, chatKey, viewModel.localCrypto, context, previewItem)(this, index)
                }
            }
        }
    }

    // The preview shows the tapped item 420dp high. Tapping the image or dismissing the dialog
    // clears previewItem.
    previewItem.value?.let { item ->
        Dialog(onDismissRequest = { previewItem.value = null }) {
            ChatAttachmentImage(
                filePath = item.filePath,
                authToken = token,
                fileType = item.fileType,
                chatKey = chatKey,
                legacyLocalCrypto = viewModel.localCrypto,
                modifier = Modifier.fillMaxWidth().height(420.dp).clickable { previewItem.value = null },
            )
        }
    }
}

// ── helpers ────────────────────────────────────────────────────────────────

/** Messages with a date header before the first message of each local day. */
private fun groupByDay(messages: List<ChatMessage>): List<MessageListItem> {
    // Capacity leaves room for a few headers beyond one entry per message.
    val result = ArrayList<MessageListItem>(messages.size + 4)
    var lastDay: String? = null
    for (message in messages) {
        // The day key is the local date of the parsed time, so headers follow the device's day.
        // 23:50 and 00:10 local on successive days get two headers. An unparseable stamp uses its
        // first ten characters.
        val day = parseTimestamp(message.timestamp)?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
            ?: message.timestamp.take(10)
        // An empty key, as from an empty timestamp, never adds a header, but the message is still
        // added.
        if (day.isNotEmpty() && day != lastDay) {
            result.add(MessageListItem.DateHeader(dayLabel(message.timestamp)))
            lastDay = day
        }
        result.add(MessageListItem.Message(message))
    }
    return result
}

/** "Сегодня", "Вчера", or the date in Russian ("5 марта 2026"). */
private fun dayLabel(timestamp: String): String {
    // An unparseable timestamp shows its first ten characters as the label.
    val date = parseTimestamp(timestamp) ?: return timestamp.take(10)
    val messageDay = Calendar.getInstance().apply { time = date }
    // Local midnight today, with hours, minutes, seconds and milliseconds zeroed.
    val todayStart = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }
    val yesterdayStart = Calendar.getInstance().apply { time = todayStart.time; add(Calendar.DAY_OF_YEAR, -1) }
    return when {
        // Anything at or after today's midnight, future times included, is today. 23:00 yesterday
        // fails this check and passes the next.
        !messageDay.before(todayStart) -> "Сегодня"
        !messageDay.before(yesterdayStart) -> "Вчера"
        else -> SimpleDateFormat("d MMMM yyyy", Locale("ru")).format(date)
    }
}

/** Local HH:mm of a UTC timestamp; an unparseable one shows the time part as written. */
internal fun formatMessageTime(timestamp: String): String {
    // The parsed UTC time is shown in the device's time zone.
    val date = parseTimestamp(timestamp)
    return if (date != null) SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    else timestamp.split("T").getOrNull(1)?.take(5).orEmpty()
}

/** UTC timestamps ending in Z, with or without milliseconds; anything else gives null. */
internal fun parseTimestamp(timestamp: String): Date? {
    // The milliseconds pattern is tried first. A new formatter per attempt is used because
    // SimpleDateFormat is not thread-safe.
    for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")) {
        val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // runCatching turns a parse failure into null, so the next pattern gets its turn.
        runCatching { format.parse(timestamp) }.getOrNull()?.let { return it }
    }
    return null
}

/** Ten digits become "+7 (xxx) xxx-xx-xx"; anything else is returned as given. */
internal fun formatPhoneNumber(phone: String): String {
    // A blank input comes back unchanged, before any digit filtering.
    if (phone.isBlank()) return phone
    val digits = phone.filter { it.isDigit() }
    // "900 123 45 67" has ten digits and is formatted. "+7 900 123-45-67" has eleven and comes
    // back as given.
    if (digits.length != 10) return phone
    // The digits split 3-3-2-2: "9001234567" becomes "+7 (900) 123-45-67".
    return "+7 (${digits.take(3)}) ${digits.substring(3, 6)}-${digits.substring(6, 8)}-${digits.substring(8)}"
}

/** A content URI for cacheDir/captures/camera_<millis>.jpg, for the camera to write into. */
private fun createCaptureUri(context: Context): Uri {
    // The millisecond timestamp in the name keeps successive captures from reusing a file.
    val file = File(File(context.cacheDir, "captures"), "camera_${System.currentTimeMillis()}.jpg")
    // Creates the captures directory on first use. Its Boolean result is not checked.
    file.parentFile?.mkdirs()
    // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
    // authority is configured with a path covering this file.
    return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}
