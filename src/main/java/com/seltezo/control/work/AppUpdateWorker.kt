package com.seltezo.control.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.domain.AppUpdateNotifier
import unnamed.AppUpdateRepository
import unnamed.NotificationDao
import unnamed.NotificationHelper

class AppUpdateWorker(
    context: Context,
    params: WorkerParameters,
    private val updateRepository: AppUpdateRepository,
    private val notificationDao: NotificationDao,
    private val appUpdateNotifier: AppUpdateNotifier
) : CoroutineWorker(context, params) {

    private val notificationHelper = NotificationHelper(context)

    override suspend fun doWork(): Result {
        return try {
            val response = updateRepository.api.getAppInfo()
            // No update info means nothing to announce, which is not a failure.
            val info = updateRepository.toUpdateInfo(response) ?: return Result.success()
            val prefs = applicationContext.getSharedPreferences(
                "goc_app_update",
                Context.MODE_PRIVATE
            )
            val lastNotified = prefs.getInt("last_notified_version_code", 0)
            // The default of 0 lets the first positive versionCode notify; equal or older versions
            // are skipped.
            if (info.versionCode <= lastNotified) return Result.success()

            val title = "Доступно обновление ${info.versionName}"
            val body = "Нажмите, чтобы установить новую версию GOC Control"
            val notification = NotificationEntity(
                title = title,
                message = body,
                eventType = "app_update"
            )
            notificationDao.insertNotification(notification)
            notificationHelper.showAppUpdateNotification(
                title = title,
                message = body,
                versionName = info.versionName,
                apkUrl = info.downloadUrl,
                versionCode = info.versionCode
            )
            appUpdateNotifier.applyPushUpdate(
                versionCode = info.versionCode,
                versionName = info.versionName,
                apkUrl = info.downloadUrl
            )
            // Written last, so if any earlier step throws, the version stays unrecorded and a
            // later run notifies again.
            prefs.edit()
                .putInt("last_notified_version_code", info.versionCode)
                .apply()
            Result.success()
        } catch (_: Exception) {
            // Every failure, network errors included, ends as success, so WorkManager never
            // retries this run.
            Result.success()
        }
    }
}
