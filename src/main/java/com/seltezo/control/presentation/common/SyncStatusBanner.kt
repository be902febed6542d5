package com.seltezo.control.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.seltezo.control.presentation.sync.SyncStatusViewModel

/**
 * One row over a screen while the app is offline, actions wait in the sync queue or a sync runs:
 * a progress indicator while syncing (else a sync or offline icon), the status text and, with
 * actions waiting and no sync running, a retry button.
 */
@Composable
fun SyncStatusBanner(viewModel: SyncStatusViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    if (!state.isVisible) return
    Surface(
        color = MaterialTheme.colorScheme.surfaceVariant,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (state.isSyncing) {
                // Same 18 dp slot as the icon, so the row keeps its size across both states.
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Icon(
                    imageVector = if (state.isOnline) Icons.Filled.Sync else Icons.Filled.CloudOff,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }
            Text(
                text = state.message,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.weight(1f)
            )
            if (state.pendingCount > 0 && !state.isSyncing) {
                TextButton(onClick = { viewModel.retrySync() }) {
                    Text("Повторить")
                }
            }
        }
    }
}
