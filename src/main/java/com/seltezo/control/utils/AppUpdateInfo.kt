/*
 * Holds an available app version and checks whether its installer file already exists locally.
 */
package com.seltezo.control.utils

import java.io.File

data class AppUpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val downloadUrl: String,
    val localApkPath: String? = null
) {
    /** 本地是否已有该版本安装包（直接安装即可，无需再下载） */
    fun hasDownloadedApk(): Boolean {
        val path = localApkPath ?: return false
        val f = File(path)
        // Files of 1 MiB or less count as not downloaded.
        return f.exists() && f.length() > 1024 * 1024
    }
}
