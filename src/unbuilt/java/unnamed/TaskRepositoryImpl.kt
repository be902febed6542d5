/*
 * Serves accounting tasks for the active organization and keeps a local DAO cache alongside the
 * API. getTasks and createTask fail early when the active organization id does not parse as an
 * Int. A token that is null, or not obtained within 3000 ms, counts as offline. In that case
 * getTasks fails, while createTask and updateTaskStatus put a JSON payload on the sync queue,
 * schedule SyncScheduler and report success. Exceptions from the DAO, API or queue are caught and
 * returned as Result.failure.
 */
package unnamed

import android.content.Context
import com.seltezo.control.data.db.SyncActionEntity
import com.seltezo.control.data.db.TaskEntity
import com.seltezo.control.data.network.TaskApi
import com.seltezo.control.data.network.TaskRequest
import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.domain.ActiveOrgStore
import com.seltezo.control.domain.TaskRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Implementación del repositorio de tareas con SINCRONIZACIÓN OFFLINE.
 * 
 * Estrategia:
 * 1. Cache Primero: Intenta devolver datos de SQLite inmediatamente.
 * 2. Network: Si no hay caché, obtiene los datos del servidor.
 * 3. Offline: Si no hay conexión, guarda la acción en la cola de sincronización.
 */
class TaskRepositoryImpl(
    private val api: TaskApi,
    private val taskDao: TaskDao,
    private val syncQueue: SyncQueue,
    private val preferences: AuthTokenStore,
    private val orgStore: ActiveOrgStore,
    private val context: Context,
) : TaskRepository {

    /**
     * encodeDefaults makes queued payloads carry every serialized property, even those left at
     * their default values.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    override suspend fun getTasks(): Result<List<AccountingTask>> {
        val orgIdStr = orgStore.orgId.value
        // A blank or non-numeric id such as "" or "abc" fails here, before the cache or the
        // network is touched.
        val orgId = orgIdStr.toIntOrNull() ?: return Result.failure(Exception("Организация не выбрана"))

        // --- CACHE PRIMERO ---
        val cachedTasks = taskDao.getTasksByOrg(orgId).first()
        // A non-empty cache is returned as is, and on that path the API is never called.
        if (cachedTasks.isNotEmpty()) {
            val mapped = cachedTasks.map {
                AccountingTask(it.id, it.title, it.description, it.dueDate, it.status, it.organizationId)
            }
            return Result.success(mapped)
        }

        return try {
            // Si no hay caché, esperar red (máximo 3 segundos para obtener el token)
            val token = withTimeoutOrNull(3000L) { preferences.getToken()?.let { "Bearer $it" } }
                ?: throw Exception("Offline")
            // The lookup above yields null both when getToken returns null and when it exceeds
            // 3000 ms. Either way the "Offline" exception is thrown and then turned into a failure
            // by the catch.
            val remote = api.getTasks(token, orgId)
            val remoteMapped = remote.map { it.toAccountingTask() }
            // Storing the fetched tasks means later calls for this organization are served from
            // the cache branch.
            taskDao.insertTasks(remoteMapped.map {
                TaskEntity(it.id, it.title, it.description, it.dueDate, it.status, it.organizationId)
            })
            
            // Limpiar tareas de esta organización que ya no existen en la nube
            val remoteIds = remoteMapped.map { it.id }
            // When the server returns no tasks, deletion is skipped and local rows for the
            // organization stay in place.
            if (remoteIds.isNotEmpty()) {
                taskDao.deleteTasksNotInList(orgId, remoteIds)
            }

            Result.success(remoteMapped)
            
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun createTask(task: AccountingTask): Result<AccountingTask> {
        val orgIdStr = orgStore.orgId.value
        val orgId = orgIdStr.toIntOrNull() ?: return Result.failure(Exception("Организация не выбрана"))
        // The active organization id replaces whatever organizationId the caller set, and this
        // copy is the one queued when offline.
        val taskWithOrg = task.copy(organizationId = orgId)
        
        return try {
            val token = withTimeoutOrNull(3000L) { preferences.getToken()?.let { "Bearer $it" } }
            if (token == null) {
                // Guardar en cola offline
                val actionContent = json.encodeToString(taskWithOrg)
                syncQueue.addAction(SyncActionEntity(type = "CREATE_TASK", payload = actionContent))
                SyncScheduler.schedule(context, false)
                Result.success(task) // Devolvemos éxito simulado
            } else {
                // The request carries the caller's fields plus orgId; the id and stored values
                // come back from the server.
                val request = TaskRequest(task.title, task.description, task.dueDate, task.status, orgId)
                val remoteTask = api.createTask(token, request).toAccountingTask()
                // The server's version of the task is cached so getTasks can return it.
                taskDao.insertTasks(listOf(TaskEntity(
                    remoteTask.id, remoteTask.title, remoteTask.description,
                    remoteTask.dueDate, remoteTask.status, remoteTask.organizationId,
                )))
                Result.success(remoteTask)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateTaskStatus(taskId: Int, status: String): Result<AccountingTask> {
        // Unlike the other methods, no active organization is required here; only the task id is
        // used.
        return try {
            // Primero actualizar localmente para que sea instantáneo
            taskDao.updateTaskStatus(taskId, status)
            
            val token = withTimeoutOrNull(3000L) { preferences.getToken()?.let { "Bearer $it" } }
            if (token == null) {
                // Payload example: taskId 42 with status "done" becomes
                // {"id":"42","status":"done"}, with the id as a string.
                val actionContent = json.encodeToString(mapOf("id" to taskId.toString(), "status" to status))
                syncQueue.addAction(SyncActionEntity(type = "UPDATE_TASK_STATUS", payload = actionContent))
                SyncScheduler.schedule(context, false)
                
                // Devolvemos una tarea parcial para feedback inmediato
                Result.success(AccountingTask(id = taskId, title = "", status = status))
            } else {
                // The status was already written locally above, and the server's response is
                // returned without being saved back to the DAO.
                val updated = api.updateStatus(token, taskId, status).toAccountingTask()
                Result.success(updated)
            }
        } catch(e: Exception) {
            Result.failure(e)
        }
    }
}
