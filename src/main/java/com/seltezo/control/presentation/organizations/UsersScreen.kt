package com.seltezo.control.presentation.organizations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.seltezo.control.domain.User
import com.seltezo.control.utils.PhoneUtils

/**
 * Members of one organization. Only the owner sees the change-role and remove buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UsersScreen(
    orgId: Int,
    onBack: () -> Unit,
    vm: UsersViewModel = hiltViewModel()
) {
    val state by vm.state.collectAsState()
    var removing by remember { mutableStateOf<User?>(null) }

    LaunchedEffect(orgId) { vm.loadUsers(orgId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = titleText,
                navigationIcon = { IconButton(onClick = onBack, content = backIcon) }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (state.users.isEmpty() && !state.isLoading) {
                    item(content = emptyListText)
                }
                items(state.users, key = { it.id }) { user ->
                    UserCard(
                        user = user,
                        enabled = state.isOwner,
                        onChangeRole = {
                            vm.changeRole(orgId, user.id, if (user.role == "admin") "editor" else "admin")
                        },
                        onRemove = { removing = user }
                    )
                }
            }
        }
    }

    removing?.let { user ->
        AlertDialog(
            onDismissRequest = { removing = null },
            confirmButton = {
                TextButton(onClick = { vm.removeUser(orgId, user.id); removing = null }) {
                    Text("Удалить", color = MaterialTheme.colorScheme.error)
                }
            },
            dismissButton = { TextButton(onClick = { removing = null }) { Text("Отмена") } },
            text = { Text(user.name.ifBlank { user.email }) }
        )
    }
}

@Composable
private fun UserCard(user: User, enabled: Boolean, onChangeRole: () -> Unit, onRemove: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(user.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(user.email, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
                user.phone?.takeIf { it.isNotBlank() }?.let {
                    Text(
                        PhoneUtils.formatDisplay(it),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Text(
                    "Роль: " + if (user.role == "admin") "Администратор" else "Редактор",
                    color = if (user.role == "admin") MaterialTheme.colorScheme.primary else Color.Gray,
                    style = MaterialTheme.typography.labelMedium
                )
                user.createdAt?.let { Text("Регистрация: $it", color = Color.Gray, style = MaterialTheme.typography.labelSmall) }
            }
            if (enabled) {
                IconButton(onClick = onChangeRole, content = changeRoleIcon)
                IconButton(onClick = onRemove, content = deleteIcon)
            }
        }
    }
}
