/*
 * Renders a static, centred full-screen notice for users without subscription access, with an
 * icon, three overridable texts and a back button. It holds no state, and leaving the screen
 * happens only through the onBack callback the caller supplies.
 */
package com.seltezo.control.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Заглушка для экранов без доступа по подписке. */
@Composable
fun ProPaywallScreen(
    onBack: () -> Unit,
    title: String = "Требуется подписка PRO",
    subtitle: String = "Конструктор документов и аналитика доступны по подписке PRO или PRO+. Новым пользователям — 45 дней бесплатно при регистрации.",
    note: String = "Оформите или продлите подписку во вкладке «Профиль».",
) {
    // Filling the whole screen and centering on both axes keeps the block in the middle whatever
    // the text length, and the 24dp padding keeps wrapped lines off the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The icon is decorative, so a null contentDescription leaves it out for accessibility
        // services.
        Icon(
            Icons.Filled.Star,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        // Gaps shrink from 16 to 12 to 8dp as the texts get less prominent, then 24dp sets the
        // button apart.
        Spacer(Modifier.height(16.dp))
        Text(
            title,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            subtitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            note,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // The button only invokes onBack and spans the full width.
        OutlinedButton(
            onClick = onBack,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Назад")
        }
    }
}
