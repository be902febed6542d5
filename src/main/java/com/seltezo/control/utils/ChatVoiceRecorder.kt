package com.seltezo.control.utils

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.SystemClock
import java.io.File
import java.util.Locale

/**
 * Records one voice message at a time into the cache (AAC in MPEG-4, voice_<millis>.m4a).
 * stop() hands the file over; cancel() throws the recording away.
 */
class ChatVoiceRecorder(private val context: Context) {
    private var recorder: MediaRecorder? = null
    private var output: File? = null
    private var startedAt = 0L

    val isRecording: Boolean get() = recorder != null

    /** Milliseconds since start, 0 when not recording. */
    fun elapsedMs(): Long = if (recorder != null) SystemClock.elapsedRealtime() - startedAt else 0L

    /** False when the microphone could not be opened; nothing is left behind then. */
    fun start(): Boolean {
        if (recorder != null) return true
        val file = File(File(context.cacheDir, "voice").apply { mkdirs() }, "voice_${System.currentTimeMillis()}.m4a")
        val r = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()
        return try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setAudioEncodingBitRate(64_000)
            r.setAudioSamplingRate(44_100)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
            recorder = r
            output = file
            startedAt = SystemClock.elapsedRealtime()
            true
        } catch (e: Exception) {
            r.release()
            file.delete()
            false
        }
    }

    /** Stops and returns the recording; null when nothing was recorded (the recorder refuses to stop). */
    fun stop(): File? {
        val r = recorder ?: return null
        val file = output
        recorder = null
        output = null
        val ok = runCatching { r.stop() }.isSuccess
        r.release()
        if (!ok) file?.delete()
        return if (ok) file else null
    }

    fun cancel() {
        val r = recorder ?: return
        recorder = null
        runCatching { r.stop() }
        r.release()
        output?.delete()
        output = null
    }

    companion object {
        /** 65 000 ms gives "1:05". */
        fun formatDuration(ms: Long): String {
            val totalSeconds = (ms / 1000).coerceAtLeast(0)
            return String.format(Locale.getDefault(), "%d:%02d", totalSeconds / 60, totalSeconds % 60)
        }
    }
}
