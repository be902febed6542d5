package com.seltezo.control.presentation.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatAttachmentOpener
import java.io.File
import javax.crypto.spec.SecretKeySpec

/**
 * A chat image: downloaded with the user's token into the cache and decrypted there, then shown.
 * While it loads (or without a token) a small spinner stands in its place; if loading fails, a tap loads it again.
 */
@Composable
fun ChatAttachmentImage(
    filePath: String,
    authToken: String?,
    fileType: String?,
    chatKey: SecretKeySpec?,
    legacyLocalCrypto: ChatLocalStorageCrypto?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    var attempt by remember { mutableStateOf(0) }
    val result by produceState<Result<File>?>(null, filePath, authToken, chatKey, attempt) {
        value = null
        value = authToken?.let { token ->
            runCatching { ChatAttachmentOpener.downloadToCache(context, filePath, token, chatKey, legacyLocalCrypto, fileType) }
        }
    }
    val file = result?.getOrNull()
    if (file != null) {
        AsyncImage(model = file, contentDescription = null, modifier = modifier, contentScale = contentScale)
    } else if (result?.isFailure == true) {
        Box(modifier.clickable { attempt++ }, contentAlignment = Alignment.Center) { Text("↻") }
    } else {
        Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator(Modifier.size(20.dp)) }
    }
}

/** The placeholder content of a non-image file card: a file icon with "Файл". */
internal fun chatCardContent(): @Composable ColumnScope.() -> Unit = ComposableSingletonsChatExtraScreens.fileCardContent
