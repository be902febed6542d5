/*
 * Streams a successful HTTP response body into a file in 16 KB chunks and reports percent progress
 * through the callback when a length is known. A non-success status throws before the file is
 * opened.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

suspend fun downloadFile(httpResponseData: HttpResponseData, file: File, valueCallback: ValueCallback) {
    if (!ResponseUtils.isSuccess(httpResponseData.status())) {
        throw Exception("Ошибка загрузки APK (${httpResponseData.status().value})")
    }
    val contentLengthHeader = httpResponseData.headers().get("Content-Length")
    // -1 when the server sent no usable length, so no progress is reported
    val contentLength = contentLengthHeader?.let { IntParser.toLongOrNull(it) } ?: -1L
    val byteReader = ResponseBodyReader.readBody(httpResponseData) as ByteReader
    val fileOutputStream = FileOutputStream(file)
    try {
        val buffer = ByteArray(16384)
        var totalRead = 0L
        while (true) {
            if (byteReader.isClosedForRead()) {
                break
            }
            val read = byteReader.readAvailable(buffer, 0, buffer.size)
            if (read <= 0) {
                break
            }
            fileOutputStream.write(buffer, 0, read)
            totalRead += read
            // With contentLength 1000 and 250 bytes read, this reports 25. The coercion keeps it
            // within 0..100 even if the body is longer than announced.
            if (contentLength > 0) {
                valueCallback.invoke(RangeUtils.coerceInInt((100 * totalRead / contentLength).toInt(), 0, 100))
            }
        }
        SerialDiscriminators.closeQuietly(fileOutputStream, null)
    } catch (th: Throwable) {
        try {
            throw th
        } finally {
            SerialDiscriminators.closeQuietly(fileOutputStream, th)
        }
    }
}
