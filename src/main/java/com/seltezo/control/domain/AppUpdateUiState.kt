/*
 * Lists every update state that AppUpdateNotifier publishes, from Idle through download progress
 * to the final outcomes, as a closed set the UI can match exhaustively.
 */
package com.seltezo.control.domain

import com.seltezo.control.utils.AppUpdateInfo

sealed class AppUpdateUiState {
    data object Idle : AppUpdateUiState()
    data class Available(val info: AppUpdateInfo) : AppUpdateUiState()
    data class Downloading(val percent: Int) : AppUpdateUiState()
    /**
     * AppUpdateNotifier passes only a message, so the other fields keep their defaults.
     */
    data class Error(
        val message: String,
        val canRetry: Boolean = true,
        val showExternalDownload: Boolean = false,
        val directDownloadUrl: String = "",
        val websiteDownloadUrl: String = ""
    ) : AppUpdateUiState()
    /** Автообновление невозможно — нужно удалить старое приложение и поставить заново. */
    data class ReinstallRequired(val versionName: String) : AppUpdateUiState()
    data class UpToDate(val message: String) : AppUpdateUiState()
}
