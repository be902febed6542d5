/*
 * Keeps two fixed RowScope composables that each render one Text label, so every use of a property
 * shares the same lambda instance.
 */
package com.seltezo.control.presentation.security

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Содержимое кнопок экрана блокировки приложения. */
object `ComposableSingletons$AppLockScreenKt` {
    internal val `lambda$_164026828`: @Composable RowScope.() -> Unit = {
        Text("Отключить блокировку")
    }

    internal val `lambda$_1012341938`: @Composable RowScope.() -> Unit = {
        Text("Войти по отпечатку / лицу")
    }
}
