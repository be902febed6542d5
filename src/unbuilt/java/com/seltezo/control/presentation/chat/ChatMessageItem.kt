/*
 * Renders one chat list row: a date separator for a header item, or a message bubble for a message
 * item. A long press on the bubble puts the message in menuMessage, so the caller can show its
 * menu. Tapping an image attachment calls openAttachment with the preview, menu, progress and
 * error states; other attachments fall back to the same menu. All of this state lives in
 * MutableState holders that the caller owns and reads.
 */
package com.seltezo.control.presentation.chat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.seltezo.control.domain.ChatMessage
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatFileCrypto
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope

@Composable
fun ChatMessageItem(
    items: List<MessageListItem>,
    index: Int,
    authToken: String,
    chatKey: SecretKeySpec,
    legacyLocalCrypto: ChatLocalStorageCrypto,
    attachmentScope: CoroutineScope,
    context: Context,
    menuMessage: MutableState<ChatMessage?>,
    imagePreviewMessage: MutableState<ChatMessage?>,
    isOpeningAttachment: MutableState<Boolean>,
    attachmentError: MutableState<String?>
) {
    // items[index] throws for an index out of range, so callers must pass an index taken from this
    // same list.
    when (val item = items[index]) {
        is MessageListItem.DateHeader -> DateSeparator(item.label)
        is MessageListItem.Message -> {
            val message = item.message
            MessageBubble(
                message = message,
                token = authToken,
                chatKey = chatKey,
                legacyLocalCrypto = legacyLocalCrypto,
                onLongClick = { menuMessage.value = message },
                onAttachmentClick = {
                    if (ChatFileCrypto.isImageAttachment(message.filePath, message.fileType)) {
                        // Only image attachments are opened directly, so openVideoClient stays
                        // false on this path.
                        openAttachment(
                            scope = attachmentScope,
                            imagePreviewMessage = imagePreviewMessage,
                            menuMessage = menuMessage,
                            isOpeningAttachment = isOpeningAttachment,
                            attachmentError = attachmentError,
                            context = context,
                            token = authToken,
                            chatKey = chatKey,
                            legacyLocalCrypto = legacyLocalCrypto,
                            message = message,
                            openVideoClient = false
                        )
                    } else {
                        // A non-image attachment is not opened here; it shows the same menu as a
                        // long press.
                        menuMessage.value = message
                    }
                }
            )
        }
    }
}
