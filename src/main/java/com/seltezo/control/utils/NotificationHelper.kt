/*
 * Builds and posts the app's notifications on six channels, each carrying an Intent that reopens
 * MainActivity with extras naming the screen to show. Constructing the helper sets up the channels
 * on Android 8+, deleting older channel ids first. Each public show method fills a fresh main
 * intent with its extras and passes it to showNotification, which wraps it in a PendingIntent
 * keyed by the notification id and posts it. Chat messages take their own path: one tagged
 * notification per contact, then a group summary.
 */
package com.seltezo.control.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import com.seltezo.control.MainActivity
import com.seltezo.control.R
import java.util.concurrent.atomic.AtomicInteger

class NotificationHelper(private val context: Context) {

    /**
     * Fetched once per helper and used both for channel setup and for every post.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun rawSound(name: String): Uri {
        return Uri.parse("android.resource://${context.packageName}/raw/$name")
    }

    companion object {
        /**
         * Keys of the extras placed on the Intent that opens MainActivity.
         */
        const val EXTRA_OPEN_TAB = "open_tab"
        const val EXTRA_OPEN_CHAT_CONTACT_ID = "open_chat_contact_id"
        const val EXTRA_OPEN_TASKS = "open_tasks"
        const val EXTRA_OPEN_APP_UPDATE = "open_app_update"
        const val EXTRA_OPEN_SUBSCRIPTION = "open_subscription"
        const val EXTRA_OPEN_TAX_CALENDAR = "open_tax_calendar"
        const val EXTRA_APP_UPDATE_VERSION_CODE = "app_update_version_code"
        const val EXTRA_APP_UPDATE_VERSION_NAME = "app_update_version_name"
        const val EXTRA_APP_UPDATE_DOWNLOAD_URL = "app_update_download_url"
        const val TAB_CHAT = 1

        /**
         * A channel's sound and vibration cannot be changed by the app once it is created, so
         * changed settings need a new id; that is why these ids end in _v5 and createChannels
         * deletes the earlier ids.
         */
        const val CHANNEL_GENERAL = "goc_general_v5"
        const val CHANNEL_CHAT = "goc_chat_v5"
        const val CHANNEL_TASKS = "goc_tasks_v5"
        const val CHANNEL_TAX = "goc_tax_v5"
        const val CHANNEL_APP_UPDATE = "goc_app_update_v5"
        const val CHANNEL_SUBSCRIPTION = "goc_subscription_v5"
        /**
         * Used both as the summary's notification id and as its PendingIntent request code.
         */
        const val CHAT_SUMMARY_ID = 100001
        /**
         * Shared by the per-contact chat notifications and the summary, and also used as the
         * summary's notification tag.
         */
        const val CHAT_GROUP_KEY = "goc_chat_messages"

        /**
         * Lives in the companion object, so every helper instance in the process draws from the
         * same counter.
         */
        private val idSeq = AtomicInteger(0)

        // The current time plus a running counter, so calls within one millisecond get their own id.
        private fun nextId(): Int = (System.currentTimeMillis() + idSeq.getAndIncrement()).toInt()
    }

    /**
     * Runs on every construction; creating a channel whose id already exists does not reset the
     * user's settings for it.
     */
    init {
        createChannels()
    }

    private fun createChannels() {
        // Channels exist only from API 26; below that, showNotification and showChatNotification
        // set sound and vibration on each notification instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // Each old id is deleted inside runCatching, so a failure on one id does not stop the
        // others from being removed.
        listOf(
            "goc_notifications",
            "goc_chat",
            "goc_tasks",
            "goc_app_update",
            "goc_subscription",
            "goc_notifications_v2",
            "goc_chat_v2",
            "goc_tasks_v2",
            "goc_app_update_v2",
            "goc_subscription_v2",
            "goc_notifications_v3",
            "goc_chat_v3",
            "goc_tasks_v3",
            "goc_app_update_v3",
            "goc_subscription_v3",
            "goc_general_v3",
            "goc_tax_v3",
            "goc_general_v4",
            "goc_chat_v4",
            "goc_tasks_v4",
            "goc_tax_v4",
            "goc_app_update_v4",
            "goc_subscription_v4"
        ).forEach { oldChannelId ->
            runCatching { notificationManager.deleteNotificationChannel(oldChannelId) }
        }

        // One set of attributes is shared by all six channels and marks their sounds as
        // notification sonification.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // Only the general channel uses default importance; the other five are high, so their
        // notifications may pop up as heads-up.
        notificationManager.createNotificationChannel(
            createChannel(
                audioAttributes = audioAttributes,
                id = CHANNEL_GENERAL,
                name = "Общие",
                description = "Системные уведомления GOC Control",
                soundRes = "notif_general",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                vibrationPattern = longArrayOf(0, 180)
            )
        )
        // A vibration pattern alternates wait and buzz times in milliseconds: 0, 200, 100, 200
        // starts at once, buzzes 200 ms, pauses 100 ms and buzzes 200 ms again.
        notificationManager.createNotificationChannel(
            createChannel(
                audioAttributes = audioAttributes,
                id = CHANNEL_CHAT,
                name = "Сообщения чата",
                description = "Новые сообщения в чате",
                soundRes = "notif_chat",
                importance = NotificationManager.IMPORTANCE_HIGH,
                vibrationPattern = longArrayOf(0, 200, 100, 200)
            )
        )
        notificationManager.createNotificationChannel(
            createChannel(
                audioAttributes = audioAttributes,
                id = CHANNEL_TASKS,
                name = "Задачи",
                description = "Новые и обновлённые задачи коллег",
                soundRes = "notif_task",
                importance = NotificationManager.IMPORTANCE_HIGH,
                vibrationPattern = longArrayOf(0, 280, 120, 180)
            )
        )
        // The longest pattern: three 350 ms buzzes separated by 150 ms pauses.
        notificationManager.createNotificationChannel(
            createChannel(
                audioAttributes = audioAttributes,
                id = CHANNEL_TAX,
                name = "Налоговые напоминания",
                description = "Дедлайны налоговых задач и деклараций",
                soundRes = "notif_tax",
                importance = NotificationManager.IMPORTANCE_HIGH,
                vibrationPattern = longArrayOf(0, 350, 150, 350, 150, 350)
            )
        )
        notificationManager.createNotificationChannel(
            createChannel(
                audioAttributes = audioAttributes,
                id = CHANNEL_APP_UPDATE,
                name = "Обновления приложения",
                description = "Новые версии GOC Control",
                soundRes = "notif_update",
                importance = NotificationManager.IMPORTANCE_HIGH,
                vibrationPattern = longArrayOf(0, 180, 90, 180)
            )
        )
        notificationManager.createNotificationChannel(
            createChannel(
                audioAttributes = audioAttributes,
                id = CHANNEL_SUBSCRIPTION,
                name = "Подписка и подарки",
                description = "Подарочные тарифы и продление подписки",
                soundRes = "notif_subscription",
                importance = NotificationManager.IMPORTANCE_HIGH,
                vibrationPattern = longArrayOf(0, 160, 80, 160, 80, 240)
            )
        )
    }

    /**
     * Lights, badge and public lock-screen visibility are the same for every channel; only the
     * passed values differ between them.
     */
    private fun createChannel(
        audioAttributes: AudioAttributes,
        id: String,
        name: String,
        description: String,
        soundRes: String,
        importance: Int,
        vibrationPattern: LongArray
    ): NotificationChannel {
        return NotificationChannel(id, name, importance).apply {
            this.description = description
            enableVibration(true)
            this.vibrationPattern = vibrationPattern
            setSound(rawSound(soundRes), audioAttributes)
            enableLights(true)
            setShowBadge(true)
            // Shows the full content on the lock screen rather than a redacted version.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
    }

    /**
     * The default id is the current time plus a running counter, cut to 32 bits, so it may be
     * negative. Each call gets its own notification and PendingIntent request code, so extras from
     * one call do not overwrite another's.
     */
    fun showGeneralNotification(title: String, message: String, id: Int = nextId()) {
        // The general channel is not in showNotification's high-priority list and highPriority is
        // left false, so this is the only call that posts at default priority.
        showNotification(
            channelId = CHANNEL_GENERAL,
            title = title,
            message = message,
            id = id,
            intent = mainIntent(),
            soundRes = "notif_general"
        )
    }

    /**
     * With the default taskId of 0 only the tasks flag is sent; a positive id is added under the
     * literal key "task_id".
     */
    fun showTaskNotification(title: String, message: String, taskId: Int = 0, id: Int = nextId()) {
        val intent = mainIntent().apply {
            putExtra(EXTRA_OPEN_TASKS, true)
            if (taskId > 0) putExtra("task_id", taskId)
        }
        showNotification(
            channelId = CHANNEL_TASKS,
            title = title,
            message = message,
            id = id,
            intent = intent,
            highPriority = true,
            soundRes = "notif_task"
        )
    }

    /**
     * Sets both the tax-calendar and the tasks extras on the same intent.
     */
    fun showTaxNotification(title: String, message: String, id: Int = nextId()) {
        val intent = mainIntent().apply {
            putExtra(EXTRA_OPEN_TAX_CALENDAR, true)
            putExtra(EXTRA_OPEN_TASKS, true)
        }
        showNotification(
            channelId = CHANNEL_TAX,
            title = title,
            message = message,
            id = id,
            intent = intent,
            highPriority = true,
            soundRes = "notif_tax"
        )
    }

    /**
     * The id is derived from the version, so announcing version 42 twice reuses id 900042: the
     * second post replaces the first, and FLAG_UPDATE_CURRENT refreshes the PendingIntent extras
     * instead of stacking notifications.
     */
    fun showAppUpdateNotification(
        title: String,
        message: String,
        versionCode: Int,
        versionName: String,
        downloadUrl: String
    ) {
        val intent = mainIntent().apply {
            putExtra(EXTRA_OPEN_APP_UPDATE, true)
            putExtra(EXTRA_APP_UPDATE_VERSION_CODE, versionCode)
            putExtra(EXTRA_APP_UPDATE_VERSION_NAME, versionName)
            putExtra(EXTRA_APP_UPDATE_DOWNLOAD_URL, downloadUrl)
        }
        showNotification(
            channelId = CHANNEL_APP_UPDATE,
            title = title,
            message = message,
            id = 900000 + versionCode,
            intent = intent,
            highPriority = true,
            soundRes = "notif_update"
        )
    }

    /**
     * With the fixed default id, a new gift notification replaces the previous one unless the
     * caller passes its own id.
     */
    fun showSubscriptionGiftNotification(
        title: String,
        message: String,
        id: Int = 800001
    ) {
        val intent = mainIntent().apply {
            putExtra(EXTRA_OPEN_SUBSCRIPTION, true)
        }
        showNotification(
            channelId = CHANNEL_SUBSCRIPTION,
            title = title,
            message = message,
            id = id,
            intent = intent,
            highPriority = true,
            soundRes = "notif_subscription"
        )
    }

    /**
     * Each contact has one notification, so a new message from the same contact replaces the
     * previous notification rather than adding another.
     */
    fun showChatNotification(contactId: Int, senderName: String, message: String, messageId: Long) {
        val intent = mainIntent().apply {
            putExtra(EXTRA_OPEN_TAB, TAB_CHAT)
            putExtra(EXTRA_OPEN_CHAT_CONTACT_ID, contactId)
        }
        // The contact id is the request code, so each contact gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT keeps its extras current.
        val pendingIntent = PendingIntent.getActivity(
            context,
            contactId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Used as the notify tag; together with contactId it identifies this contact's
        // notification, and cancelling it needs both.
        val notificationId = "chat_contact_$contactId"
        val person = Person.Builder()
            .setName(senderName)
            .build()

        // The style is rebuilt on each call with just the current message, so earlier messages
        // from the same contact are not kept.
        val style = NotificationCompat.MessagingStyle(person)
            .setConversationTitle(senderName)
            .addMessage(message, System.currentTimeMillis(), person)

        // setOnlyAlertOnce(false) makes every replacement alert again; with GROUP_ALERT_CHILDREN
        // only the child notifications alert, while the group summary stays silent.
        val builder = NotificationCompat.Builder(context, CHANNEL_CHAT)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(senderName)
            .setContentText(message)
            .setStyle(style)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(false)
            .setGroup(CHAT_GROUP_KEY)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)

        // Without channels, sound and vibration must be set on the notification itself, using the
        // same values as the chat channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setSound(rawSound("notif_chat"))
            builder.setVibrate(longArrayOf(0, 200, 100, 200))
        }

        notificationManager.notify(notificationId, contactId, builder.build())
        // Reposted after every message so the per-contact notifications stay bundled under one
        // summary.
        showChatSummaryNotification()
    }

    /**
     * Its intent opens the chat tab without naming a contact, and its request code differs from
     * the contact ones.
     */
    private fun showChatSummaryNotification() {
        val intent = mainIntent().apply {
            putExtra(EXTRA_OPEN_TAB, TAB_CHAT)
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            CHAT_SUMMARY_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val summary = NotificationCompat.Builder(context, CHANNEL_CHAT)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("GOC Control")
            .setContentText("Новые сообщения в чате")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(pendingIntent)
            .setGroup(CHAT_GROUP_KEY)
            .setGroupSummary(true)
            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            .setAutoCancel(true)
            .build()
        // Its tag differs from the "chat_contact_" tags of the children, so the summary never
        // replaces a contact's notification.
        notificationManager.notify(CHAT_GROUP_KEY, CHAT_SUMMARY_ID, summary)
    }

    /**
     * A new Intent on every call, so one call's extras never leak into another's. NEW_TASK allows
     * starting from a non-activity context, and CLEAR_TOP brings an existing MainActivity forward
     * by removing the activities above it.
     */
    private fun mainIntent(): Intent {
        return Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    private fun showNotification(
        channelId: String,
        title: String,
        message: String,
        id: Int,
        intent: Intent,
        groupKey: String? = null,
        highPriority: Boolean = false,
        soundRes: String = "notif_general"
    ) {
        // The notification id doubles as the request code: different ids give separate
        // PendingIntents, while a reused id updates the extras of the existing one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // BigTextStyle lets long messages expand. Every channel except the general one gets high
        // priority whatever highPriority says; on API 26+ the channel's importance applies instead
        // of this priority.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(
                if (highPriority || channelId == CHANNEL_CHAT || channelId == CHANNEL_TASKS
                    || channelId == CHANNEL_TAX || channelId == CHANNEL_APP_UPDATE
                    || channelId == CHANNEL_SUBSCRIPTION
                ) {
                    NotificationCompat.PRIORITY_HIGH
                } else {
                    NotificationCompat.PRIORITY_DEFAULT
                }
            )
            .setCategory(
                when (channelId) {
                    CHANNEL_CHAT -> NotificationCompat.CATEGORY_MESSAGE
                    CHANNEL_TASKS, CHANNEL_TAX -> NotificationCompat.CATEGORY_REMINDER
                    else -> NotificationCompat.CATEGORY_STATUS
                }
            )
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setShowWhen(true)

        // Before API 26 all notifications posted here share one fixed vibration pattern and differ
        // only in sound.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setSound(rawSound(soundRes))
            builder.setVibrate(longArrayOf(0, 250, 120, 250))
        }

        if (groupKey != null) {
            builder.setGroup(groupKey)
        }

        // Posted without a tag, so these ids never clash with the tagged chat notifications even
        // when the numbers match.
        notificationManager.notify(id, builder.build())
    }
}
