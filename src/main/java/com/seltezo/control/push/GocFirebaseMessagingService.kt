package com.seltezo.control.push

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seltezo.control.data.db.NotificationDao
import com.seltezo.control.data.db.NotificationEntity
import com.seltezo.control.domain.AppUpdateNotifier
import com.seltezo.control.domain.ChatRepository
import com.seltezo.control.utils.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * FCM-сервис приложения.
 *
 * Обрабатывает push-сообщения:
 *
 * 1. type = "chat"       → показывает системное уведомление чата
 * 2. type = "app_update" → показывает уведомление об обновлении
 * 3. остальные           → показывает уведомление с заголовком и текстом из notification payload
 *
 * Серверный payload для обновления:
 * {
 *   "type": "app_update",
 *   "versionCode": "...",
 *   "versionName": "...",           ← опционально
 *   "downloadUrl": "...",           ← опционально
 *   "title": "...",                 ← опционально
 *   "body": "..."                   ← опционально
 * }
 */
@AndroidEntryPoint
class GocFirebaseMessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {

    // Filled by GocFirebaseMessagingService_MembersInjector, so they stay non-private.
    lateinit var pushTokenManager: PushTokenManager
    lateinit var chatBackgroundSyncService: ChatBackgroundSyncService
    lateinit var chatRepository: ChatRepository
    lateinit var notificationDao: NotificationDao
    lateinit var pushNavigationStore: PushNavigationStore
    lateinit var chatSeenStore: ChatSeenStore
    lateinit var chatUnreadStore: ChatUnreadStore
    lateinit var appUpdateNotifier: AppUpdateNotifier

    /**
     * A supervisor job keeps one failing push job from cancelling the others or the scope. All
     * jobs run on the IO dispatcher.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val notificationHelper by lazy { NotificationHelper(this) }

    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    // ─── Обработка сообщений ────────────────────────────────────────────────

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        handleMessage(remoteMessage)
    }

    /** Returns the job started for the message, or null when the message is dropped. */
    internal fun handleMessage(remoteMessage: RemoteMessage): Job? {
        val data = remoteMessage.data
        // A missing type becomes "info", which matches no special case and takes the generic path
        // below.
        val type = data["type"] ?: "info"

        if (type == "chat") {
            // A chat push without a parseable contactId is dropped with no notification.
            val contactId = data["contactId"]?.toIntOrNull() ?: return null
            // A missing or unparseable messageId falls back to the current time in milliseconds.
            val parsedMessageId = data["messageId"]?.toLongOrNull()
            val messageId = parsedMessageId ?: System.currentTimeMillis()
            // Title precedence is the data senderName, then the notification title, then fixed
            // fallback text. The body below follows the same order.
            val title = data["senderName"] ?: remoteMessage.notification?.title ?: "Новое сообщение"
            val body = data["body"] ?: remoteMessage.notification?.body ?: "У вас новое сообщение"
            // The job runs in serviceScope, so this method returns before the notification is
            // shown.
            return serviceScope.launch {
                if (parsedMessageId != null) handleChatPush(contactId, messageId, title, body)
                else showChatPush(contactId, messageId, title, body)
            }
        }
        if (type == "app_update") {
            // An update push without a parseable versionCode is ignored.
            val versionCode = data["versionCode"]?.toIntOrNull() ?: return null
            // A missing or blank versionName is replaced by the code. For example, versionCode 42
            // gives the label "42".
            val versionLabel = data["versionName"].orEmpty().ifBlank { versionCode.toString() }
            // An absent downloadUrl reaches the job as an empty string, never null.
            val downloadUrl = data["downloadUrl"].orEmpty()
            // The fallback title is a fixed prefix followed by the version label.
            val title = data["title"] ?: remoteMessage.notification?.title ?: "Доступно обновление $versionLabel"
            val body = data["body"] ?: remoteMessage.notification?.body ?: "Нажмите, чтобы установить новую версию"
            return serviceScope.launch { handleAppUpdatePush(title, body, versionCode, versionLabel, downloadUrl) }
        }
        // Остальные типы: уведомление из notification payload
        // Generic pushes fall back to the app name as title.
        val title = remoteMessage.notification?.title ?: "GOC Control"
        // Without a notification body nothing is shown, even when a title exists.
        val body = remoteMessage.notification?.body ?: return null
        return serviceScope.launch { handleGenericPush(type, title, body) }
    }

    private suspend fun handleChatPush(contactId: Int, messageId: Long, title: String, body: String) {
        // The same watermark ChatPushCoordinator and ChatBackgroundSyncService use, so a message
        // already announced by either path is skipped.
        if (messageId <= chatSeenStore.getLastNotifiedMessageId(contactId)) return
        chatSeenStore.setLastNotifiedMessageId(contactId, messageId)
        showChatPush(contactId, messageId, title, body)
    }

    // Announces a chat message without touching the notified watermark.
    private suspend fun showChatPush(contactId: Int, messageId: Long, title: String, body: String) {
        chatUnreadStore.notifyIncomingMessage(contactId)
        notificationDao.insert(NotificationEntity(title = title, message = body, type = "chat"))
        notificationHelper.showChatNotification(contactId, title, body, messageId)
        // Asks for navigation to this contact's chat.
        pushNavigationStore.openChat(contactId)
    }

    // Stores an app-update push, shows it and queues navigation to the update screen.
    private suspend fun handleAppUpdatePush(
        title: String,
        body: String,
        versionCode: Int,
        versionName: String,
        downloadUrl: String
    ) {
        // The notification is stored before it is shown and before navigation is queued.
        notificationDao.insert(NotificationEntity(title = title, message = body, type = "app_update"))
        notificationHelper.showAppUpdateNotification(
            title = title,
            message = body,
            versionCode = versionCode,
            versionName = versionName,
            downloadUrl = downloadUrl
        )
        appUpdateNotifier.applyPushUpdate(versionCode, versionName, downloadUrl)
        // Navigation is queued last, after the update notifier has already received the version data.
        pushNavigationStore.openAppUpdate(PushNavigationEvent(versionCode, versionName, downloadUrl))
    }

    private suspend fun handleGenericPush(type: String, title: String, body: String) {
        notificationDao.insert(NotificationEntity(title = title, message = body, type = type))
        notificationHelper.showGeneralNotification(title, body)
    }

    // ─── Обновление FCM-токена ───────────────────────────────────────────────

    override fun onNewToken(token: String) {
        // Token handling runs in serviceScope, so this callback returns at once.
        serviceScope.launch { pushTokenManager.onTokenRefreshed(token) }
    }

    override fun componentManager(): ServiceComponentManager {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created.
        componentManager?.let { return it }
        synchronized(componentLock) {
            return componentManager ?: ServiceComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate() {
        // The injected flag makes injection run once. It happens before super.onCreate(), so every
        // dependency field is set before the base service starts.
        if (!injected) {
            injected = true
            (generatedComponent() as GocFirebaseMessagingService_GeneratedInjector)
                .injectGocFirebaseMessagingService(this)
        }
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("GocFCM", "FCM service destroyed")
    }
}
