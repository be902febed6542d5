package com.seltezo.control.presentation.tasks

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
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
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
import com.seltezo.control.domain.AccountingTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The screen's fixed texts and icons. */
private val S = ComposableSingletonsTasksScreenKt

/**
 * Tasks of the active organization: open tasks first, completed ones below; the form creates a
 * task with an assignee from the organization's users.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TasksScreen(
    onBack: () -> Unit,
    vm: TaskViewModel = hiltViewModel()
) {
    val state by vm.state.collectAsState()
    val open = state.items.filter { it.status != "completed" }
    val done = state.items.filter { it.status == "completed" }

    Scaffold(
        topBar = {
            TopAppBar(
                title = S.tasksTitle,
                navigationIcon = { IconButton(onClick = onBack, content = S.backIcon) },
                actions = {
                    IconButton(onClick = remember(vm) { GenerateSystemTasksRef(vm) }, content = S.generateSystemTasksIcon)
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = remember(vm) { ShowFormRef(vm) }, content = S.addTaskIcon)
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (state.organizations.size > 1) {
                Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    state.organizations.forEach { org ->
                        FilterChip(
                            selected = state.selectedOrganizationId == org.id.toString(),
                            onClick = { vm.onSelectOrganization(org.id.toString()) },
                            label = { Text(org.name) }
                        )
                    }
                }
            }
            if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(open.size, OpenTasksKey({ it.id }, open), OpenTasksContentType(OpenTasksNoContentType, open), openTasksItemContent(open, vm))
                items(done.size, DoneTasksKey({ it.id }, done), DoneTasksContentType(DoneTasksNoContentType, done), doneTasksItemContent(done, vm))
            }
        }
    }

    if (state.showForm) TaskFormDialog(state, vm)
}

@Composable
internal fun TaskCard(task: AccountingTask, onStatusChange: (Int, String) -> Unit) {
    val completed = task.status == "completed"
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(task.title, fontWeight = FontWeight.Bold, color = if (completed) Color.Gray else Color.Unspecified)
                task.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                task.dueDate?.let { Text(it, style = MaterialTheme.typography.labelSmall, color = Color.Gray) }
                task.assignedToUserName?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
            }
            if (!completed) {
                TextButton(onClick = { onStatusChange(task.id, "done") }, content = S.completeButtonText)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TaskFormDialog(state: TasksState, vm: TaskViewModel) {
    var showDatePicker by remember { mutableStateOf(false) }
    var assigneeMenu by remember { mutableStateOf(false) }
    val selectAssignee = remember(vm) { SelectAssigneeRef(vm) }
    val hideForm = remember(vm) { HideFormRef(vm) }
    AlertDialog(
        onDismissRequest = hideForm,
        confirmButton = { TextButton(onClick = remember(vm) { CreateTaskRef(vm) }, content = S.createButtonText) },
        dismissButton = { TextButton(onClick = hideForm, content = S.cancelButtonText) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = state.formTitle,
                    onValueChange = { vm.updateForm(title = it) },
                    label = S.titleLabel,
                    singleLine = true
                )
                OutlinedTextField(
                    value = state.formDescription,
                    onValueChange = { vm.updateForm(description = it) },
                    label = S.descriptionLabel
                )
                OutlinedTextField(
                    value = state.formDueDate,
                    onValueChange = { vm.updateForm(dueDate = it) },
                    label = S.dueDateLabel,
                    singleLine = true,
                    trailingIcon = { IconButton(onClick = { showDatePicker = true }, content = S.pickDateIcon) }
                )
                if (state.assigneesLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
                ExposedDropdownMenuBox(expanded = assigneeMenu, onExpandedChange = { assigneeMenu = it }) {
                    OutlinedTextField(
                        value = state.assignees.firstOrNull { it.id == state.formAssignedUserId }?.name.orEmpty(),
                        onValueChange = {},
                        readOnly = true,
                        label = S.assigneeLabel,
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = assigneeMenu) },
                        modifier = Modifier.menuAnchor()
                    )
                    ExposedDropdownMenu(expanded = assigneeMenu, onDismissRequest = { assigneeMenu = false }) {
                        state.assignees.forEach { user ->
                            DropdownMenuItem(
                                text = { Text(user.name.ifBlank { user.email }) },
                                onClick = { selectAssignee(user.id); assigneeMenu = false }
                            )
                        }
                    }
                }
            }
        }
    )

    if (showDatePicker) {
        val pickerState = rememberDatePickerState()
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { millis ->
                        // The picker reports UTC midnight; the date is stored as yyyy-MM-dd.
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                        vm.updateForm(dueDate = format.format(Date(millis)))
                    }
                    showDatePicker = false
                }, content = S.closeButtonText)
            },
            dismissButton = { OutlinedButton(onClick = { showDatePicker = false }, content = S.cancelButtonText) }
        ) {
            DatePicker(state = pickerState)
        }
    }
}
