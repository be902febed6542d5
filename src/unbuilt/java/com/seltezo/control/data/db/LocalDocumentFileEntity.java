/*
 * Holds an immutable record of a stored document file: its own id, the folder it belongs to, an
 * orgId string, the display name, MIME type and stored file name, and its size and creation time
 * as longs. equals compares all eight fields, and hashCode combines the same eight, so equal
 * records hash equally. toString lists every field in declaration order.
 */
package com.seltezo.control.data.db;

import unnamed.HashFold;
import unnamed.Hashing2;
import unnamed.Objects2;

public final class LocalDocumentFileEntity {

    public final long id;
    public final long folderId;
    public final String orgId;
    public final String displayName;
    public final String mimeType;
    public final String storedName;
    public final long sizeBytes;
    public final long createdAt;

    public LocalDocumentFileEntity(long id, long folderId, String orgId, String displayName, String mimeType, String storedName, long sizeBytes, long createdAt) {
        this.id = id;
        this.folderId = folderId;
        this.orgId = orgId;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.storedName = storedName;
        this.sizeBytes = sizeBytes;
        this.createdAt = createdAt;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Long.hashCode(id) times 31. Long.hashCode folds the high 32 bits
        // into the low ones, so id 5 gives 5 and id 2^32 gives 1. The helpers then fold in
        // folderId, the four strings and sizeBytes in turn, and Long.hashCode(createdAt) is added
        // last.
        return Long.hashCode(this.createdAt) + HashFold.foldLong(HashFold.foldString(HashFold.foldString(HashFold.foldString(HashFold.foldString(HashFold.foldLong(Long.hashCode(this.id) * 31, 31, this.folderId), 31, this.orgId), 31, this.displayName), 31, this.mimeType), 31, this.storedName), 31, this.sizeBytes);
    }

    @Override
    public final String toString() {
        // The string fields are appended unquoted, so a null displayName prints as null.
        StringBuilder sb = new StringBuilder("LocalDocumentFileEntity(id=");
        sb.append(this.id);
        sb.append(", folderId=");
        sb.append(this.folderId);
        sb.append(", orgId=");
        sb.append(this.orgId);
        Hashing2.appendAll(sb, ", displayName=", this.displayName, ", mimeType=", this.mimeType);
        sb.append(", storedName=");
        sb.append(this.storedName);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(")");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalDocumentFileEntity)) {
            return false;
        }
        LocalDocumentFileEntity localDocumentFileEntity = (LocalDocumentFileEntity) other;
        // The long ids are compared before any string, so records from different folders or with
        // different ids fail fast without touching their text.
        if (this.id != localDocumentFileEntity.id) {
            return false;
        }
        if (this.folderId != localDocumentFileEntity.folderId) {
            return false;
        }
        if (!Objects2.areEqual(this.orgId, localDocumentFileEntity.orgId)) {
            return false;
        }
        if (!Objects2.areEqual(this.displayName, localDocumentFileEntity.displayName)) {
            return false;
        }
        if (!Objects2.areEqual(this.mimeType, localDocumentFileEntity.mimeType)) {
            return false;
        }
        if (!Objects2.areEqual(this.storedName, localDocumentFileEntity.storedName)) {
            return false;
        }
        if (this.sizeBytes != localDocumentFileEntity.sizeBytes) {
            return false;
        }
        return this.createdAt == localDocumentFileEntity.createdAt;
    }
}
