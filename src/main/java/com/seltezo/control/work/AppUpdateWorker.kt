/*
 * Runs a background check for a newer app version and notifies about it when the version code is
 * above the last one recorded. If automatic checking is enabled, it fetches update info and asks
 * the update manager for an available update. It then compares that update's code with the code
 * stored in private shared preferences. A newer version is saved as an in-app notification, shown
 * as a system notification and passed to the update notifier, in that order, and only then is its
 * code recorded.
 */
package com.seltezo.control.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.seltezo.control.data.db.NotificationDao
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.data.store.AppUpdateSettingsStore
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.utils.AppUpdateManager
import com.seltezo.control.utils.NotificationHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.first

@HiltWorker
class AppUpdateWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val updateManager: AppUpdateManager,
    private val notificationDao: NotificationDao,
    private val appUpdateNotifier: AppUpdateNotifier,
    private val updateSettings: AppUpdateSettingsStore
) : CoroutineWorker(context, params) {

    private val notificationHelper = NotificationHelper(context)

    override suspend fun doWork(): Result {
        return try {
            // With the automatic check turned off in settings, the scheduled run does nothing.
            if (!updateSettings.autoCheckEnabled.first()) return Result.success()
            val response = updateManager.fetchUpdateInfo()
            val info = updateManager.findAvailableUpdate(response) ?: return Result.success()
            val prefs = applicationContext.getSharedPreferences(
                "goc_app_update",
                Context.MODE_PRIVATE
            )
            val lastNotified = prefs.getInt("last_notified_version_code", 0)
            // Example: if the recorded code is 41, an update with code 41 or lower returns early
            // and 42 goes on. With nothing recorded, the default 0 lets any positive code through.
            if (info.versionCode <= lastNotified) return Result.success()

            val title = "Доступно обновление ${info.versionName}"
            val body = "Нажмите, чтобы установить новую версию GOC Control"
            val notification = NotificationEntity(
                title = title,
                message = body,
                type = "app_update"
            )
            notificationDao.insert(notification)
            notificationHelper.showAppUpdateNotification(
                title = title,
                message = body,
                versionCode = info.versionCode,
                versionName = info.versionName,
                downloadUrl = info.downloadUrl
            )
            appUpdateNotifier.applyPushUpdate(
                versionCode = info.versionCode,
                versionName = info.versionName,
                url = info.downloadUrl
            )
            // This is written after all three notification steps, so an exception in any of them
            // keeps the old value and a later run notifies again.
            prefs.edit()
                .putInt("last_notified_version_code", info.versionCode)
                .apply()
            Result.success()
        } catch (_: Exception) {
            // Every failure, including fetch and storage errors, is still reported as success, so
            // WorkManager does not retry this run.
            Result.success()
        }
    }
}
