/*
 * Describes one dashboard tool entry with its title, icon, click handler, accent color and a pro
 * badge that is off by default.
 */
package com.seltezo.control.presentation.dashboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal data class ToolActionUi(
    val action: DashboardToolAction,
    val title: String,
    val icon: ImageVector,
    val onClick: () -> Unit,
    val accent: Color,
    val showProBadge: Boolean = false,
)
