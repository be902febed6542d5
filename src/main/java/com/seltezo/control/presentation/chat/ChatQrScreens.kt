/*
 * Shows the user's own QR code with scan, copy and share actions, plus a full-screen scanner that
 * turns a camera frame or a gallery image into text. MyChatQrDialog draws a bitmap built from
 * qrPayload and keeps a short-lived "copied" hint in its own state; scan and share only forward to
 * the caller. ChatQrScannerDialog sends camera results through a once-per-code gate held in
 * remembered state, and sends gallery picks through decodeQrFromUri on the IO dispatcher. Both
 * paths end in onScanned. The caller drives the progress and error display through scanning and
 * errorText, and the error path calls unlockQrScan on the gate's state.
 */
package com.seltezo.control.presentation.chat

import android.content.Context
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.seltezo.control.presentation.common.BarcodeScanner
import com.seltezo.control.utils.QrBitmapEncoder
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Copying is the only action handled inside this dialog, and it changes only the local hint;
 * dismiss, scan and share go straight to the caller's callbacks.
 */
@Composable
fun MyChatQrDialog(
    publicId: String,
    qrPayload: String,
    onDismiss: () -> Unit,
    onShare: (String) -> Unit,
    onScan: () -> Unit
) {
    val clipboard = LocalClipboardManager.current
    var copiedHint by remember { mutableStateOf(false) }
    // The bitmap is encoded again only when qrPayload changes. runCatching turns any encoder
    // failure into null, so the image is left out while the actions and texts still show. The 720
    // passed to the encoder differs from the 248dp box it is drawn in, so the image is scaled to
    // fit.
    val bitmap = remember(qrPayload) { runCatching { QrBitmapEncoder.encode(qrPayload, 720) }.getOrNull() }

    // The effect is keyed on copiedHint. Setting it to true starts a 1.6 s timer that clears it,
    // and the reset to false restarts the effect, which then returns at once. A second copy tap
    // while the hint is showing leaves the key unchanged, so the timer is not restarted: the hint
    // disappears 1.6 s after the first tap.
    LaunchedEffect(copiedHint) {
        if (!copiedHint) return@LaunchedEffect
        delay(1_600)
        copiedHint = false
    }

    // The text slot scrolls vertically so the 248dp code, the action row and the captions still
    // fit on short screens.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                "Мой QR-код",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    QrActionIconButton(
                        onClick = onScan,
                        icon = Icons.Default.QrCodeScanner,
                        label = "Сканировать QR",
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                    // The raw qrPayload is copied, not publicId, even though the hint below calls
                    // it a link.
                    QrActionIconButton(
                        onClick = {
                            clipboard.setText(AnnotatedString(qrPayload))
                            copiedHint = true
                        },
                        icon = Icons.Default.ContentCopy,
                        label = "Копировать",
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                    // The same payload that the QR encodes is handed to the caller, which decides
                    // how to share it.
                    QrActionIconButton(
                        onClick = { onShare(qrPayload) },
                        icon = Icons.Default.Share,
                        label = "Поделиться",
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                        contentColor = MaterialTheme.colorScheme.onTertiaryContainer
                    )
                }

                if (copiedHint) {
                    Text(
                        "Ссылка скопирована",
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.primary
                    )
                }

                // When encoding failed, no placeholder is drawn; the column simply has no image.
                if (bitmap != null) {
                    Surface(
                        shape = MaterialTheme.shapes.extraLarge,
                        tonalElevation = 3.dp,
                        shadowElevation = 2.dp
                    ) {
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "QR код",
                            modifier = Modifier
                                .size(248.dp)
                                .padding(16.dp)
                        )
                    }
                }

                Text(
                    "Достаточно одного скана — контакт появится у обоих",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center
                )

                // publicId is shown on its own in monospace at 70% alpha, separate from the
                // payload encoded in the image.
                Text(
                    publicId,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelSmall,
                    fontFamily = FontFamily.Monospace,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
                )
            }
        },
        confirmButton = {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = "Закрыть")
            }
        }
    )
}

/**
 * label is never shown as visible text; it serves only as the icon's content description. The 52dp
 * button holds a 24dp icon.
 */
@Composable
private fun QrActionIconButton(
    onClick: () -> Unit,
    icon: ImageVector,
    label: String,
    containerColor: Color,
    contentColor: Color
) {
    FilledIconButton(
        onClick = onClick,
        modifier = Modifier.size(52.dp),
        shape = MaterialTheme.shapes.large,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor
        )
    ) {
        Icon(icon, contentDescription = label, modifier = Modifier.size(24.dp))
    }
}

/**
 * The caller owns the progress and error state through scanning and errorText; this dialog keeps
 * only the camera gate and the last delivered value.
 */
@Composable
fun ChatQrScannerDialog(
    scanning: Boolean,
    errorText: String?,
    onDismiss: () -> Unit,
    onScanned: (String) -> Unit,
    onClearError: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Set once a camera scan has been handed over, so the same code isn't reported repeatedly
    val scanHandledState = remember { mutableStateOf(false) }
    // The delegate reads and writes the same state object that is passed to unlockQrScan below, so
    // the gate can be reset outside the scanner callback.
    var scanHandled by scanHandledState
    // Holds the last value delivered from the camera. Example: after "A" is delivered, scanHandled
    // is true and lastScanned is "A". A later frame with "A" is dropped, while a frame with "B"
    // passes when scanning is false and becomes the new lastScanned.
    var lastScanned by remember { mutableStateOf<String?>(null) }
    // GetContent hands back a null uri when the user cancels the picker, so nothing is decoded in
    // that case.
    val galleryPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri == null) return@rememberLauncherForActivityResult
        // The decode runs in the composition's coroutine scope, so it is cancelled if the dialog
        // leaves composition before it finishes.
        coroutineScope.launch {
            val decoded = decodeQrFromUri(context, uri)
            // A null result (no code found or decoding failed) and a blank result are both dropped
            // without any message. This path neither checks scanning nor updates scanHandled or
            // lastScanned.
            if (!decoded.isNullOrBlank()) {
                onScanned(decoded)
            }
        }
    }

    // Turning off the platform default width lets the Surface fill the whole screen instead of a
    // dialog-sized window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.surface
        ) {
            // Children of the Box draw in order, so the camera preview is at the bottom and the
            // header, error chip and bottom controls draw over it.
            Box(Modifier.fillMaxSize()) {
                // Camera results are dropped while the caller reports scanning, and after the
                // first handoff until an error arrives, so a code held in view is delivered once;
                // another code is delivered at once.
                BarcodeScanner { value ->
                    if ((!scanHandled || value != lastScanned) && !scanning) {
                        // The gate is closed before onScanned runs, so frames that arrive while
                        // the caller reacts are already filtered out.
                        scanHandled = true
                        lastScanned = value
                        onScanned(value)
                    }
                }

                // The header sits below the status bar. Its surfaces use 0.88 alpha so the text
                // stays readable over the live preview.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .statusBarsPadding()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Surface(
                        shape = MaterialTheme.shapes.large,
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.88f)
                    ) {
                        Text(
                            text = "Сканирование QR",
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                            style = MaterialTheme.typography.labelLarge,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    }
                    // This top close button stays enabled while scanning, unlike the bottom close
                    // button, which is disabled then.
                    FilledIconButton(
                        onClick = onDismiss,
                        colors = IconButtonDefaults.filledIconButtonColors(
                            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.88f)
                        )
                    ) {
                        Icon(Icons.Default.Close, contentDescription = "Закрыть сканирование")
                    }
                }

                if (errorText != null) {
                    // Tapping the chip only calls onClearError. The 72dp top padding places it
                    // below the header row.
                    AssistChip(
                        onClick = onClearError,
                        label = { Text(errorText) },
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 72.dp),
                        colors = AssistChipDefaults.assistChipColors(
                            containerColor = MaterialTheme.colorScheme.errorContainer
                        )
                    )
                    // A reported error allows the camera to hand over a code again
                    LaunchedEffect(errorText) {
                        // The effect runs when the chip enters composition and again whenever the
                        // text changes. A message that stays unchanged on screen triggers it only
                        // once.
                        unlockQrScan(scanHandledState)
                    }
                }

                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // While scanning, a progress bar at 60% width appears and both bottom buttons
                    // are disabled, so no gallery pick can start during a pending scan.
                    if (scanning) {
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth(0.6f)
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        FilledIconButton(
                            onClick = { galleryPicker.launch("image/*") },
                            enabled = !scanning,
                            modifier = Modifier.size(56.dp),
                            colors = IconButtonDefaults.filledIconButtonColors(
                                containerColor = MaterialTheme.colorScheme.primaryContainer,
                                contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                            )
                        ) {
                            Icon(Icons.Default.Image, contentDescription = "QR из галереи")
                        }
                        FilledIconButton(
                            onClick = onDismiss,
                            enabled = !scanning,
                            modifier = Modifier.size(56.dp),
                            colors = IconButtonDefaults.filledIconButtonColors(
                                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                                contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        ) {
                            Icon(Icons.Default.Close, contentDescription = "Закрыть")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Runs on the IO dispatcher and returns the raw value of the first detected barcode whose value is
 * not blank. It returns null when nothing is found or when loading or processing throws.
 */
internal suspend fun decodeQrFromUri(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
    try {
        val image = InputImage.fromFilePath(context, uri)
        val scanner = BarcodeScanning.getClient()
        // The client is created with default options, so it is not limited to QR codes. use closes
        // the scanner after the awaited result is read, and also when processing throws.
        scanner.use { s -> s.process(image).await().firstOrNull { !it.rawValue.isNullOrBlank() }?.rawValue }
    } catch (e: Exception) {
        null
    }
}
