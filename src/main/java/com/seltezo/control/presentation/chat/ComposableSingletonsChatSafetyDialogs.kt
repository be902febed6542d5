/*
 * Keeps shared composable lambdas that draw the Russian titles, comment-field labels and button
 * texts for the report and block dialogs. Each one is created once, when the object is first
 * touched, and reused by every caller.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsChatSafetyDialogs {
  internal val reportTitle: @Composable () -> Unit = {
    Text(text = "Пожаловаться")
  }

  internal val reportCommentLabel: @Composable () -> Unit = {
    Text(text = "Комментарий (необязательно)")
  }

  /**
   * Button slots take a RowScope receiver, unlike the title and label slots, and put their text
   * into that row.
   */
  internal val reportSendButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Отправить")
  }

  internal val reportCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Отмена")
  }

  /**
   * Only this confirm text reads the theme, tinting itself with the error color.
   */
  internal val blockConfirmButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Заблокировать", color = MaterialTheme.colorScheme.error)
  }

  internal val blockCancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Отмена")
  }

  internal val blockTitle: @Composable () -> Unit = {
    Text(text = "Заблокировать пользователя?")
  }

  internal val blockCommentLabel: @Composable () -> Unit = {
    Text(text = "Комментарий (необязательно)")
  }
}
