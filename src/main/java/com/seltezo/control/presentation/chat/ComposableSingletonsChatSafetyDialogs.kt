package com.seltezo.control.presentation.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ChatSafetyDialogsKt` {
  internal val `lambda$-535456661`: @Composable () -> Unit = {
    Text(text = "Пожаловаться")
  }

  internal val `lambda$-1788511684`: @Composable () -> Unit = {
    Text(text = "Комментарий (необязательно)")
  }

  /**
   * The RowScope receiver lets these be passed as Button content slots, which take RowScope
   * lambdas.
   */
  internal val `lambda$89217316`: @Composable RowScope.() -> Unit = {
    Text(text = "Отправить")
  }

  internal val `lambda$1488170918`: @Composable RowScope.() -> Unit = {
    Text(text = "Отмена")
  }

  /**
   * The error colour marks blocking as the destructive choice.
   */
  internal val `lambda$-1986657114`: @Composable RowScope.() -> Unit = {
    Text(text = "Заблокировать", color = MaterialTheme.colorScheme.error)
  }

  internal val `lambda$690869732`: @Composable RowScope.() -> Unit = {
    Text(text = "Отмена")
  }

  internal val `lambda$625591423`: @Composable () -> Unit = {
    Text(text = "Заблокировать пользователя?")
  }

  internal val `lambda$1991406931`: @Composable () -> Unit = {
    Text(text = "Комментарий (необязательно)")
  }
}
