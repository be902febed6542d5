/*
 * Static helpers that build three notification channels and configure them with separate calls,
 * plus one-line wrappers that forward a flag or mode to JobInfo.Builder and StaticLayout.Builder.
 * The channel factories set only id, name and importance. Descriptions and vibration are applied
 * afterwards by the matching setters, on a channel the caller already holds. The class keeps no
 * state, so the helpers can be called in any order.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.text.StaticLayout;

import java.time.format.DateTimeFormatter;

/**
 * Static helpers for notification channels and platform builders.
 */
public abstract class NotificationSupport {

    /**
     * High importance, like the update channel; the main channel below uses the default importance
     * instead.
     */
    public static NotificationChannel createChatChannel() {
        return new NotificationChannel(
                "",
                "Сообщения чата", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setChatMessagesDescription(NotificationChannel channel) {
        channel.setDescription("Новые сообщения в чате");
    }

    public static NotificationChannel createUpdateChannel() {
        return new NotificationChannel(
                "goc_app_update",
                 "",
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel createMainChannel() {
        return new NotificationChannel("goc_notifications", "Sample App", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * The pattern gives a zero-padded two-digit day and month and a four-digit year, separated by
     * dots; each call builds a new immutable formatter.
     */
    public static DateTimeFormatter createDateFormatter() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy");
    }

    public static void noOp() {}

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void setVersionUpdatesDescription(NotificationChannel channel) {
        channel.setDescription("Уведомления о новых версиях Sample App");
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setReportingDeadlinesDescription(NotificationChannel channel) {
        channel.setDescription("Уведомления о сроках сдачи отчетности и налогах");
    }
}
