/*
 * Checks for a newer app build, downloads its APK into the cache directory and hands it to the
 * system installer. findAvailableUpdate builds an AppUpdateInfo from the server response only when
 * the version code is newer, passing the link through resolveDownloadUrl. downloadApk resolves the
 * link again, streams it to a .part file through downloadOnce and then moves it to the fixed APK
 * name. A SharedPreferences entry pairs that single cached file with a version code:
 * rememberCachedApk writes it, findCachedApk and cachedApkVersionCode read it, and clearCachedApk
 * removes it. On Android 8.0 and later, installing needs the unknown-sources permission, which
 * canInstallPackages checks and openInstallPermissionSettings lets the user grant.
 */
package com.seltezo.control.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.seltezo.control.ApiConfig
import com.seltezo.control.data.network.AppApi
import com.seltezo.control.data.network.AppInfoResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import java.io.File
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Singleton
class AppUpdateManager @Inject constructor(
    private val appApi: AppApi,
    private val httpClient: HttpClient,
    @ApplicationContext private val context: Context
) {
    suspend fun fetchUpdateInfo(): AppInfoResponse = appApi.getAppInfo()

    fun findAvailableUpdate(info: AppInfoResponse): AppUpdateInfo? {
        // A response without a version code never yields an update.
        val latestVersionCode = info.versionCode ?: return null
        // Only versions newer than the installed build (79) count as updates
        if (latestVersionCode <= 79) return null

        val resolvedDownloadUrl = resolveDownloadUrl(info.downloadUrl)
        return AppUpdateInfo(
            versionCode = latestVersionCode,
            versionName = info.versionName ?: latestVersionCode.toString(),
            downloadUrl = resolvedDownloadUrl
        )
    }

    fun resolveDownloadUrl(raw: String?): String {
        val host = ApiConfig.appDownloadUrl
        val trimmed = raw?.trim().orEmpty()
        if (trimmed.isBlank()) return host

        // Input that Uri.parse rejects also falls back to the configured URL.
        val parsed = runCatching { Uri.parse(trimmed) }.getOrNull() ?: return host
        val apiHosts = setOfNotNull(
            Uri.parse("https://app-host.example").host?.lowercase(Locale.ROOT),
            "203.0.113.10",
            "app-host.example",
            "www.app-host.example"
        )
        // Lowercased so the host match ignores case; a link without a host becomes empty and lands
        // in the else branch.
        val host_ = parsed.host?.lowercase(Locale.ROOT).orEmpty()
        return when {
            host_ == "127.0.0.1" || host_ == "localhost" -> host
            host_ in apiHosts && parsed.scheme in setOf("http", "https") -> {
                val base = "https://app-host.example".trim().lowercase(Locale.ROOT)
                // The base is an https address, so plain http links to these hosts are replaced by
                // the configured URL instead of being used.
                if (base.startsWith("https://") && parsed.scheme == "http") host else trimmed
            }
            else -> host
        }
    }

    /**
     * Downloads APK with retries and saves to `cacheDir/updates/`.
     */
    suspend fun downloadApk(
        downloadUrl: String,
        onProgress: (Int) -> Unit
    ): File = withContext(Dispatchers.IO) {
        // Resolved again so a caller-supplied URL goes through the same filtering as one from
        // findAvailableUpdate.
        val resolvedUrl = resolveDownloadUrl(downloadUrl)
        val updatesDir = File(context.cacheDir, "updates").apply { mkdirs() }
        val targetFile = File(updatesDir, FILE_NAME)
        // Downloads go to a .part file so a partial body never sits under the final name that
        // findCachedApk checks.
        val tempFile = File(updatesDir, "$FILE_NAME.part")

        val maxAttempts = 3
        var lastError: Exception? = null
        repeat(maxAttempts) { attempt ->
            try {
                // Each attempt starts from an empty temp file.
                if (tempFile.exists()) tempFile.delete()
                downloadOnce(resolvedUrl, tempFile, onProgress)
                // Anything under MIN_APK_SIZE_BYTES counts as truncated, and the attempt fails.
                if (!tempFile.exists() || tempFile.length() < MIN_APK_SIZE_BYTES) {
                    tempFile.delete()
                    throw Exception("Файл обновления повреждён или загрузился не полностью")
                }
                if (targetFile.exists()) targetFile.delete()
                // If renameTo fails, the file is copied and the temp file deleted instead.
                if (!tempFile.renameTo(targetFile)) {
                    tempFile.copyTo(targetFile, overwrite = true)
                    tempFile.delete()
                }
                // Progress reaches 100 only here, because downloadOnce caps it at 99.
                onProgress(100)
                return@withContext targetFile
            } catch (e: Exception) {
                lastError = e
                tempFile.delete()
                // Waits 1500 ms after the first failure and 3000 ms after the second, with no wait
                // after the third; then the last error is rethrown.
                if (attempt < maxAttempts - 1) {
                    delay(1500L * (attempt + 1))
                }
            }
        }
        throw lastError ?: Exception("Ошибка загрузки APK")
    }

    private suspend fun downloadOnce(
        resolvedUrl: String,
        dest: File,
        onProgress: (Int) -> Unit
    ) {
        // prepareGet with execute streams the body inside the block rather than buffering the
        // whole response.
        httpClient.prepareGet(resolvedUrl) {
            timeout {
                // Allows 15 minutes for the whole request, 1 minute to connect and 5 minutes
                // between socket reads.
                requestTimeoutMillis = 15 * 60 * 1000L
                connectTimeoutMillis = 60 * 1000L
                socketTimeoutMillis = 5 * 60 * 1000L
            }
        }.execute { response ->
            if (!response.status.isSuccess()) {
                throw Exception("Ошибка загрузки APK (${response.status.value})")
            }
            // A missing or non-numeric Content-Length becomes -1, which switches progress to the
            // indeterminate signal.
            val contentLength = response.headers[HttpHeaders.ContentLength]?.toLongOrNull() ?: -1L
            val channel = response.bodyAsChannel()
            dest.outputStream().use { output ->
                val buffer = ByteArray(64 * 1024)
                var downloaded = 0L
                while (!channel.isClosedForRead) {
                    // A read of 0 loops again; -1 ends the copy.
                    val read = channel.readAvailable(buffer, 0, buffer.size)
                    if (read > 0) {
                        output.write(buffer, 0, read)
                        downloaded += read
                        if (contentLength > 0) {
                            // For example, 5 MiB of a 20 MiB body gives 25.
                            val progress = ((downloaded * 100) / contentLength).toInt()
                            onProgress(progress.coerceIn(0, 99))
                        } else if (downloaded % (512 * 1024) < read) {
                            onProgress(-1)
                        }
                    } else if (read == -1) {
                        break
                    }
                }
            }
            // When the length is known, a short body fails this attempt, so downloadApk retries.
            if (contentLength > 0 && dest.length() != contentLength) {
                throw Exception("Загрузка прервана (${dest.length()} из $contentLength байт)")
            }
        }
    }

    /**
     * Returns the file only if it is at least 1 MiB and its recorded version equals the requested
     * one; the default -1 matches no positive version.
     */
    fun findCachedApk(versionCode: Int): File? {
        val file = File(File(context.cacheDir, "updates"), FILE_NAME)
        if (!file.exists() || file.length() < MIN_APK_SIZE_BYTES) return null
        val cachedVersion = context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE)
            .getInt(KEY_CACHED_VERSION, -1)
        return if (cachedVersion == versionCode) file else null
    }

    fun cachedApkVersionCode(): Int? {
        val version = context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE)
            .getInt(KEY_CACHED_VERSION, -1)
        // A missing entry (-1) or zero gives null.
        if (version <= 0) return null
        val file = File(File(context.cacheDir, "updates"), FILE_NAME)
        return version.takeIf { file.exists() && file.length() >= MIN_APK_SIZE_BYTES }
    }

    /**
     * downloadApk does not write this entry, so the caller records the version after a successful
     * download.
     */
    fun rememberCachedApk(versionCode: Int) {
        context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putInt(KEY_CACHED_VERSION, versionCode)
            .apply()
    }

    /**
     * Removes the final and partial files together with the recorded version.
     */
    fun clearCachedApk() {
        val dir = File(context.cacheDir, "updates")
        File(dir, FILE_NAME).delete()
        File(dir, "$FILE_NAME.part").delete()
        context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE)
            .edit()
            .remove(KEY_CACHED_VERSION)
            .apply()
    }

    fun canInstallPackages(): Boolean {
        // Before Android 8.0 there is no per-app install permission to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        return context.packageManager.canRequestPackageInstalls()
    }

    fun openInstallPermissionSettings() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
            data = "package:${context.packageName}".toUri()
            // NEW_TASK is needed because the activity is started from the application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun promptInstall(apkFile: File) {
        // The authority must match a FileProvider declared with a path that covers the cache
        // updates directory; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            apkFile
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // Lets the installer read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    companion object {
        private const val FILE_NAME = "goc-control-update.apk"
        /**
         * The same 1 MiB threshold applies to finished downloads and to cache checks.
         */
        private const val MIN_APK_SIZE_BYTES = 1024L * 1024L
        private const val CACHE_PREFS = "goc_app_update_cache"
        private const val KEY_CACHED_VERSION = "cached_version_code"
    }
}
