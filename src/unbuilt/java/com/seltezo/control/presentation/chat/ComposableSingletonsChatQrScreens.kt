/*
 * Keeps shared composable lambdas for the chat QR screens: close, gallery and cancel icons with
 * accessibility descriptions, a bold centered title, and a padded semi-bold scanner label. Each is
 * built once, when the object is first touched, and reused by every caller.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ChatQrScreensKt` {
  internal val `lambda$-1890261542`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = "Закрыть")
  }

  /**
   * fillMaxWidth gives the text the whole available width, so TextAlign.Center centers it across
   * that width rather than within its own wrapped bounds.
   */
  internal val `lambda$1324338899`: @Composable () -> Unit = {
    Text(text = "Мой QR чата", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center)
  }

  internal val `lambda$-1904537683`: @Composable () -> Unit = {
    Text(text = "Сканер контакта", modifier = Modifier.padding(horizontal = 14.dp,
        vertical = 8.dp), fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall)
  }

  internal val `lambda$1127979336`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = "Закрыть")
  }

  internal val `lambda$-50422766`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.PhotoLibrary, contentDescription = "Из галереи")
  }

  /**
   * Uses the same close glyph, but screen readers announce it as cancel rather than close.
   */
  internal val `lambda$-1048816453`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Close, contentDescription = "Отмена")
  }
}
