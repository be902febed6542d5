/*
 * Renders the support screen in one of two modes chosen by isAdminScreen: a user mode with a form
 * for a new ticket above the user's own list, and an admin mode with a list of tickets and actions
 * on each one. All displayed data comes from one SupportState collected from the view model. Every
 * input goes back to the view model through action objects built around vm, so these composables
 * keep no state of their own. Tickets render through TicketListSection and SupportTicketCard, and
 * a reply dialog is layered over the screen whenever the state names a ticket to answer.
 */
package com.seltezo.control.presentation.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.domain.SupportTicket

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SupportScreen(
    onBack: () -> Unit,
    isAdminScreen: Boolean = false,
    vm: SupportViewModel = hiltViewModel()
) {
    // Each new state value recomposes the screen. The fields, list, flags and dialog below all
    // read this single snapshot, so they stay consistent with one another.
    val state by vm.state.collectAsState()

    // Keyed on the mode flag, this effect calls vm.start once on first composition and again only
    // if the flag changes. Ordinary recompositions do not rerun it, and it is cancelled when the
    // screen leaves composition.
    LaunchedEffect(isAdminScreen) {
        vm.start(isAdminScreen)
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(if (isAdminScreen) "Техподдержка администратора" else "Техподдержка")
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Назад")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Error and success messages are independent. If the state holds both, both lines
            // show, error first.
            state.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
            }
            state.successMessage?.let {
                Text(it, color = MaterialTheme.colorScheme.primary)
            }

            // The mode picks which section and which callbacks are wired. The admin callbacks
            // never reach the user section, so user cards get no action buttons.
            if (isAdminScreen) {
                AdminSupportSection(
                    state = state,
                    onRefresh = RefreshTicketsAction(vm),
                    onOpenReply = OpenReplyDialogAction(vm),
                    onToggleResolve = ResolveTicketAction(vm),
                    onVerifyOrg = ConfirmOrganizationAction(vm)
                )
            } else {
                UserSupportSection(
                    state = state,
                    onSubjectChanged = UpdateSubjectAction(vm),
                    onMessageChanged = UpdateMessageAction(vm),
                    onRefresh = RefreshTicketsButtonAction(vm),
                    onSend = SubmitTicketButtonAction(vm)
                )
            }
        }

        // The dialog depends only on replyDialogTicket, not on the mode. Because it sits in the
        // Scaffold content after the Column, it is composed on top of whatever section is showing.
        state.replyDialogTicket?.let { ticket ->
            AdminReplyDialog(
                ticket = ticket,
                reply = state.replyDraft,
                isSending = state.isSubmitting,
                onReplyChanged = UpdateReplyDraftAction(vm),
                onSend = SendAdminReplyAction(vm),
                onDismiss = CloseReplyDialogAction(vm)
            )
        }
    }
}

@Composable
private fun UserSupportSection(
    state: SupportState,
    onSubjectChanged: (String) -> Unit,
    onMessageChanged: (String) -> Unit,
    onRefresh: () -> Unit,
    onSend: () -> Unit
) {
    // Holds the new-ticket form above the user's ticket list. Field values come from state, and
    // each edit is sent back to the view model rather than held locally.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            "Отправить обращение",
            style = MaterialTheme.typography.titleMedium
        )
        OutlinedTextField(
            value = state.subject,
            onValueChange = onSubjectChanged,
            label = { Text("Тема") },
            modifier = Modifier.fillMaxWidth()
        )
        // The fixed 160dp height keeps the message box the same size however much text is typed.
        // Beyond six lines, the field scrolls inside itself.
        OutlinedTextField(
            value = state.message,
            onValueChange = onMessageChanged,
            label = { Text("Сообщение") },
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            maxLines = 6
        )
        // Disabling the button while isSubmitting is true stops repeated taps from sending the
        // same ticket more than once before the view model clears the flag.
        Button(
            onClick = onSend,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isSubmitting
        ) {
            if (state.isSubmitting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp
                )
                Spacer(Modifier.width(8.dp))
            }
            Text("Отправить обращение")
        }

        Divider()

        TicketListSection(
            tickets = state.tickets,
            title = "Мои обращения",
            onRefresh = onRefresh,
            loading = state.isUpdating,
            isAdmin = false
        )
    }
}

/**
 * Wraps the shared list with the admin title and passes through all three ticket callbacks.
 * isAdmin is true, so the cards can show action buttons.
 */
@Composable
private fun AdminSupportSection(
    state: SupportState,
    onRefresh: () -> Unit,
    onOpenReply: (SupportTicket) -> Unit,
    onToggleResolve: (Int) -> Unit,
    onVerifyOrg: (SupportTicket) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            "Обращения пользователей",
            style = MaterialTheme.typography.titleMedium
        )
        TicketListSection(
            tickets = state.tickets,
            title = "Все обращения",
            onRefresh = onRefresh,
            loading = state.isUpdating,
            isAdmin = true,
            onOpenReply = onOpenReply,
            onToggleResolve = onToggleResolve,
            onVerifyOrg = onVerifyOrg
        )
    }
}

/**
 * Shared by both modes. The header row always shows, even when the list is empty, so a refresh can
 * still be requested.
 */
@Composable
private fun TicketListSection(
    tickets: List<SupportTicket>,
    title: String,
    onRefresh: () -> Unit,
    loading: Boolean,
    isAdmin: Boolean,
    onOpenReply: ((SupportTicket) -> Unit)? = null,
    onToggleResolve: ((Int) -> Unit)? = null,
    onVerifyOrg: ((SupportTicket) -> Unit)? = null
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            // Refresh is disabled while loading and its label switches, so a second reload cannot
            // start before the first finishes.
            TextButton(onClick = onRefresh, enabled = !loading) {
                Text(if (loading) "Обновление..." else "Обновить")
            }
        }

        if (tickets.isEmpty()) {
            Text("Обращений пока нет.", color = Color.Gray)
            // Column is inline, so this return leaves TicketListSection itself. Nothing after it,
            // including the LazyColumn, is composed when the list is empty.
            return
        }

        // The parent Columns do not scroll, so this list gets a bounded height and does its own
        // scrolling. Making an ancestor vertically scrollable would give it unbounded height,
        // which LazyColumn rejects at runtime.
        // The user's list passes no actions; its cards show none, as isAdmin is false there.
        val itemContent = TicketListItemContent(tickets, isAdmin, onOpenReply ?: {}, onToggleResolve ?: {}, onVerifyOrg ?: {})
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are addressed by index into tickets. itemContent is called with the item scope
            // as receiver, and contentType is computed from the same list.
            items(tickets.size, contentType = TicketListContentTypeSelector(TicketListDefaultContentType, tickets)) { index -> itemContent(this, index) }
        }
    }
}

/**
 * Shows one ticket. It has a header (subject, author, organization, status), then an optional
 * verification chip, the message body, any admin reply, and admin buttons at the end.
 */
@Composable
internal fun SupportTicketCard(
    ticket: SupportTicket,
    isAdmin: Boolean,
    onReply: ((SupportTicket) -> Unit)?,
    onToggleResolve: ((Int) -> Unit)?,
    onVerifyOrg: ((SupportTicket) -> Unit)? = null
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        ticket.subject,
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // A null or blank userName falls back to userEmail. For example, a userName of
                    // "" shows the email instead.
                    Text(
                        ticket.userName.orEmpty().ifBlank { ticket.userEmail },
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodySmall
                    )
                    ticket.organizationName
                        ?.takeIf { it.isNotBlank() }
                        ?.let { organization ->
                            val inn = ticket.organizationInn?.let { " · ИНН $it" }.orEmpty()
                            Text(
                                "Орг.: $organization$inn",
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                }
                Text(
                    ticket.status.replace('_', ' '),
                    style = MaterialTheme.typography.labelSmall
                )
            }
            if (ticket.isOrgVerification) {
                // The chip only marks the ticket; its click handler does nothing.
                AssistChip(
                    onClick = {},
                    label = { Text("Ожидает верификации") }
                )
            }
            Text(ticket.message, style = MaterialTheme.typography.bodyMedium)
            if (!ticket.adminReply.isNullOrBlank()) {
                Text(
                    "Ответ: ${ticket.adminReply}",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The action block needs admin mode plus at least one callback. If isAdmin is true but
            // all three callbacks are null, the card shows no buttons at all.
            if (isAdmin && (onReply != null || onToggleResolve != null || onVerifyOrg != null)) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The verify button needs all four conditions: the ticket is a verification
                    // request, it has an organizationId, its status is not exactly "resolved", and
                    // a verify callback exists. Any other status string, such as "closed", still
                    // shows the button.
                    if (ticket.isOrgVerification && ticket.organizationId != null && ticket.status != "resolved" && onVerifyOrg != null) {
                        Button(
                            onClick = { onVerifyOrg(ticket) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text("Верифицировать организацию")
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        if (onReply != null) {
                            Button(onClick = { onReply(ticket) }) {
                                Text("Ответить")
                            }
                        }
                        if (onToggleResolve != null) {
                            // The button passes only the ticket id, not the whole ticket, to
                            // onToggleResolve.
                            OutlinedButton(onClick = { onToggleResolve(ticket.id) }) {
                                Text("Закрыть")
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun AdminReplyDialog(
    ticket: SupportTicket,
    reply: String,
    isSending: Boolean,
    onReplyChanged: (String) -> Unit,
    onSend: () -> Unit,
    onDismiss: () -> Unit
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same as Cancel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onSend, enabled = !isSending) {
                Text(if (isSending) "Отправка..." else "Отправить")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Отмена")
            }
        },
        title = { Text("Ответ на обращение") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The header uses the same name-or-email fallback as the card, so the admin sees
                // which ticket the reply is for.
                Text(
                    "${ticket.subject} — ${ticket.userName.orEmpty().ifBlank { ticket.userEmail }}"
                )
                // The reply text lives in state.replyDraft and each edit goes through
                // onReplyChanged, so the draft persists across recompositions and stays under the
                // view model's control.
                OutlinedTextField(
                    value = reply,
                    onValueChange = onReplyChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp),
                    label = { Text("Ответ") },
                    maxLines = 6
                )
            }
        }
    )
}
