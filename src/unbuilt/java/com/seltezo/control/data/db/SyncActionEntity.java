/*
 * Holds a queued action as an immutable record of a type label, a JSON payload string, a creation
 * time and an attempt count. equals, hashCode and toString compare or print all five fields.
 */
package com.seltezo.control.data.db;

import unnamed.HashFold;
import unnamed.Objects2;

public final class SyncActionEntity {
    public final long id;

    public final String type;

    public final String payloadJson;
    public final long createdAt;
    public final int attemptCount;
    public SyncActionEntity(long id, String type, String payloadJson, long createdAt, int attemptCount) {
        // Both strings must be non-null, because getClass() throws NullPointerException otherwise.
        type.getClass();
        payloadJson.getClass();
        this.id = id;
        this.type = type;
        this.payloadJson = payloadJson;
        this.createdAt = createdAt;
        this.attemptCount = attemptCount;
    }

    public SyncActionEntity(String type, String payloadJson) {
        // Fills in id 0, attemptCount 0 and the current wall-clock milliseconds. Two actions built
        // from the same type and payload in different milliseconds are therefore not equal.
        this(0L, type, payloadJson, System.currentTimeMillis(), 0);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(attemptCount) + HashFold.foldLong(HashFold.foldObject(HashFold.foldObject(Long.hashCode(id) * 31, 31, type), 31, payloadJson), 31, createdAt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncActionEntity)) {
            return false;
        }
        SyncActionEntity syncActionEntity = (SyncActionEntity) obj;
        // Because id and createdAt are compared, an instance with a nonzero id and one built here
        // with id 0 differ even when type and payload match.
        if (id != syncActionEntity.id) {
            return false;
        }
        if (!Objects2.areEqual(type, syncActionEntity.type)) {

            return false;
        }
        if (!Objects2.areEqual(payloadJson, syncActionEntity.payloadJson)) {

            return false;
        }
        if (createdAt != syncActionEntity.createdAt) {

            return false;
        }
        if (attemptCount != syncActionEntity.attemptCount) {

            return false;
        }
        return true;

    }

    @Override
    public final String toString() {

        return "SyncActionEntity(id=" + id + ", type=" + type + ", payloadJson=" + payloadJson + ", createdAt=" + createdAt + ", attemptCount=" + attemptCount + ")";

    }
}
