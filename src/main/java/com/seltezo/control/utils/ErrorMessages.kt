/*
 * Matches substrings in a failure's message, or parses the JSON fields of a server error body.
 * "Endpoint not found" bodies become a hint naming the deploy script for the missing backend
 * module.
 */
package com.seltezo.control.utils

import kotlinx.serialization.json.Json

/**
 * Turns network and server errors into texts for the user.
 */
object ErrorMessages {
    private val json = Json { ignoreUnknownKeys = true }

    fun toUserMessage(error: Throwable): String {
        val text = error.message ?: ""
        // The first matching branch wins: a message with both "Connection reset" and "timeout"
        // gets the server-unavailable text.
        return when {
            text.contains("unexpected EOF", ignoreCase = true) ||
                text.contains("Connection reset", ignoreCase = true) ||
                text.contains("Failed to connect", ignoreCase = true) ||
                text.contains("Connection refused", ignoreCase = true) ->
                "Сервер временно недоступен. Потяните вниз для обновления."
            text.contains("timeout", ignoreCase = true) -> "Превышено время ожидания ответа сервера"
            text.isBlank() -> "Ошибка сети"
            else -> text
        }
    }

    fun parseServerError(body: String): String {
        if (body.isBlank()) return "Неизвестная ошибка"
        val result = try {
            val errorBody = json.decodeFromString(ErrorBody.serializer(), body.trim())
            val message = errorBody.message
            // The message field wins only when it is non-blank and differs from error:
            // {"message":" ","error":"Bad"} gives "Bad", and both absent gives "Ошибка сервера".
            if (message != null && message.isNotBlank() && errorBody.message != errorBody.error) {
                errorBody.message
            } else {
                val error = errorBody.error
                if (error != null && error.isNotBlank()) error else "Ошибка сервера"
            }
        } catch (e: Exception) {
            // A body that does not parse is returned as is up to 120 characters, and a longer one
            // gives the generic text; this return skips the endpoint check below.
            return if (body.length > 120) "Ошибка сервера" else body
        }
        if (result.contains("Endpoint not found", ignoreCase = true)) {
            // Pull the requested path out of the raw response to tell which backend module is missing.
            // The regex runs on the raw body, not the trimmed text. For {"path":"/api/edm/x"},
            // group 1 is /api/edm/x.
            val path = Regex("path[\"\\s:]+([^\"]+)").find(body)?.groupValues?.getOrNull(1) ?: ""
            if (path.contains("/api/edm")) {
                return "Модуль ЭДО не установлен на сервере. Запустите: backend\\deploy\\deploy-edm-only.ps1"
            }
            // A path with /api/chat/contacts, or a /api/chat/messages path that also has /media
            // (for example /api/chat/messages/5/media), falls through to the chat-profile hint;
            // when no path is found it is empty and the generic text shows "()".
            if (!path.contains("/api/chat/contacts") &&
                (!path.contains("/api/chat/messages") || !path.contains("/media"))
            ) {
                if (path.contains("/api/organizations") && path.contains("/users")) {
                    return "API сотрудников не установлен на сервере. Запустите: backend\\deploy\\deploy-org-users.ps1"
                }
                return "Эндпоинт не найден на сервере ($path). Обновите backend."
            }
            return "Профиль чата не установлен на сервере. Запустите: backend\\deploy\\deploy-chat-profile.ps1"
        }
        return result
    }
}
