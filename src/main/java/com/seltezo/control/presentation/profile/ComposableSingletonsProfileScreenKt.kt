/*
 * Holds reusable composable lambdas for the profile screen's dialogs, buttons and rows. Each one
 * is stored in a top-level val, so it is created once and shared by every call site. Values with a
 * RowScope receiver fit slots that expect row content, such as Material 3 button content, while
 * plain () -> Unit values fit title, text or label slots. None of them takes parameters or holds
 * state, so every string and color is fixed here, and changing a value affects every place that
 * passes it.
 */
package com.seltezo.control.presentation.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * ComposableSingletonsProfileScreenKt — 31 lambda-синглтон.
 * Используются для кнопок диалогов, строк, кнопок отмены/подтверждения.
 */

// =====================================================================
// Диалог очистки справочника
// =====================================================================

val clearButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Очистить", color = androidx.compose.material3.MaterialTheme.colorScheme.error)
}

/**
 * cancelActionLabel, cancelPinLabel, cancelPasswordLabel and cancelEmailLabel render the same
 * "Отмена" text but are separate lambdas, so editing this one leaves the others unchanged.
 */
val cancelLabel: @Composable RowScope.() -> Unit = { Text("Отмена") }

/**
 * Has no receiver, so it fits a dialog title slot rather than button content.
 */
val clearDialogTitle: @Composable () -> Unit = { Text("Очистить справочник?") }

/**
 * A single Text with default wrapping, so a narrow dialog breaks this long message across lines
 * instead of clipping it.
 */
val clearDialogMessage: @Composable () -> Unit = {
    Text("Все импортированные штрих-коды будут удалены с телефона. Онлайн-загруженные записи тоже.")
}

// =====================================================================
// Диалог выбора фото
// =====================================================================

val galleryButtonLabel: @Composable RowScope.() -> Unit = { Text("Выбрать из галереи") }

/**
 * The error color is read from MaterialTheme when the lambda composes, so it follows whatever
 * theme wraps the caller.
 */
val deleteCurrentLabel: @Composable RowScope.() -> Unit = {
    Text("Удалить текущее", color = androidx.compose.material3.MaterialTheme.colorScheme.error)
}

val profilePhotoTitle: @Composable () -> Unit = { Text("Фото профиля") }

// =====================================================================
// Выбор действия и отмена
// =====================================================================

val chooseActionTitle: @Composable () -> Unit = { Text("Выберите действие") }

val cancelActionLabel: @Composable RowScope.() -> Unit = { Text("Отмена") }

// =====================================================================
// Диалог смены пароля
// =====================================================================

val changePasswordTitle: @Composable () -> Unit = { Text("Сменить пароль") }

val codeFromEmailTitle: @Composable () -> Unit = { Text("Код из письма") }

val newPasswordLabel: @Composable () -> Unit = { Text("Новый пароль") }

val repeatPasswordLabel: @Composable () -> Unit = { Text("Повторите пароль") }

// =====================================================================
// Диалог PIN-кода
// =====================================================================

val cancelPinLabel: @Composable RowScope.() -> Unit = { Text("Отмена") }

val pinLoginTitle: @Composable () -> Unit = { Text("PIN-код для входа") }

/**
 * pinLabel and confirmPinLabel render identical "PIN" text as independent values.
 */
val pinLabel: @Composable () -> Unit = { Text("PIN") }

val repeatPinTitle: @Composable () -> Unit = { Text("Повторите PIN") }

// =====================================================================
// Кнопки включения и отмены
// =====================================================================

val enableLabel: @Composable RowScope.() -> Unit = { Text("Включить") }

val cancelPasswordLabel: @Composable RowScope.() -> Unit = { Text("Отмена") }

// =====================================================================
// Диалог подтверждения PIN
// =====================================================================

val confirmPinTitle: @Composable () -> Unit = { Text("Подтвердите PIN") }

val confirmPinLabel: @Composable () -> Unit = { Text("PIN") }

// =====================================================================
// Кнопка очистки справочника
// =====================================================================

val clearGuideButton: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.DeleteOutline, null)
    Spacer(Modifier.width(8.dp))
    Text("Очистить справочник")
}

// =====================================================================
// Logout row
// =====================================================================

val logoutRow: @Composable () -> Unit = {
    Row(
        Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // clip comes before background, so the 15%-alpha fill is painted inside the circle. With
        // the order reversed, the fill would be drawn as a square.
        Box(
            Modifier.size(40.dp).clip(CircleShape)
                .background(Color(0xFFF87171).copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center
        ) {
            // Uses the same color literal as the circle fill and the text, but at full opacity, so
            // the three match. Changing one literal without the others breaks that match.
            Icon(Icons.Default.Logout, null, Modifier.size(18.dp), tint = Color(0xFFF87171))
        }
        // weight(1f) is available because the Row content has a RowScope receiver. It gives the
        // text all the width left after padding, the circle and the spacing. For example, in a 360
        // dp row: 360 − 32 − 40 − 14 = 274 dp.
        Text(
            "Выйти",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            color = Color(0xFFF87171),
            fontWeight = FontWeight.Bold,
        )
    }
}

// =====================================================================
// Поля данных профиля
// =====================================================================

val nameLabel: @Composable () -> Unit = { Text("Имя") }

val phoneLabel: @Composable () -> Unit = { Text("Телефон") }

/**
 * Renders a fixed ten-digit string, so every place that passes this value shows the same number.
 * Nothing here reads profile data.
 */
val phoneValue: @Composable () -> Unit = { Text("9000000000") }

val emailLabel: @Composable () -> Unit = { Text("Email") }

/**
 * Worded differently from codeFromEmailTitle, although both title an emailed code, so editing one
 * does not change the other.
 */
val emailCodeTitle: @Composable () -> Unit = { Text("Код из почты") }

/**
 * The icon, the 8 dp spacer and the text line up side by side because the RowScope receiver places
 * them in the caller's row, the same pattern as clearGuideButton.
 */
val changePasswordButton: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Lock, null, Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text("Сменить пароль")
}

val cancelEmailLabel: @Composable RowScope.() -> Unit = { Text("Отмена") }

/**
 * Unlike the other icons here, this one has a content description, so accessibility services
 * announce it. Its tint is fixed to white regardless of theme.
 */
val cameraIcon: @Composable () -> Unit = {
    Icon(Icons.Default.CameraAlt, "Сменить фото", Modifier.size(16.dp), tint = Color.White)
}
