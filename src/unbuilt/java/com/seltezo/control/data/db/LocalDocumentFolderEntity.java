/*
 * Holds an immutable folder record: its id, an orgId string, a name, a creation time and the id of
 * its parent folder, the last two as primitive longs. equals and hashCode both cover all five
 * fields. toString uses string concatenation, so a null orgId or name prints as null.
 */
package com.seltezo.control.data.db;

import unnamed.HashFold;
import unnamed.Objects2;

public final class LocalDocumentFolderEntity {

    public final long id;
    public final String orgId;
    public final String name;
    public final long createdAt;
    public final long parentId;

    public LocalDocumentFolderEntity(long id, String orgId, String name, long createdAt, long parentId) {
        this.id = id;
        this.orgId = orgId;
        this.name = name;
        this.createdAt = createdAt;
        this.parentId = parentId;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Long.hashCode(id) times 31. orgId, name and createdAt are then
        // folded in, and Long.hashCode(parentId) is added last.
        return Long.hashCode(this.parentId) + HashFold.foldLong(HashFold.foldString(HashFold.foldString(Long.hashCode(this.id) * 31, 31, this.orgId), 31, this.name), 31, this.createdAt);
    }

    @Override
    public final String toString() {
        return "LocalDocumentFolderEntity(id=" + this.id + ", orgId=" + this.orgId + ", name=" + this.name + ", createdAt=" + this.createdAt + ", parentId=" + this.parentId + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalDocumentFolderEntity)) {
            return false;
        }
        LocalDocumentFolderEntity localDocumentFolderEntity = (LocalDocumentFolderEntity) other;
        if (this.id != localDocumentFolderEntity.id) {
            return false;
        }
        if (!Objects2.areEqual(this.orgId, localDocumentFolderEntity.orgId)) {
            return false;
        }
        // The check is inverted compared with the lines above it: when the names match, the result
        // is whether createdAt and parentId also match, and otherwise it is false. All five fields
        // therefore still decide equality.
        if (Objects2.areEqual(this.name, localDocumentFolderEntity.name)) {
            return this.createdAt == localDocumentFolderEntity.createdAt && this.parentId == localDocumentFolderEntity.parentId;
        }
        return false;
    }
}
