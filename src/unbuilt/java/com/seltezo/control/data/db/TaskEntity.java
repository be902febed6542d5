/*
 * Holds a task record as an immutable value with an int id, a required title and status, and an
 * optional description, due date and boxed organization id. equals, hashCode and toString cover
 * all six fields.
 */
package com.seltezo.control.data.db;

import unnamed.HashFold;
import unnamed.Hashing2;
import unnamed.Objects2;

public final class TaskEntity {
    public final int id;

    public final String title;

    public final String description;

    public final String dueDate;

    public final String status;

    public final Integer organizationId;

    public TaskEntity(int id, String title, String description, String dueDate, String status, Integer organizationId) {
        // getClass() throws NullPointerException for a null title or status. The other reference
        // fields are not checked.
        title.getClass();
        status.getClass();
        this.id = id;
        this.title = title;
        this.description = description;
        this.dueDate = dueDate;
        this.status = status;
        this.organizationId = organizationId;
    }


    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in field order. A null description, dueDate or
        // organizationId contributes 0.
        int hash = HashFold.foldObject(Integer.hashCode(id) * 31, 31, title);
        hash = (hash + (description == null ? 0 : description.hashCode())) * 31;
        hash = HashFold.foldObject((hash + (dueDate == null ? 0 : dueDate.hashCode())) * 31, 31, status);
        return hash + (organizationId != null ? organizationId.hashCode() : 0);
    }


    @Override
    public final String toString() {
        // The first helper receives the opening labels together with title and id. The second
        // receives description, dueDate and the status label, and the remaining parts are appended
        // directly.
        StringBuilder m = HashFold.startBuilder("TaskEntity(id=", ", title=", title, ", description=", id);
        Hashing2.appendAll(m, description, ", dueDate=", dueDate, ", status=");
        m.append(status);
        m.append(", organizationId=");
        m.append(organizationId);
        m.append(")");
        return m.toString();
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskEntity)) {

            return false;

        }
        TaskEntity taskEntity = (TaskEntity) obj;
        if (id != taskEntity.id) {

            return false;

        }
        if (!Objects2.areEqual(title, taskEntity.title)) {

            return false;
        }
        if (!Objects2.areEqual(description, taskEntity.description)) {
            return false;
        }
        if (!Objects2.areEqual(dueDate, taskEntity.dueDate)) {

            return false;

        }
        // The last two fields are compared in one expression. status is checked first, and a
        // mismatch there ends the comparison.
        return Objects2.areEqual(status, taskEntity.status) && Objects2.areEqual(organizationId, taskEntity.organizationId);

    }
}
