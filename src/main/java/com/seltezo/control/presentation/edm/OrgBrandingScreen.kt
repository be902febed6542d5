/*
 * Edits the organization's stamp, signature and emblem images and the width and offsets of the
 * stamp and signature. Everything displayed comes from the view model's state; uploads, deletions
 * and slider moves go straight to view-model calls keyed by the kind string "stamp", "signature"
 * or "emblem". One system content picker serves all three images: the kind is stored in
 * pendingKind before the picker launches and read back in its result callback, so that order must
 * be kept. Error and info messages each show with an OK button calling clearMessage, and the save
 * button is usable only when nothing is being saved and an organization id is known.
 */
package com.seltezo.control.presentation.edm

import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

/**
 * Печать и подпись организации: images for the stamp, signature and emblem, and the stamp and
 * signature width and offset (in millimetres) used when documents are rendered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrgBrandingScreen(
    onBack: () -> Unit,
    vm: OrgBrandingViewModel = hiltViewModel()
) {
    val state by vm.state.collectAsState()
    val context = LocalContext.current
    // The kind whose image the picker was opened for.
    var pendingKind by remember { mutableStateOf<String?>(null) }
    // Clears pendingKind before acting, so a later cancelled pick cannot reuse an old kind; a
    // cancelled pick delivers a null uri and uploads nothing.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val kind = pendingKind
        pendingKind = null
        if (uri != null && kind != null) {
            // Reads the entire chosen file into memory; if the resolver returns no stream, nothing
            // is uploaded. The bytes are passed on without a type check here.
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }?.let { vm.uploadImage(kind, it) }
        }
    }
    // Built from the view model on each composition and used as the save button's click handler.
    val saveLayout = OrgBrandingSaveLayout(vm)

    Scaffold(
        topBar = {
            TopAppBar(
                title = Singletons.getScreenTitle(),
                navigationIcon = {
                    IconButton(onClick = onBack, content = Singletons.getBackIcon())
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The spinner is shown above the cards, which stay rendered and interactive apart from
            // the isSaving checks.
            if (state.isLoading) {
                CircularProgressIndicator()
            }
            // Error and info can both be visible at once, and both OK buttons call the same
            // clearMessage.
            state.error?.let { error ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.weight(1f))
                    TextButton(onClick = vm::clearMessage, content = OkButtonLabel)
                }
            }
            state.info?.let { info ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(info, color = MaterialTheme.colorScheme.primary, modifier = Modifier.weight(1f))
                    TextButton(onClick = vm::clearMessage, content = OkButtonLabel)
                }
            }

            val branding = state.branding
            // Upload and delete are disabled while isSaving is true.
            BrandingImageCard(
                title = "Печать",
                preview = state.stampPreview,
                hasImage = branding.hasStamp,
                enabled = !state.isSaving,
                onUpload = { pendingKind = "stamp"; imagePicker.launch("image/*") },
                onDelete = { vm.deleteImage("stamp") }
            ) {
                // Only the stamp and signature cards get layout sliders; the emblem card passes no
                // content.
                LayoutSliders(
                    widthMm = branding.stampWidthMm,
                    offsetXmm = branding.stampOffsetXmm,
                    offsetYmm = branding.stampOffsetYmm,
                    onWidthChange = { vm.updateWidth("stamp", it) },
                    onOffsetChange = { dx, dy -> vm.updateOffset("stamp", dx, dy) }
                )
            }
            BrandingImageCard(
                title = "Подпись",
                preview = state.signaturePreview,
                hasImage = branding.hasSignature,
                enabled = !state.isSaving,
                onUpload = { pendingKind = "signature"; imagePicker.launch("image/*") },
                onDelete = { vm.deleteImage("signature") }
            ) {
                LayoutSliders(
                    widthMm = branding.signatureWidthMm,
                    offsetXmm = branding.signatureOffsetXmm,
                    offsetYmm = branding.signatureOffsetYmm,
                    onWidthChange = { vm.updateWidth("signature", it) },
                    onOffsetChange = { dx, dy -> vm.updateOffset("signature", dx, dy) }
                )
            }
            BrandingImageCard(
                title = "Эмблема",
                preview = state.emblemPreview,
                hasImage = branding.hasEmblem,
                enabled = !state.isSaving,
                onUpload = { pendingKind = "emblem"; imagePicker.launch("image/*") },
                onDelete = { vm.deleteImage("emblem") }
            )

            // An orgId of zero or below keeps the button disabled.
            Button(
                onClick = saveLayout,
                enabled = !state.isSaving && state.orgId > 0,
                modifier = Modifier.fillMaxWidth()
            ) {
                // While saving, the small progress indicator replaces the button text.
                if (state.isSaving) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Singletons.getSaveButtonText()(this)
                }
            }
        }
    }
}

private val Singletons = ComposableSingletonsOrgBrandingScreen

@Composable
private fun BrandingImageCard(
    title: String,
    preview: ByteArray?,
    hasImage: Boolean,
    enabled: Boolean,
    onUpload: () -> Unit,
    onDelete: () -> Unit,
    content: @Composable () -> Unit = {}
) {
    Card {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold)
            // Decoding is remembered per preview array instance; a new array with the same bytes
            // decodes again, and bytes BitmapFactory cannot decode yield null, so no image is
            // drawn.
            val bitmap = remember(preview) { preview?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
            if (bitmap != null) {
                Image(bitmap = bitmap.asImageBitmap(), contentDescription = title, modifier = Modifier.height(96.dp))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onUpload, enabled = enabled, content = Singletons.getUploadButtonContent())
                // The delete button depends on the branding flag, not on whether a preview
                // decoded.
                if (hasImage) {
                    OutlinedButton(onClick = onDelete, enabled = enabled, content = Singletons.getDeleteButtonContent())
                }
            }
            content()
        }
    }
}

@Composable
private fun LayoutSliders(
    widthMm: Float,
    offsetXmm: Float,
    offsetYmm: Float,
    onWidthChange: (Float) -> Unit,
    onOffsetChange: (Float, Float) -> Unit
) {
    // toInt truncates toward zero, so 25.7 shows as "25" and -3.9 as "-3".
    Text("Ширина: ${widthMm.toInt()} мм", style = MaterialTheme.typography.bodySmall)
    // Width is limited to 10–80 mm; offsets below run from -40 to 40 mm.
    Slider(value = widthMm, onValueChange = onWidthChange, valueRange = 10f..80f)
    Text("Смещение по горизонтали: ${offsetXmm.toInt()} мм", style = MaterialTheme.typography.bodySmall)
    // Each offset slider passes the other axis's current value, so updateOffset always gets both:
    // moving horizontal to 12 with vertical at -5 calls onOffsetChange(12, -5).
    Slider(value = offsetXmm, onValueChange = { onOffsetChange(it, offsetYmm) }, valueRange = -40f..40f)
    Text("Смещение по вертикали: ${offsetYmm.toInt()} мм", style = MaterialTheme.typography.bodySmall)
    Slider(value = offsetYmm, onValueChange = { onOffsetChange(offsetXmm, it) }, valueRange = -40f..40f)
}
