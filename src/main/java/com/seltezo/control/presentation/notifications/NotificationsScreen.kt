/*
 * Shows the locally stored notification history as a list and lets the user clear it. Rows come
 * from the view model's notifications flow; each row picks an icon and tint by its type string and
 * shows title, time and message. Entering the screen calls markAllAsRead once, and the clear-all
 * action, shown only when the list is not empty, calls clearAll; what is displayed changes only
 * when the collected flow emits a new list.
 */
package com.seltezo.control.presentation.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.seltezo.control.data.db.NotificationEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * История уведомлений. Opening the screen marks every notification as read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    onBack: () -> Unit,
    vm: NotificationsViewModel = hiltViewModel()
) {
    // The view model's flow starts as an empty list, so the empty-state text can appear briefly
    // before the first rows load.
    val notifications by vm.notifications.collectAsState()

    // Keyed on Unit, so this runs once per entry into composition, not on recomposition;
    // notifications that arrive while the screen stays open are not marked by it.
    LaunchedEffect(Unit) { vm.markAllAsRead() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Уведомления") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
                },
                actions = {
                    if (notifications.isNotEmpty()) {
                        // Clears with no confirmation step.
                        TextButton(onClick = { vm.clearAll() }) {
                            Text("Очистить все", color = MaterialTheme.colorScheme.error)
                        }
                    }
                }
            )
        }
    ) { padding ->
        if (notifications.isEmpty()) {
            Box(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Shown whenever the current list is empty, including right after clear-all.
                Text("Нет уведомлений", color = MaterialTheme.colorScheme.outline)
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
            ) {
                // Keys by id, so ids must be unique; a divider follows every row, the last one
                // included.
                items(notifications, key = { it.id }) { item ->
                    NotificationRow(item)
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
private fun NotificationRow(item: NotificationEntity) {
    // Any type other than the three known ones gets the default icon in the primary colour.
    val (icon, tint) = when (item.type) {
        "task_deadline" -> Icons.Default.Timer to Color(0xFFFACC15)
        "chat" -> Icons.Default.Chat to MaterialTheme.colorScheme.primary
        "tax_alert" -> Icons.Default.Warning to Color(0xFFEF4444)
        else -> Icons.Default.Notifications to MaterialTheme.colorScheme.primary
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(icon, contentDescription = null, tint = tint)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Title on the left, time on the right; Date reads item.timestamp as milliseconds
            // since the epoch.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    item.title,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.weight(1f, fill = false)
                )
                // Day, month and 24-hour time in the device's locale and time zone; no year.
                Text(
                    SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(Date(item.timestamp)),
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Text(item.message, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
