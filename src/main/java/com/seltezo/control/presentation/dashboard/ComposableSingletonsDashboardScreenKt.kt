/*
 * Holds the dashboard's fixed pieces of composable content as single lambdas, so every caller
 * reuses the same instance instead of building a new one. They cover a notifications icon, task
 * and tab labels, the hide, show, complete and take-to-work action labels, and a PRO badge. The
 * receiver type of each lambda decides which layout slot it can fill.
 */
package com.seltezo.control.presentation.dashboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltezo.control.ui.theme.DashAccentBlue

object ComposableSingletonsDashboardScreenKt {

    /**
     * A 24 dp notifications icon tinted DashMuted. The BoxScope receiver lets it be passed as
     * content that runs inside a Box. Screen readers announce it as "Уведомления".
     */
    @JvmField
    val notificationsBadgeIcon: @Composable BoxScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = "Уведомления",
                modifier = Modifier.size(24.dp),
                tint = DashMuted,
            )
        }

    /**
     * The blue accent and labelMedium style set this label apart from the muted "Скрыть 5 мин"
     * label.
     */
    @JvmField
    val allTasksLabel: @Composable RowScope.() -> Unit =
        {
            Text("Все задачи", color = DashAccentBlue, style = MaterialTheme.typography.labelMedium)
        }

    /**
     * Without colour or style, the text takes the ambient text style of whatever tab hosts it.
     */
    @JvmField
    val myTabLabel: @Composable () -> Unit =
        {
            Text("Мои")
        }

    @JvmField
    val allTabLabel: @Composable () -> Unit =
        {
            Text("Все")
        }

    @JvmField
    val hideFiveMinutesLabel: @Composable RowScope.() -> Unit =
        {
            Text("Скрыть 5 мин", color = DashMuted, style = MaterialTheme.typography.labelMedium)
        }

    @JvmField
    val showLabel: @Composable RowScope.() -> Unit =
        {
            Text("Показать", color = DashAccentBlue)
        }

    @JvmField
    val completeLabel: @Composable RowScope.() -> Unit =
        {
            Text("Завершить")
        }

    @JvmField
    val takeToWorkLabel: @Composable RowScope.() -> Unit =
        {
            Text("Взять в работу")
        }

    /**
     * softWrap false and maxLines 1 keep "PRO" on a single line. The 6 by 2 dp padding spaces the
     * white bold text from the edges of its container.
     */
    @JvmField
    val proBadge: @Composable () -> Unit =
        {
            Text(
                text = "PRO",
                modifier =
                    Modifier
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
}
