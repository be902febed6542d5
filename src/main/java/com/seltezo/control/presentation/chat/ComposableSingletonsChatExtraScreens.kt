/*
 * Holds the fixed visual pieces used by the chat's extra screens: button labels, icons, titles,
 * dialog texts and a file-card placeholder. Each piece is a composable lambda stored once in a
 * field of a single object. Callers pass these same instances into slots, so a slot keeps getting
 * the same reference across recompositions. None of the lambdas reads state or takes arguments, so
 * each always draws the same thing, apart from theme colors and typography.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("LocalVariableName")
internal object ComposableSingletonsChatExtraScreens {

    internal val addAsEmployeeText: @Composable () -> Unit = { Text("Добавить сотрудником") }

    /**
     * Shares one layout with the report, block and delete-chat buttons: a 24dp default-size icon,
     * an 8dp gap, then the label. The RowScope receiver means it is meant to be placed inside a
     * row-based slot such as a button's content.
     */
    internal val addAsEmployeeButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.PersonAdd, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Добавить сотрудником на фирму")
    }

    /**
     * The icon has no content description, so accessibility services skip it. Whatever it sits
     * next to must carry the meaning.
     */
    internal val dropDownIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowDropDown, contentDescription = null)
    }

    /**
     * Matches mediaBackIcon exactly, but as a separate field it is a separate instance, so
     * changing one screen's back icon leaves the other unchanged.
     */
    internal val profileBackIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }

    /**
     * The same "Отмена" (Cancel) label as deleteChatCancelButtonContent, kept as its own instance.
     */
    internal val cancelButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("Отмена") }

    internal val reportButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.Flag, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Пожаловаться")
    }

    internal val contactTitle: @Composable () -> Unit = { Text("Контакт") }

    internal val officialAccountText: @Composable () -> Unit = { Text("Официальный аккаунт GOC Control") }

    /**
     * Drawn at 16dp instead of the 24dp Material default, so it lines up with small text, as
     * smallVerifiedIcon does.
     */
    internal val smallLockIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(16.dp))
    }

    internal val encryptionEnabledText: @Composable () -> Unit = { Text("🔒 Шифрование включено") }

    internal val smallVerifiedIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Verified, contentDescription = null, modifier = Modifier.size(16.dp))
    }

    internal val closeButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("Закрыть") }

    internal val mediaBackIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }

    internal val okButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("OK") }

    internal val complaintSentText: @Composable () -> Unit = { Text("Жалоба отправлена") }

    internal val thanksText: @Composable () -> Unit = { Text("Спасибо. Мы рассмотрим обращение.") }

    internal val blockButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.Block, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Заблокировать")
    }

    internal val deleteChatButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Icon(Icons.Default.Delete, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Удалить переписку")
    }

    /**
     * This is only explanatory text. Deleting the messages on this side only, and making that
     * irreversible, depend on whatever action the confirm button triggers.
     */
    internal val deleteChatNote: @Composable () -> Unit = { Text("Все сообщения будут удалены только у вас. Это действие нельзя отменить.") }

    internal val deleteChatCancelButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("Отмена") }

    internal val deleteChatQuestion: @Composable () -> Unit = { Text("Удалить переписку?") }

    /**
     * Uses the theme's error color to mark the confirm action as destructive, unlike the
     * plain-colored cancel button.
     */
    internal val deleteChatConfirmButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text("Удалить", color = MaterialTheme.colorScheme.error)
    }

    // Placeholder content of a file card: centered file icon with a caption
    internal val fileCardContent: @Composable ColumnScope.() -> Unit = @Composable {
        // The ColumnScope receiver is unused. This nested Column fills the space it is given and
        // centers both children on both axes.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The content description is null because the "Файл" (File) caption below already
            // names the item. The tint follows the theme's primary color.
            Icon(Icons.Default.InsertDriveFile, null, tint = MaterialTheme.colorScheme.primary)
            Text("Файл", style = MaterialTheme.typography.labelSmall)
        }
    }
}
