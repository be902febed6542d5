package com.seltezo.control.domain;

import unnamed.Continuation;

public interface TaskRepository {
    Object createTask_gIAlu_s(AccountingTask task, Continuation continuation);

    Object getTasks_IoAF18A(Continuation continuation);

    /**
     * Tasks are addressed by an int id, and status is passed as a plain String.
     */
    Object updateTaskStatus_0E7RQCE(int taskId, String status, Continuation continuation);
}
