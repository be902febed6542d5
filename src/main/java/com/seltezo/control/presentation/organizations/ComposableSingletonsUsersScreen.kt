/*
 * Reusable composable lambdas for an employee list screen: a back arrow, a bold title, an
 * empty-list message, and tinted change-role and delete icons. As top-level vals, each lambda is
 * built once when the file's values are initialised and the same instance is handed out on every
 * use.
 */
package com.seltezo.control.presentation.organizations

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The null contentDescription means accessibility services do not announce this icon on its own.
 */
val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null
    )
}

/**
 * The LazyItemScope receiver means this lambda can only be invoked from inside a lazy list item
 * block.
 */
val emptyListText: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Сотрудники не найдены",
        modifier = Modifier.padding(8.dp),
        color = Color.Gray
    )
}

/**
 * MaterialTheme.colorScheme is read during composition, so the tint follows whichever theme wraps
 * the caller.
 */
val changeRoleIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.AdminPanelSettings,
        contentDescription = "Сменить роль",
        tint = MaterialTheme.colorScheme.primary
    )
}

val titleText: @Composable () -> Unit = {
    Text(
        text = "Список сотрудников",
        fontWeight = FontWeight.Bold
    )
}

/**
 * The theme's error colour marks this as the destructive action, and contentDescription gives
 * screen readers its label.
 */
val deleteIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = "Удалить",
        tint = MaterialTheme.colorScheme.error
    )
}
