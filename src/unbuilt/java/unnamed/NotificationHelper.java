/*
 * Registers three notification channels when built on API 26 or later, and posts notifications
 * that open MainActivity. Each public show method builds an intent with its own extras and chooses
 * a channel, an id and a mask, and all of them go through postNotification. The mask bits decide
 * whether the notification is grouped and whether its high priority is forced, and the id decides
 * which earlier notification a new one replaces.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.seltezo.control.MainActivity;
import com.seltezo.control.R;

public final class NotificationHelper {
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        context.getClass();
        this.context = context;
        // getClass throws a NullPointerException if the service is unavailable, so the manager
        // field is never null.
        Object systemService = context.getSystemService("notification");
        systemService.getClass();
        this.notificationManager = (NotificationManager) systemService;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationSupport.noOp();
            NotificationChannel main = NotificationSupport.createMainChannel();
            ChannelSetup.applyDefaults(main);
            NotificationSupport.noOp();
            NotificationChannel chatChannel = NotificationSupport.createChatChannel();
            NotificationSupport.setChatMessagesDescription(chatChannel);
            NotificationSupport.enableChannelVibration(chatChannel);
            NotificationSupport.noOp();
            NotificationChannel updateChannel = NotificationSupport.createUpdateChannel();
            NotificationSupport.setVersionUpdatesDescription(updateChannel);
            NotificationSupport.enableChannelVibration(updateChannel);
            this.notificationManager.createNotificationChannel(main);
            this.notificationManager.createNotificationChannel(chatChannel);
            this.notificationManager.createNotificationChannel(updateChannel);
        }
    }

    public static final void showNotification(NotificationHelper notificationHelper, String str, String str2) {
        // The id is the current time cast to int. Mask 96 sets both bits, so the notification has
        // no group and its priority is not forced. On this channel that gives priority 0.
        int notificationId = (int) System.currentTimeMillis();
        notificationHelper.getClass();
        str.getClass();
        str2.getClass();
        Intent intent = new Intent(notificationHelper.context, (Class<?>) MainActivity.class);
        intent.setFlags(335544320);
        postNotification(notificationHelper, "goc_notifications", str, str2, notificationId, intent, 96);
    }

    // Bit 0x20 of mask leaves the group unset, bit 0x40 turns off the forced high priority.
    public static void postNotification(NotificationHelper notificationHelper, String channelId, String title, String text, int id, Intent intent, int mask) {
        String groupKey;
        if ((mask & 0x20) != 0) {
            groupKey = null;
        } else {
            groupKey = "goc_chat_messages";
        }
        // A clear 0x40 bit forces priority 1; the chat and update channels get priority 1 whatever
        // the mask.
        boolean highPriority = (mask & 0x40) == 0;
        Context context = notificationHelper.context;
        // Using the id as the request code gives each notification id its own pending intent, so
        // their extras do not overwrite one another.
        PendingIntent activity = PendingIntent.getActivity(context, id, intent, 201326592);
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, channelId);
        notificationBuilder.notification.icon = R.mipmap.ic_launcher;
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(text);
        ExpandedTextStyle style = new ExpandedTextStyle();
        style.bigText = NotificationBuilder.limitCharSequenceLength(text);
        notificationBuilder.setStyle(style);
        notificationBuilder.priority = highPriority || channelId.equals("goc_chat") || channelId.equals("goc_app_update") ? 1 : 0;
        notificationBuilder.contentIntent = activity;
        notificationBuilder.setAutoCancel(true);
        if (groupKey != null) {
            notificationBuilder.groupKey = groupKey;
        }
        notificationHelper.notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * The id is versionCode plus 900000, so a second notice for the same version replaces the
     * first. Mask 32 leaves it ungrouped with priority forced high.
     */
    public final void showAppUpdateNotification(String title, String message, String versionName, String downloadUrl, int versionCode) {
        title.getClass();
        message.getClass();
        versionName.getClass();
        Intent intent = new Intent(this.context, (Class<?>) MainActivity.class);
        intent.setFlags(335544320);
        intent.putExtra("open_app_update", true);
        intent.putExtra("app_update_version_code", versionCode);
        intent.putExtra("app_update_version_name", versionName);
        intent.putExtra("app_update_download_url", downloadUrl);
        postNotification(this, "goc_app_update", title, message, versionCode + 900000, intent, 32);
    }

    public final void showChatNotification(int contactId, long timestampMs, String contactName, String messageBody) {
        contactName.getClass();
        messageBody.getClass();
        Intent intent = new Intent(this.context, (Class<?>) MainActivity.class);
        intent.setFlags(335544320);
        intent.putExtra("open_tab", 1);
        intent.putExtra("open_chat_contact_id", contactId);
        // The id combines the contact and the time: contactId 3 at a timestamp ending in 12345
        // gives 3 × 100000 + 12345 = 312345. Mask 64 keeps the chat group; priority stays 1
        // because the channel is goc_chat.
        postNotification(this, "goc_chat", contactName, messageBody, (int) (timestampMs % 100000L + contactId * 100000), intent, 64);
    }
}
