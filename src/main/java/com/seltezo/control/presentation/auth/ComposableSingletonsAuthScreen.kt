/*
 * Holds ready-made composable lambdas for the fixed parts of the auth screen: button contents,
 * text-field labels, leading icons and a placeholder. Each is a val, so the same lambda instance
 * is reused on every recomposition rather than rebuilt at each call site. Lambdas with a RowScope
 * receiver match the content slot of Material 3 buttons, while the plain ones match
 * single-composable slots such as a text field's label or icon.
 */
package com.seltezo.control.presentation.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.GroupAdd
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared static composable content (labels, icons, button texts) used by the auth screen. */
internal object ComposableSingletonsAuthScreenKt {
    /**
     * The RowScope receiver lets this be passed straight in as button content.
     */
    val backToLoginText: @Composable RowScope.() -> Unit = {
        Text("Вернуться ко входу")
    }

    /**
     * The 18dp icon and 8dp spacer sit in the button's row before the text; a null
     * contentDescription leaves the text as the only spoken label.
     */
    val offlineModeContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.CloudOff, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Автономный / Демо-режим")
    }

    val emailLabel: @Composable () -> Unit = {
        Text("Email")
    }

    /**
     * A null contentDescription marks the icon as decorative, since the field's label already
     * names it.
     */
    val emailIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Email, contentDescription = null)
    }

    val passwordLabel: @Composable () -> Unit = {
        Text("Пароль")
    }

    val passwordIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Lock, contentDescription = null)
    }

    /**
     * labelSmall makes this secondary link smaller than the main action buttons.
     */
    val forgotPasswordText: @Composable RowScope.() -> Unit = {
        Text("Забыли пароль?", style = MaterialTheme.typography.labelSmall)
    }

    val resetEmailLabel: @Composable () -> Unit = {
        Text("Email")
    }

    val sendCodeText: @Composable RowScope.() -> Unit = {
        Text("Отправить код")
    }

    /**
     * This is only label text and sets no limit on input length.
     */
    val resetCodeLabel: @Composable () -> Unit = {
        Text("Код из письма (6 цифр)")
    }

    val verifyCodeText: @Composable RowScope.() -> Unit = {
        Text("Проверить код")
    }

    val resendCodeText: @Composable RowScope.() -> Unit = {
        Text("Отправить снова", style = MaterialTheme.typography.labelSmall)
    }

    val confirmPasswordLabel: @Composable () -> Unit = {
        Text("Повторите пароль")
    }

    val inviteCodeLabel: @Composable () -> Unit = {
        Text("Код приглашения (опционально)")
    }

    /**
     * Shows the expected shape of an invite code as a hint and disappears once the user types.
     */
    val inviteCodePlaceholder: @Composable () -> Unit = {
        Text("ORG-XXXXXX")
    }

    val inviteCodeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.GroupAdd, contentDescription = null)
    }
}
