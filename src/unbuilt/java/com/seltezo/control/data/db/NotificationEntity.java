/*
 * Holds one notification as an immutable value. The short constructor fills in a zero id, the
 * current time and unread status for a new message. equals and hashCode cover all six fields. type
 * is hashed without a null check, so it has to be non-null.
 */
package com.seltezo.control.data.db;

import unnamed.HashFold;
import unnamed.Hashing2;
import unnamed.Objects2;

public final class NotificationEntity {

    public final int id;
    public final String title;
    public final String message;
    public final long timestamp;
    public final boolean isRead;
    public final String type;

    /**
     * Creates a new unread notification with id 0, stamped with System.currentTimeMillis() in
     * milliseconds. Two notifications built this way in the same millisecond with the same texts
     * and type are therefore equal.
     */
    public NotificationEntity(String title, String message, String type) {
        this(0, title, message, System.currentTimeMillis(), false, type);
    }

    public NotificationEntity(int id, String title, String message, long timestamp, boolean isRead, String type) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.timestamp = timestamp;
        this.isRead = isRead;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        // this.type.hashCode() is called directly, so a null type throws NullPointerException
        // here, while title and message go through the helper folds. The hash starts from
        // Integer.hashCode(id) times 31, so id 0 starts at 0.
        return this.type.hashCode() + Hashing2.foldBoolean(HashFold.foldLong(HashFold.foldString(HashFold.foldString(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.message), 31, this.timestamp), 31, this.isRead);
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashFold.openBuilder("NotificationEntity(id=", ", title=", this.title, ", message=", this.id);
        builder.append(this.message);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", isRead=");
        builder.append(this.isRead);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationEntity)) {
            return false;
        }
        NotificationEntity notificationEntity = (NotificationEntity) obj;
        // id is compared first. Two unsaved notifications both carrying id 0 go on to be compared
        // by their content and timestamp.
        if (this.id != notificationEntity.id) {
            return false;
        }
        if (!Objects2.areEqual(this.title, notificationEntity.title)) {
            return false;
        }
        if (!Objects2.areEqual(this.message, notificationEntity.message)) {
            return false;
        }
        if (this.timestamp != notificationEntity.timestamp) {
            return false;
        }
        // isRead is compared before type, and type is compared through Objects2.areEqual rather
        // than by reference.
        return this.isRead == notificationEntity.isRead && Objects2.areEqual(this.type, notificationEntity.type);
    }
}
