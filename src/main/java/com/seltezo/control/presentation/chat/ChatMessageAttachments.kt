/*
 * Shows two kinds of chat attachments: product cards decoded from a message's JSON text, and voice
 * message bubbles. parseChatProduct turns the text into a Product, and only a non-null result can
 * be drawn by ChatProductMessageCard. ChatVoiceMessageBubble downloads the voice file through
 * ChatAttachmentOpener with the chat key or the legacy local crypto, then prepares one MediaPlayer
 * that it keeps for the whole bubble. Taps on the bubble go through runPlayback, which toggles
 * between pause and play. A polling loop and a completion listener feed the player's position back
 * into Compose state, so the label tracks playback.
 */
package com.seltezo.control.presentation.chat

import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.seltezo.control.ApiConfig
import com.seltezo.control.domain.Product
import com.seltezo.control.security.ChatLocalStorageCrypto
import com.seltezo.control.utils.ChatAttachmentOpener
import com.seltezo.control.utils.ChatFileCrypto
import com.seltezo.control.utils.ChatVoiceRecorder
import java.io.File
import java.util.Locale
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Unknown keys are ignored, so a product payload that has extra fields still decodes into Product
 * and is not rejected.
 */
private val productJson = Json { ignoreUnknownKeys = true }

fun parseChatProduct(
    text: String,
    fileType: String?,
): Product? {
    // Returns null for blank text and for any file type that ChatFileCrypto does not treat as a
    // product, without trying to parse.
    if (text.isBlank() || !ChatFileCrypto.isProductType(fileType)) return null
    // Any decode exception, such as malformed JSON or a missing required field, is caught and
    // becomes null, so callers only see a Product or null.
    return runCatching { productJson.decodeFromString<Product>(text) }.getOrNull()
}

@Composable
fun ChatProductMessageCard(
    product: Product,
    isMine: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Colors depend on the sender: the user's own messages use white over translucent white, and
    // other messages use theme colors.
    val contentColor = if (isMine) Color.White else MaterialTheme.colorScheme.onSurface
    val surfaceColor = if (isMine) Color.White.copy(alpha = 0.14f) else MaterialTheme.colorScheme.surfaceVariant
    val secondaryColor = contentColor.copy(alpha = 0.78f)
    val border = if (isMine) {
        Color.White.copy(alpha = 0.28f)
    } else {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)
    }
    val accentColor = if (isMine) Color.White else MaterialTheme.colorScheme.primary
    val imageBackground = if (isMine) Color.White.copy(alpha = 0.12f) else MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
    // Whole stock values drop their fraction, so 5.0 shows as "5" and 2.5 shows as "2.50". The
    // default locale decides the decimal separator.
    val stockLabel = if (product.stock % 1.0 == 0.0) {
        "${product.stock.toInt()}"
    } else {
        String.format(Locale.getDefault(), "%.2f", product.stock)
    }
    // The "%,d" format groups digits by the default locale, so 1234567 becomes "1,234,567" in an
    // English locale. It needs sellPrice to be an integer type.
    val priceLabel = String.format(Locale.getDefault(), "%,d", product.sellPrice)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .border(1.dp, border, RoundedCornerShape(14.dp))
            .background(surfaceColor)
            .then(
                if (onClick != null) {
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                },
            )
            .padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(imageBackground),
            contentAlignment = Alignment.Center,
        ) {
            // A relative or absolute image path goes through ApiConfig.resolveUrl. A null or blank
            // result shows the placeholder icon instead of an image request.
            val imageUrl = product.image?.let(ApiConfig::resolveUrl)
            if (!imageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = product.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Icon(
                    imageVector = Icons.Default.Inventory2,
                    contentDescription = null,
                    tint = accentColor,
                    modifier = Modifier.size(28.dp),
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Товар со склада",
                style = MaterialTheme.typography.labelSmall,
                color = secondaryColor,
            )
            Text(
                text = product.name,
                style = MaterialTheme.typography.bodyMedium,
                color = contentColor,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // A blank unit falls back to "шт".
            val unitLabel = product.unit.takeIf { it.isNotBlank() } ?: "шт"
            Text(
                text = "$stockLabel $unitLabel · $priceLabel ₽",
                style = MaterialTheme.typography.bodySmall,
                color = secondaryColor,
            )
            // The barcode line is drawn only when the barcode is present and not blank.
            product.barcode?.takeIf { it.isNotBlank() }?.let { barcode ->
                Text(
                    text = barcode,
                    style = MaterialTheme.typography.labelSmall,
                    color = secondaryColor.copy(alpha = 0.9f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = secondaryColor,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(22.dp),
        )
    }
}

/**
 * Draws a playable voice message. It loads the file once per filePath, shows a spinner while
 * loading and an error label on failure, and on each tap pauses or resumes through runPlayback.
 */
@Composable
fun ChatVoiceMessageBubble(
    filePath: String,
    authToken: String?,
    chatKey: SecretKeySpec?,
    legacyLocalCrypto: ChatLocalStorageCrypto?,
    fileType: String?,
    isMine: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These three states are keyed on filePath, so a new path gives them fresh values. The player
    // and the timing states below survive a path change, and the loading effect resets them by
    // hand.
    val audioFile = remember(filePath) { mutableStateOf<File?>(null) }
    val isLoading = remember(filePath) { mutableStateOf(true) }
    val errorMessage = remember(filePath) { mutableStateOf<String?>(null) }
    val isPlaying = remember { mutableStateOf(false) }
    val durationMs = remember { mutableLongStateOf(0L) }
    val positionMs = remember { mutableLongStateOf(0L) }
    val player = remember { MediaPlayer() }

    val contentColor = if (isMine) Color.White else MaterialTheme.colorScheme.onSurface
    val surfaceColor = if (isMine) Color.White.copy(alpha = 0.15f) else MaterialTheme.colorScheme.surfaceVariant
    val accentColor = if (isMine) Color.White else MaterialTheme.colorScheme.primary

    // The player is created once per bubble and released when the bubble leaves composition.
    DisposableEffect(Unit) { VoicePlayerDisposable(this, player) }

    // Runs again for each new filePath. It clears all playback state first, so a new file never
    // shows the old duration or position.
    LaunchedEffect(filePath) {
        isLoading.value = true
        errorMessage.value = null
        audioFile.value = null
        isPlaying.value = false
        positionMs.longValue = 0L
        durationMs.longValue = 0L
        runCatching {
            val file = withContext(Dispatchers.IO) {
                downloadVoiceFile(
                    context = context,
                    filePath = filePath,
                    authToken = authToken ?: throw Exception("Не удалось загрузить аудио"),
                    chatKey = chatKey,
                    legacyLocalCrypto = legacyLocalCrypto,
                    fileType = fileType,
                )
            }
            audioFile.value = file
            // MediaPlayer.prepare blocks while it reads the file, so it runs off the main thread,
            // like the download before it.
            withContext(Dispatchers.IO) {
                prepareVoice(player, file, durationMs)
            }
        }.onFailure {
            errorMessage.value = it.localizedMessage ?: "Не удалось загрузить аудио"
        }
        // Loading ends after both success and failure, and this makes the bubble tappable only
        // when errorMessage is still null.
        isLoading.value = false
    }

    // The loop restarts whenever isPlaying or the file changes, and it stops once isPlaying turns
    // false. While playback runs it copies the player position into state every 200 ms.
    LaunchedEffect(isPlaying.value, audioFile.value) {
        while (isActive && isPlaying.value) {
            if (player.isPlaying) {
                positionMs.longValue = player.currentPosition.toLong()
            }
            delay(200)
        }
    }

    val canPlay = !isLoading.value && errorMessage.value == null
    // Before the first play, and after a reset, the label shows the total duration, or "0:00" if
    // none is known. Once playback has started or paused midway, it shows the position, capped at
    // the duration.
    val label = if (!isPlaying.value && positionMs.longValue <= 0L) {
        if (durationMs.longValue > 0L) {
            ChatVoiceRecorder.formatDuration(durationMs.longValue)
        } else {
            "0:00"
        }
    } else {
        ChatVoiceRecorder.formatDuration(positionMs.longValue.coerceAtMost(durationMs.longValue))
    }

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(surfaceColor)
            .clickable(enabled = canPlay) {
                // The tap does nothing when no file was loaded, even if the click is enabled.
                if (audioFile.value == null) return@clickable
                // Launched in the composition scope, so a playback call still pending is cancelled
                // when the bubble leaves composition.
                scope.launch {
                    runPlayback(
                        player = player,
                        isPlaying = isPlaying,
                        positionMs = positionMs,
                        durationMs = durationMs,
                        errorMessage = errorMessage,
                    )
                }
            }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(accentColor.copy(alpha = if (isMine) 0.22f else 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon follows a fixed order of checks: loading comes first, then error (a dimmed
            // play icon), then playing (pause), and otherwise play.
            when {
                isLoading.value -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp,
                        color = accentColor,
                    )
                }
                errorMessage.value != null -> {
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = null,
                        tint = accentColor.copy(alpha = 0.4f),
                    )
                }
                isPlaying.value -> {
                    Icon(
                        imageVector = Icons.Default.Pause,
                        contentDescription = "Пауза",
                        tint = accentColor,
                    )
                }
                else -> {
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = "Слушать",
                        tint = accentColor,
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Голосовое сообщение",
                style = MaterialTheme.typography.labelSmall,
                color = contentColor.copy(alpha = 0.85f),
            )
            // An error replaces the time label entirely.
            Text(
                text = if (errorMessage.value != null) "Ошибка воспроизведения" else label,
                style = MaterialTheme.typography.bodyMedium,
                color = contentColor,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    // The listener is set again for each loaded file. On completion it sets the position to the
    // duration, so the next tap in runPlayback seeks to 0 and starts over, and the label shows the
    // full length.
    DisposableEffect(audioFile.value) {
        player.setOnCompletionListener {
            isPlaying.value = false
            positionMs.longValue = durationMs.longValue
        }
        VoicePlayerCompletionDisposable(player)
    }
}

/**
 * Takes a non-null token, so the caller must check for a missing one first, and it hands the file
 * type and keys to downloadToCache unchanged.
 */
private suspend fun downloadVoiceFile(
    context: android.content.Context,
    filePath: String,
    authToken: String,
    chatKey: SecretKeySpec?,
    legacyLocalCrypto: ChatLocalStorageCrypto?,
    fileType: String?,
): File = ChatAttachmentOpener.downloadToCache(
    context,
    filePath,
    authToken,
    chatKey,
    legacyLocalCrypto,
    fileType,
)

private fun prepareVoice(
    player: MediaPlayer,
    audioFile: File,
    durationMs: androidx.compose.runtime.MutableLongState,
) {
    // Resetting first lets the same player be reused when the bubble gets a new file. The duration
    // is read only after prepare, when the player knows it.
    player.reset()
    player.setDataSource(audioFile.absolutePath)
    player.prepare()
    durationMs.longValue = player.duration.toLong()
}

/**
 * Toggles playback. If the player is playing it pauses, and otherwise it starts, seeking back to
 * the beginning first once the end was reached. Any player exception, such as one from an invalid
 * state, is stored as the error message.
 */
private suspend fun runPlayback(
    player: MediaPlayer,
    isPlaying: androidx.compose.runtime.MutableState<Boolean>,
    positionMs: androidx.compose.runtime.MutableLongState,
    durationMs: androidx.compose.runtime.MutableLongState,
    errorMessage: androidx.compose.runtime.MutableState<String?>,
) = kotlinx.coroutines.supervisorScope {
    runCatching {
        if (player.isPlaying) {
            // Pausing keeps the current position, so the next start resumes from the same point.
            player.pause()
            isPlaying.value = false
            return@runCatching
        }
        // A tap after a pause resumes where playback stopped. Once the end was reached, playback
        // restarts from position 0.
        if (positionMs.longValue >= durationMs.longValue) {
            withContext(Dispatchers.IO) {
                player.seekTo(0)
            }
        }
        player.start()
        isPlaying.value = true
    }.onFailure {
        errorMessage.value = it.localizedMessage ?: "Не удалось воспроизвести"
    }
}
