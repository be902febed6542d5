/*
 * Client for the task endpoints under baseUrl, built on a shared Ktor HttpClient. Each call sends
 * the token as a Bearer Authorization header and checks the HTTP status before reading the body.
 * On any non-2xx status it throws a plain Exception whose message carries the status code and the
 * raw response text. Otherwise the body is deserialized into the response type. getTasks is the
 * one method that parses the JSON text itself, with lenient settings.
 */
package com.seltezo.control.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class TaskApi(private val client: HttpClient, private val baseUrl: String) {

    // Создание задачи
    suspend fun createTask(token: String, request: TaskRequest): TaskResponse {
        val response = client.request("$baseUrl/api/tasks") {
            method = HttpMethod.Post
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }

        // The body is read as text so the server's own error text reaches the caller, for example
        // "(403): ..." in the message.
        if (!response.status.isSuccess()) {
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        }

        return response.body()
    }

    // Получение задач
    suspend fun getTasks(token: String, organizationId: Int): List<TaskResponse> {
        val response = client.request("$baseUrl/api/tasks") {
            method = HttpMethod.Get
            header(HttpHeaders.Authorization, "Bearer $token")
            // Sent as a query string, e.g. organizationId 5 gives /api/tasks?organization_id=5.
            parameter("organization_id", organizationId)
        }

        if (!response.status.isSuccess()) {
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        }

        val text = response.bodyAsText()
        // A new Json instance is built on each call; ignoreUnknownKeys means extra fields from the
        // server do not fail parsing.
        val json = Json { ignoreUnknownKeys = true }
        // Null entries in the list are dropped; any parse failure is thrown to the caller
        return try {
            // With nullable elements a body of [task, null] decodes to a one-item list instead of
            // failing.
            json.decodeFromString(ListSerializer(TaskResponse.serializer().nullable), text).filterNotNull()
        } catch (e: Exception) {
            // The original parse error is kept as the cause.
            throw Exception("Ошибка разбора ответа: ${e.message}", e)
        }
    }

    // Обновление статуса
    suspend fun updateStatus(token: String, id: Int, status: String): TaskResponse {
        val response = client.request("$baseUrl/api/tasks/$id/status") {
            method = HttpMethod.Patch
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(TaskStatusRequest(status))
        }

        if (!response.status.isSuccess()) {
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        }

        return response.body()
    }

    // Принять задачу в работу (может потребовать одобрения)
    suspend fun takeTask(token: String, id: Int): TaskActionResponse {
        // No request body is sent, and the reply is a TaskActionResponse rather than a
        // TaskResponse.
        val response = client.request("$baseUrl/api/tasks/$id/take") {
            method = HttpMethod.Post
            header(HttpHeaders.Authorization, "Bearer $token")
        }

        if (!response.status.isSuccess()) {
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        }

        return response.body()
    }
}
