/*
 * Keeps a back-camera preview running while frames are checked for barcodes, with a rounded scan
 * frame and a hint label drawn on top. CameraX hands over the camera provider asynchronously on
 * the main executor. The listener then builds the preview and analysis use cases, binds them to
 * the current lifecycle owner and stores the provider in remembered state. The analyzer, the ML
 * Kit client and the busy flag are shared between the executor thread and the task listeners. The
 * dispose effect reaches the same provider, executor and client to release them.
 */
package com.seltezo.control.presentation.common

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors

/**
 * Full-size camera preview whose frames go through ML Kit barcode scanning. Every non-blank raw
 * value found is handed to onBarcodeScanned; callers decide when to stop listening. The executor
 * and scanner are made once and released when the scanner leaves the composition.
 */
@Composable
fun BarcodeScanner(onBarcodeScanned: (String) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    val scanner = remember { BarcodeScanning.getClient() }
    // Stays null until the provider future completes. If the composable is disposed before that,
    // onDispose finds nothing to unbind.
    val boundProvider = remember { mutableStateOf<ProcessCameraProvider?>(null) }
    // A frame is skipped while ML Kit is still working on the previous one.
    val isProcessing = remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { ctx ->
                val previewView = PreviewView(ctx)
                val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                cameraProviderFuture.addListener({
                    // get() does not wait here, because the listener runs only after the future
                    // has completed.
                    val cameraProvider = cameraProviderFuture.get()
                    boundProvider.value = cameraProvider
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(previewView.surfaceProvider)
                    }
                    // STRATEGY_KEEP_ONLY_LATEST drops frames that pile up while the analyzer is
                    // busy, so it works on the newest image rather than a backlog.
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    // The analyzer runs on the single cameraExecutor thread, so two analyzer calls
                    // never overlap; the ML Kit result arrives later in the listeners below.
                    imageAnalysis.setAnalyzer(cameraExecutor) { imageProxy ->
                        if (isProcessing.value) {
                            // Every ImageProxy has to be closed or CameraX stops delivering
                            // frames. A skipped frame is closed here; a processed one is closed in
                            // the completion listener.
                            imageProxy.close()
                            return@setAnalyzer
                        }
                        isProcessing.value = true
                        // The rotation from imageInfo is passed along so ML Kit reads the bitmap
                        // upright whatever the device orientation.
                        val image = InputImage.fromBitmap(imageProxy.toBitmap(), imageProxy.imageInfo.rotationDegrees)
                        // Only the first barcode with a non-blank rawValue in a frame is reported.
                        // A frame with no codes reports nothing, and a code kept in view is
                        // reported again on each later frame.
                        scanner.process(image)
                            .addOnSuccessListener { barcodes ->
                                barcodes.firstOrNull { !it.rawValue.isNullOrBlank() }?.rawValue?.let(onBarcodeScanned)
                            }
                            .addOnCompleteListener {
                                // The completion listener fires on success and on failure, so the
                                // flag is reset and the frame is released even when detection
                                // fails.
                                isProcessing.value = false
                                imageProxy.close()
                            }
                    }
                    try {
                        // unbindAll clears use cases this provider bound earlier, for example from
                        // a recreated view, before the preview and the analysis are bound to the
                        // current lifecycle owner.
                        cameraProvider.unbindAll()
                        cameraProvider.bindToLifecycle(
                            lifecycleOwner,
                            CameraSelector.DEFAULT_BACK_CAMERA,
                            preview,
                            imageAnalysis
                        )
                    } catch (e: Exception) {
                        // A binding failure is only printed. The preview then stays empty and no
                        // codes are reported.
                        e.printStackTrace()
                    }
                }, ContextCompat.getMainExecutor(context))
                previewView
            },
            modifier = Modifier.fillMaxSize()
        )

        // Scan frame drawn over the preview.
        Canvas(Modifier.fillMaxSize()) {
            // The frame is 70% of the canvas width and 0.6 of that in height, centred. On a
            // 1000x2000 px canvas it is 700x420 with its top-left corner at (150, 790). It is only
            // drawn; detection still uses the whole camera image.
            val frameWidth = size.width * 0.7f
            val frameHeight = frameWidth * 0.6f
            drawRoundRect(
                color = Color.White,
                topLeft = Offset((size.width - frameWidth) / 2, (size.height - frameHeight) / 2),
                size = Size(frameWidth, frameHeight),
                cornerRadius = CornerRadius(16.dp.toPx()),
                style = Stroke(width = 3.dp.toPx())
            )
        }

        // The hint sits 64dp above the bottom edge on a surface at 80% opacity, so the preview
        // shows through it.
        Surface(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 64.dp),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.8f)
        ) {
            Text(
                "Поместите штрих-код в рамку",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    // Keyed on Unit, so this cleanup runs once, when the scanner leaves composition. It unbinds
    // the camera use cases, stops the analysis thread and closes the ML Kit client.
    DisposableEffect(Unit) {
        onDispose {
            boundProvider.value?.unbindAll()
            cameraExecutor.shutdown()
            scanner.close()
        }
    }
}
