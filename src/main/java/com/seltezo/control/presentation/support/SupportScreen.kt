package com.seltezo.control.presentation.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The second argument is the icon's contentDescription, which is what screen readers announce for
 * this back icon.
 */
private val backIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, "Назад")
}

private val sendText: @Composable () -> Unit = {
    Text("Отправить")
}

private val topicText: @Composable () -> Unit = {
    Text("Тема")
}

private val messageText: @Composable () -> Unit = {
    Text("Сообщение")
}

private val confirmOrganizationTitle: @Composable () -> Unit = {
    Text("Подтверждение организации")
}

/**
 * The RowScope receiver matches the content slot of Material 3 buttons. The no-receiver lambdas
 * above fit slots such as a label or title.
 */
private val confirmOrganizationButtonText: @Composable RowScope.() -> Unit = {
    Text("Подтвердить организацию")
}

private val replyButtonText: @Composable RowScope.() -> Unit = {
    Text("Ответить")
}

private val resolvedButtonText: @Composable RowScope.() -> Unit = {
    Text("Решено")
}

private val userReplyText: @Composable () -> Unit = {
    Text("Ответ пользователю")
}

private val replyTextLabel: @Composable () -> Unit = {
    Text("Текст ответа")
}

private val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text("Отмена")
}
