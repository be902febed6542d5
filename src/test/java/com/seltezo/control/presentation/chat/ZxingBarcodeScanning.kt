package com.seltezo.control.presentation.chat

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.odml.image.MlImage
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * ML Kit's barcode detector is native code that can't run on the JVM: under Robolectric its client
 * reads each frame with zxing instead and reports what it finds as ML Kit barcodes.
 */
@Implements(BarcodeScanning::class)
class ZxingBarcodeScanning {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(): BarcodeScanner {
            // On a device ML Kit's init provider (from the library manifests, which this build doesn't
            // merge) starts it with the registrars those manifests list: InputImage needs it.
            MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
            return client
        }

        private val client = object : BarcodeScanner {
            override fun process(image: InputImage): Task<List<Barcode>> = Tasks.forResult(decode(image.bitmapInternal!!))
            override fun process(image: MlImage): Task<List<Barcode>> = unused()
            override fun process(bitmap: Bitmap, rotation: Int): Task<List<Barcode>> = unused()
            override fun process(image: Image, rotation: Int): Task<List<Barcode>> = unused()
            override fun process(image: Image, rotation: Int, matrix: Matrix): Task<List<Barcode>> = unused()
            override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Task<List<Barcode>> = unused()
            override fun getDetectorType(): Int = Detector.TYPE_BARCODE_SCANNING
            override fun getOptionalFeatures(): Array<Feature> = emptyArray()
            override fun close() {}
        }

        private fun unused(): Nothing = throw UnsupportedOperationException("the app hands the scanner InputImages only")

        private fun decode(frame: Bitmap): List<Barcode> {
            val pixels = IntArray(frame.width * frame.height).also { frame.getPixels(it, 0, frame.width, 0, 0, frame.width, frame.height) }
            val text = runCatching {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))).text
            }.getOrNull() ?: return emptyList()
            val source = Proxy.newProxyInstance(BarcodeSource::class.java.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
                when (method.name) {
                    "getRawValue", "getDisplayValue" -> text
                    "getFormat" -> Barcode.FORMAT_QR_CODE
                    "getValueType" -> Barcode.TYPE_TEXT
                    else -> null
                }
            } as BarcodeSource
            return listOf(Barcode(source))
        }
    }
}
