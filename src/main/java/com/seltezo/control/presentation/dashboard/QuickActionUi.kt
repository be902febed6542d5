/*
 * Bundles a dashboard quick action with its title, icon, click handler and optional pro badge.
 */
package com.seltezo.control.presentation.dashboard

import androidx.compose.ui.graphics.vector.ImageVector

internal data class QuickActionUi(
    val action: DashboardQuickAction,
    val title: String,
    val icon: ImageVector,
    val onClick: () -> Unit,
    val showProBadge: Boolean = false,
)
