/*
 * Holds fixed pieces of the chat UI (titles, hints, labels, icons and button contents, with
 * Russian text) as top-level composable lambdas, so every use site gets the same lambda instance
 * instead of a new one per call. The declared function type decides where each value can go. Plain
 * () -> Unit values fill icon, title and text slots, RowScope values fill button content, and
 * LazyItemScope values are item bodies of a lazy list. None of them takes arguments or reads
 * state, so each renders the same wherever it is placed, except for colors and typography taken
 * from the current MaterialTheme.
 */
package com.seltezo.control.presentation.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.GroupAdd
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Bold weight is set directly on the Text with no typography style, so size and other attributes
 * come from the ambient text style of the slot it is placed in.
 */
internal val messagesTitle = @Composable { Text("Сообщения", fontWeight = FontWeight.Bold) }

/**
 * The fully qualified androidx.compose.material3.Icon is the same function as the imported Icon
 * used further down, so the two spellings can be swapped freely in this file.
 */
internal val myQrIcon = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.QrCode, contentDescription = "Мой QR") }

internal val contactSearchHint = @Composable { Text("Имя, email, фирма или телефон") }

/**
 * A null contentDescription leaves this icon unlabelled for accessibility services.
 * searchIconLabeled is the variant that carries the "Поиск" label.
 */
internal val searchIcon = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Search, contentDescription = null) }

/**
 * The LazyItemScope receiver lets this be passed straight in as a lazy list item body.
 * fillMaxWidth stretches the indeterminate bar across the list width.
 */
internal val linearProgressItem: @Composable LazyItemScope.() -> Unit = @Composable { androidx.compose.material3.LinearProgressIndicator(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) }

internal val dialogsHeader: @Composable LazyItemScope.() -> Unit = @Composable { 
        // The second argument is the subtitle parameter, as the named call in employeesHeader
        // shows. Here null is passed in its place.
        ChatSectionHeader("Диалоги и группы", null)
}

internal val employeesHeader: @Composable LazyItemScope.() -> Unit = @Composable { 
        ChatSectionHeader(
            title = "Сотрудники фирмы",
            subtitle = "Напишите коллеге или создайте группу кнопкой +"
        )
}

/**
 * Only wraps EmptyContactsState in the LazyItemScope type so it fits an item slot. The empty-state
 * content itself is defined there.
 */
internal val emptyContactsItem: @Composable LazyItemScope.() -> Unit = @Composable { EmptyContactsState() }

internal val searchResultsHeader: @Composable LazyItemScope.() -> Unit = @Composable { ChatSectionHeader("Результаты поиска", null) }

internal val groupChatIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.GroupAdd, contentDescription = "Групповой чат") }

internal val contactsIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Contacts, contentDescription = "Контакты") }

internal val newGroupText: @Composable () -> Unit = @Composable { Text("Новая группа") }

internal val nameText: @Composable () -> Unit = @Composable { Text("Название") }

/**
 * The RowScope receiver matches button content slots. cancelTextButtonContent and
 * cancelDialogButtonContent show the same text but are separate values, so editing this one leaves
 * them unchanged.
 */
internal val cancelGroupButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("Отмена") }

internal val refreshIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Refresh, contentDescription = "Обновить") }

internal val closeIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Close, contentDescription = "Закрыть") }

/**
 * Section label using the theme primary color and labelLarge. gocControlItem and phoneBookItem
 * repeat this styling and add a spacer above.
 */
internal val employeesTitleItem: @Composable LazyItemScope.() -> Unit = @Composable { 
        Text(
            text = "Сотрудники фирмы",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
}

internal val gocControlItem: @Composable LazyItemScope.() -> Unit = @Composable { 
        // An 8 dp Spacer is emitted before the label, which employeesTitleItem does not do. This
        // offsets the label from whatever comes before it in the list.
        Spacer(Modifier.height(8.dp))
        Text(
            text = "В GOC Control",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
}

internal val phoneBookItem: @Composable LazyItemScope.() -> Unit = @Composable { 
        // Same 8 dp spacer and styling as gocControlItem; only the label text differs.
        Spacer(Modifier.height(8.dp))
        Text(
            text = "Из телефонной книги",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
}

/**
 * Like emptyContactsItem, this only adapts EmptyInviteState to an item slot.
 */
internal val emptyInviteItem: @Composable LazyItemScope.() -> Unit = @Composable { EmptyInviteState() }

/**
 * A 16 dp close glyph with no description. closeIcon and closeIconNoDesc draw the same glyph at
 * the Icon default size.
 */
internal val closeSmallIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Close, contentDescription = null, modifier = Modifier.size(16.dp)) }

internal val sendLinkButtonContent: @Composable RowScope.() -> Unit = @Composable { 
            // Icon and text are laid out in a row by RowScope. The 18 dp icon plus the 6 dp spacer
            // puts the label 24 dp from the start of the content.
            Icon(
                imageVector = Icons.Default.Send,
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(Modifier.width(6.dp))
            Text("Отправить ссылку")
}

internal val closeTextButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("Закрыть") }

internal val inviteButtonContent: @Composable RowScope.() -> Unit = @Composable { 
        // A smaller layout than sendLinkButtonContent: a 16 dp icon plus a 4 dp gap places the
        // text 20 dp in, and the 12 sp font is set explicitly.
        Icon(
            imageVector = Icons.Default.Share,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text("Пригласить", fontSize = 12.sp)
}

internal val groupLabel: @Composable () -> Unit = @Composable { 
                // The padding sits on the Text modifier, so it enlarges the badge around the
                // glyphs by 12 dp in width and 4 dp in height. For example, text 40 dp wide yields
                // a 52 dp label.
                Text(
                    text = "Группа",
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelSmall
                )
}

internal val inAppLabel: @Composable () -> Unit = @Composable { 
                // Same geometry as groupLabel; only the text and the primary rather than secondary
                // color differ.
                Text(
                    text = "В приложении",
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
                )
}

/**
 * The fixed white tint does not follow the theme, unlike the default tint of the other close
 * icons.
 */
internal val whiteCloseIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Close, contentDescription = "Закрыть", tint = Color.White) }

internal val shareButtonContent: @Composable RowScope.() -> Unit = @Composable { 
            // The 18 dp icon plus the 8 dp spacer places the label 26 dp from the start of the
            // content.
            Icon(Icons.Default.Share, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text("Поделиться")
}

internal val fileText: @Composable () -> Unit = @Composable { Text("Файл") }

internal val okTextButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("OK") }

/**
 * The theme error color marks this action as destructive, matching the tint of deleteIcon,
 * blockIcon and deleteRecordIcon.
 */
internal val deleteTextButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("Удалить", color = MaterialTheme.colorScheme.error) }

internal val cancelTextButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("Отмена") }

internal val deleteChatQuestion: @Composable () -> Unit = @Composable { Text("Удалить переписку?") }

/**
 * This is dialog body text only. Any deletion is performed by whatever handler the caller attaches
 * to the confirm button.
 */
internal val deleteChatNote: @Composable () -> Unit = @Composable { Text("Все сообщения будут удалены только у вас.") }

internal val okDialogButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("OK") }

internal val complaintSentText: @Composable () -> Unit = @Composable { Text("Жалоба отправлена") }

internal val thanksText: @Composable () -> Unit = @Composable { Text("Спасибо. Мы рассмотрим обращение.") }

internal val deleteMessageQuestion: @Composable () -> Unit = @Composable { Text("Удалить сообщение?") }

internal val deleteMessageOptions: @Composable () -> Unit = @Composable { Text("Выберите, как удалить сообщение") }

/**
 * Only labels the choice. Which deletion runs for "У всех" and "У меня" depends on the click
 * handlers attached where these are used.
 */
internal val forAllButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("У всех") }

internal val forMeButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("У меня") }

internal val cancelDialogButtonContent: @Composable RowScope.() -> Unit = @Composable { Text("Отмена") }

/**
 * Placeholder text for a search field inside a chat, separate from contactSearchHint, which is
 * used for finding contacts.
 */
internal val chatSearchHint: @Composable () -> Unit = @Composable { Text("Поиск в чате...") }

internal val clearIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Clear, contentDescription = null) }

internal val closeIconNoDesc: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Close, contentDescription = null) }

internal val backIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null) }

internal val searchIconLabeled: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Search, contentDescription = "Поиск") }

internal val menuIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.MoreVert, contentDescription = "Меню") }

internal val contactProfileText: @Composable () -> Unit = @Composable { Text("Профиль контакта") }

internal val personIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Person, contentDescription = null) }

internal val chatMediaText: @Composable () -> Unit = @Composable { Text("Медиа чата") }

internal val photoLibraryIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.PhotoLibrary, contentDescription = null) }

internal val complainText: @Composable () -> Unit = @Composable { Text("Пожаловаться") }

internal val flagIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Flag, contentDescription = null) }

internal val blockText: @Composable () -> Unit = @Composable { Text("Заблокировать") }

/**
 * Tinted with the error color even though its description is null, so the warning is conveyed
 * visually only.
 */
internal val blockIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Block, contentDescription = null, tint = MaterialTheme.colorScheme.error) }

internal val deleteChatText: @Composable () -> Unit = @Composable { Text("Удалить переписку") }

internal val deleteIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error) }

/**
 * Unlike deleteIcon, this carries the "Удалить запись" description, so accessibility services
 * announce it.
 */
internal val deleteRecordIcon: @Composable () -> Unit = @Composable { 
                        androidx.compose.material3.Icon(
                            imageVector = Icons.Default.Delete, 
                            contentDescription = "Удалить запись", 
                            tint = MaterialTheme.colorScheme.error
                        )
}

/**
 * A close glyph tinted with the error color and described as "Отмена". It differs from closeIcon
 * in both tint and description.
 */
internal val cancelCloseIcon: @Composable () -> Unit = @Composable { 
                        androidx.compose.material3.Icon(
                            imageVector = Icons.Default.Close, 
                            contentDescription = "Отмена", 
                            tint = MaterialTheme.colorScheme.error
                        )
}

internal val cameraText: @Composable () -> Unit = @Composable { Text("Камера") }

internal val cameraIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.PhotoCamera, contentDescription = null) }

internal val galleryText: @Composable () -> Unit = @Composable { Text("Галерея") }

internal val addPhotoIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.AddPhotoAlternate, contentDescription = null) }

internal val fileItemText: @Composable () -> Unit = @Composable { Text("Файл") }

internal val insertDriveFileIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.InsertDriveFile, contentDescription = null) }

internal val warehouseItemText: @Composable () -> Unit = @Composable { Text("Товар со склада") }

internal val inventoryIcon: @Composable () -> Unit = @Composable { androidx.compose.material3.Icon(imageVector = Icons.Default.Inventory2, contentDescription = null) }

internal val attachIcon: @Composable () -> Unit = @Composable { 
            // The size is set explicitly to 24 dp with the primary tint. The description makes the
            // attach action announceable.
            Icon(
                Icons.Default.AttachFile, 
                contentDescription = "Вложение", 
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            ) 
}

internal val voiceSendIcon: @Composable () -> Unit = @Composable { 
                // A 22 dp icon with a fixed white tint that does not change with the theme. The
                // description names the voice-send action for accessibility.
                Icon(
                    Icons.Default.Send, 
                    contentDescription = "Отправить голосовое", 
                    modifier = Modifier.size(22.dp),
                    tint = Color.White
                ) 
}

internal val loadingBoxItem: @Composable LazyItemScope.() -> Unit = @Composable { 
                // Modifier order matters here. fillMaxWidth applies first and padding(32.dp)
                // second, so the box spans the full width while the indicator is centered inside
                // an area inset by 32 dp. The item's height is the indicator's height plus 64 dp.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                    contentAlignment = Alignment.Center
                ) { androidx.compose.material3.CircularProgressIndicator() }
}

internal val firstMessageHintItem: @Composable LazyItemScope.() -> Unit = @Composable { 
                // Color.Gray is a fixed color, not a theme color, so the hint keeps the same gray
                // in light and dark schemes.
                Text(
                    "Напишите первое сообщение",
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                    color = Color.Gray
                )
}

internal val noStockItem: @Composable LazyItemScope.() -> Unit = @Composable { 
                // A bare Text without padding or width modifiers, so unlike firstMessageHintItem
                // it takes only the space its text needs.
                Text("Нет товаров на складе", color = Color.Gray) 
}

/**
 * cancelReplyIcon and cancelEditIcon render the same 18 dp undescribed close icon but are separate
 * values. Changing one does not affect the other.
 */
internal val cancelReplyIcon: @Composable () -> Unit = @Composable { Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(18.dp)) }

internal val cancelEditIcon: @Composable () -> Unit = @Composable { Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(18.dp)) }
