/*
 * Suspend contract for accounting tasks: create, list, change status and accept, each answering
 * with a Result.
 */
package com.seltezo.control.domain

interface TaskRepository {
    suspend fun createTask(task: AccountingTask): Result<AccountingTask>

    suspend fun getTasks(): Result<List<AccountingTask>>

    suspend fun updateTaskStatus(taskId: Int, status: String): Result<AccountingTask>

    suspend fun acceptTask(taskId: Int): Result<AccountingTask>
}
