/*
 * Holds one shared update state as a StateFlow and drives it from push messages, server checks,
 * downloads and reinstall prompts. applyPushUpdate or checkForUpdate store an AppUpdateInfo in
 * pendingUpdate and publish Available, and downloadAndInstall later consumes that stored info, so
 * it does nothing until one of them has found an update. Downloads run on the IO dispatcher.
 * Before the install prompt, the APK's package name and signatures are checked against the
 * installed app. A mismatch leads to ReinstallRequired, which confirmReinstallUninstall handles by
 * opening the download page and the uninstall dialog.
 */
package com.seltezo.control.domain

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.seltezo.control.ApiConfig
import com.seltezo.control.utils.AppUpdateInfo
import com.seltezo.control.utils.AppUpdateManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Единый источник состояния обновления: ручная проверка, push и установка
 * идут через этот объект.
 */
@Singleton
class AppUpdateNotifier @Inject constructor(
    private val updateManager: AppUpdateManager,
    @ApplicationContext private val context: Context
) {
    private val _state = MutableStateFlow<AppUpdateUiState>(AppUpdateUiState.Idle)
    val state: StateFlow<AppUpdateUiState> = _state.asStateFlow()

    /**
     * Survives dismiss, so a dismissed update can still be installed; it is overwritten by a newer
     * find and cleared only after an install prompt or the reinstall flow.
     */
    private var pendingUpdate: AppUpdateInfo? = null

    /**
     * Применяет обновление из push-уведомления; версии не новее текущей (94) игнорируются.
     */
    fun applyPushUpdate(versionCode: Int, versionName: String, url: String) {
        // Versions at or below 94 are dropped, so versionCode 94 is ignored and 95 becomes
        // Available; a blank name falls back to the code, so 95 with an empty name shows as "95".
        if (versionCode <= 94) return
        val info = AppUpdateInfo(
            versionCode = versionCode,
            versionName = versionName.ifBlank { versionCode.toString() },
            downloadUrl = url
        )
        pendingUpdate = info
        _state.value = AppUpdateUiState.Available(info)
    }

    /**
     * notify=true  → после проверки появится Available, UpToDate или Error.
     * notify=false → молча обновляем состояние только если нашли что-то новее; тихо гасим любые ошибки.
     */
    suspend fun checkForUpdate(notify: Boolean = false) {
        try {
            val resp = updateManager.fetchUpdateInfo()
            val info = updateManager.findAvailableUpdate(resp)
            if (info != null) {
                pendingUpdate = info
                _state.value = AppUpdateUiState.Available(info)
            } else if (notify) {
                // Name preference is a non-blank versionName, then versionCode, then the fallback
                // text.
                val serverVersion = resp.versionName?.takeIf { it.isNotBlank() }
                    ?: resp.versionCode?.toString()
                    ?: "неизвестно"
                // A missing versionCode counts as 0, which selects the message saying no new build
                // has been published.
                val newer = (resp.versionCode ?: 0) >= 94
                val msg = if (newer)
                    "У вас 2.83. Это последняя версия на сервере ($serverVersion)."
                else
                    "У вас 2.83. На сервере ещё $serverVersion — новая сборка не выложена."
                _state.value = AppUpdateUiState.UpToDate(msg)
            }
        } catch (e: Exception) {
            // In silent mode a failure leaves the current state untouched.
            if (notify) {
                _state.value = AppUpdateUiState.Error(e.localizedMessage ?: "Ошибка проверки")
            }
        }
    }

    /**
     * Открывает загрузку последнего APK и запускает удаление установленного приложения,
     * чтобы поставить его заново.
     */
    fun confirmReinstallUninstall() {
        val downloadUrl = ApiConfig.appDownloadUrl
        // Both intents need FLAG_ACTIVITY_NEW_TASK because they are started from the application
        // context rather than an Activity; the download is launched before the uninstall.
        val download = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(download)

        val uninstall = Intent(Intent.ACTION_DELETE).apply {
            data = Uri.parse("package:${context.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(uninstall)

        _state.value = AppUpdateUiState.Idle
        pendingUpdate = null
    }

    /**
     * Clears only the visible state; pendingUpdate is kept.
     */
    fun dismiss() {
        // Во время загрузки состояние не сбрасываем.
        if (_state.value is AppUpdateUiState.Downloading) return
        _state.value = AppUpdateUiState.Idle
    }

    suspend fun downloadAndInstall(onMissingUnknownSourcesPermission: () -> Unit) {
        val info = pendingUpdate ?: return

        // The permission is checked before any state change, so a missing permission never shows
        // Downloading.
        val canInstall = updateManager.canInstallPackages()
        if (!canInstall) {
            onMissingUnknownSourcesPermission()
            return
        }

        try {
            _state.value = AppUpdateUiState.Downloading(0)
            // The progress callback writes the StateFlow from the IO thread, which
            // MutableStateFlow permits.
            val file = withContext(Dispatchers.IO) {
                updateManager.downloadApk(info.downloadUrl) { progress ->
                    _state.value = AppUpdateUiState.Downloading(progress)
                }
            }
            // pendingUpdate is not cleared on this path or on failure, so calling again repeats
            // the download.
            if (!canInstall(file)) {
                // Поверх текущей установки этот APK не встанет.
                _state.value = AppUpdateUiState.ReinstallRequired(info.versionName)
                return
            }
            updateManager.promptInstall(file)
            _state.value = AppUpdateUiState.Idle
            pendingUpdate = null
        } catch (e: Exception) {
            _state.value = AppUpdateUiState.Error(e.localizedMessage ?: "Ошибка загрузки")
        }
    }

    /**
     * Открывает системный экран «Установка неизвестных приложений» для нашего пакета.
     */
    fun openInstallPermissionSettings() {
        // ACTION_MANAGE_UNKNOWN_APP_SOURCES exists only from API 26, so older systems get no
        // screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
            data = Uri.parse("package:${context.packageName}")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Android installs an APK over this app only when it has the same package name and the same
     * signing certificates.
     */
    @Suppress("DEPRECATION")
    private fun canInstall(apk: File): Boolean {
        val pm = context.packageManager
        // An archive that cannot be parsed yields null and counts as not installable.
        val archive = pm.getPackageArchiveInfo(apk.path, PackageManager.GET_SIGNATURES) ?: return false
        if (archive.packageName != context.packageName) return false
        val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        // The certificates are compared as sets, so their order does not matter.
        return archive.signatures.orEmpty().toSet() == installed.signatures.orEmpty().toSet()
    }
}
