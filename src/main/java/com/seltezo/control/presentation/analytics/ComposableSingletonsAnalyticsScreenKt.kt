/*
 * Holds prebuilt composable lambdas for the analytics screen: icons, short text labels and the
 * body of a hint card. Each is created once as a property of a singleton object and passed by
 * reference into content slots. None of them takes parameters or keeps state. Those with a
 * RowScope or ColumnScope receiver can only be invoked inside matching Row or Column content.
 */
package com.seltezo.control.presentation.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName")
public object ComposableSingletonsAnalyticsScreenKt {
  /**
   * Draws the check icon at a fixed 16 dp. A null contentDescription makes accessibility services
   * treat it as decorative.
   */
  internal val selectedPeriodIcon: @Composable() (() -> Unit) = {
    Icon(
      imageVector = Icons.Filled.Check,
      contentDescription = null,
      modifier = Modifier.size(16.dp)
    )
  }

  /**
   * Unlike the back icon, this one has a spoken description, so screen readers announce it.
   */
  internal val refreshIcon: @Composable() (() -> Unit) = {
    Icon(imageVector = Icons.Filled.Refresh, contentDescription = "Обновить")
  }

  internal val backIcon: @Composable() (() -> Unit) = {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = null
    )
  }

  internal val retryButtonText: @Composable() (RowScope.() -> Unit) = {
    Text(
      text = "Повторить"
    )
  }

  internal val closeButtonText: @Composable() (RowScope.() -> Unit) = {
    Text(
      text = "Закрыть"
    )
  }

  /**
   * These three properties render the same text as closeButtonText, so any of them gives an
   * identical label.
   */
  internal val `lambda$-30395063`: @Composable() (RowScope.() -> Unit) = {
    Text(
      text = "Закрыть"
    )
  }

  internal val `lambda$-728881823`: @Composable() (RowScope.() -> Unit) = {
    Text(
      text = "Закрыть"
    )
  }

  internal val `lambda$-917526125`: @Composable() (RowScope.() -> Unit) = {
    Text(
      text = "Закрыть"
    )
  }

  internal val exportIcon: @Composable() (() -> Unit) = {
    Icon(imageVector = Icons.Filled.Share, contentDescription = "Экспорт")
  }

  /**
   * The ColumnScope receiver only lets this run inside a Column; inside it, a single Row with 16
   * dp padding on every side lays out the content.
   */
  internal val shareHintCardContent: @Composable() (ColumnScope.() -> Unit) = {
    Row(
      modifier = Modifier.padding(16.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The tint is read from the theme's primary color, so it follows theme changes.
      Icon(
        imageVector = Icons.Filled.Lightbulb,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.primary
      )
      // Puts a 12 dp gap between the bulb and the hint text.
      Spacer(Modifier.width(12.dp))
      Text(
        text = "Нажмите «Поделиться» вверху, чтобы отправить сводку по email или в мессенджер.",
        style = MaterialTheme.typography.bodySmall
      )
    }
  }
}
