/*
 * Renders one cell of a media grid, chosen by index into items. Image attachments become cropped
 * square thumbnails, and tapping one stores the item in previewItem. Any other file becomes a
 * square card, and tapping it opens the file's URL in an external app.
 */
package com.seltezo.control.presentation.chat

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.seltezo.control.ApiConfig
import com.seltezo.control.domain.ChatMediaItem
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatFileCrypto
import javax.crypto.spec.SecretKeySpec

class ChatMediaGridItem(
    private val items: List<ChatMediaItem>,
    private val authToken: String?,
    private val chatKey: SecretKeySpec?,
    private val legacyLocalCrypto: ChatLocalStorageCrypto?,
    private val context: Context,
    private val previewItem: MutableState<ChatMediaItem?>
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // index must be within items, otherwise this throws IndexOutOfBoundsException.
        val item = items[index]
        // The image check uses both the path and the declared type. When fileType is null, the
        // fixed type string below is passed instead.
        if (ChatFileCrypto.isImageAttachment(item.filePath, item.fileType)) {
            val imageModifier = Modifier
                .aspectRatio(1f)
                .clip(RoundedCornerShape(8.dp))
            // Keyed on item, so the click handler is rebuilt only when the cell's item changes,
            // not on every recomposition.
            val onClickPreview = remember(item) { ChatMediaPreviewClick(item, previewItem) }
            ChatAttachmentImage(
                filePath = item.filePath,
                authToken = authToken,
                fileType = item.fileType ?: "encrypted:image:jpg",
                chatKey = chatKey,
                legacyLocalCrypto = legacyLocalCrypto,
                modifier = imageModifier.clickable(onClick = onClickPreview),
                contentScale = ContentScale.Crop
            )
        } else {
            // If ApiConfig cannot resolve the path, the raw filePath is used as the URL.
            val fullUrl = ApiConfig.resolveChatFileUrl(item.filePath) ?: item.filePath
            val fileCardModifier = Modifier.aspectRatio(1f)
            // Keyed on the URL, scope and context, so the handler keeps its identity across
            // recompositions.
            val onClick = remember(fullUrl, scope, context) {
                ChatMediaOpenExternal(scope, fullUrl, context)
            }
            Card(
                modifier = fileCardModifier.clickable(onClick = onClick),
                content = chatCardContent()
            )
        }
    }
}
