/*
 * Turns raw API error bodies and thrown exceptions into short Russian messages for the user. parse
 * decodes a JSON body into ErrorBody. It picks message or error, then rewrites "Endpoint not
 * found" replies into hints based on the request path. fromThrowable matches substrings of an
 * exception's message. Both functions fall back to generic text when nothing useful is found.
 */
package com.seltezo.control.utils

import kotlinx.serialization.json.Json

/**
 * Преобразует ошибки сети/API в понятные пользователю сообщения без сырого JSON
 */
object NetworkErrorParser {

    /**
     * ignoreUnknownKeys lets bodies with extra fields still decode, so only message and error
     * matter.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun parse(body: String): String {
        if (body.isBlank()) return "Неизвестная ошибка"
        return try {
            val error = json.decodeFromString<ErrorBody>(body.trim())
            when {
                // message wins unless it just repeats error, so a body with both fields equal to
                // "X" yields "X" from the error branch.
                !error.message.isNullOrBlank() && error.message != error.error -> error.message!!
                !error.error.isNullOrBlank() -> error.error!!
                else -> "Ошибка сервера"
            }.let { msg ->
                if (msg.contains("Endpoint not found", ignoreCase = true)) {
                    // Reads the path from the raw body, so `"path":"/api/edm/list"` captures
                    // /api/edm/list. With no match, path is empty and the fallback shows "()".
                    val path = Regex("path[\"\\s:]+([^\"]+)").find(body)?.groupValues?.getOrNull(1) ?: ""
                    when {
                        path.contains("/api/edm") ->
                            "Модуль конструктора документов не установлен на сервере. Запустите: backend\\deploy\\deploy-edm-only.ps1"
                        path.contains("/api/chat/files") ->
                            "Файл не найден на сервере. Попробуйте отправить заново."
                        path.contains("/api/chat/messages/file") ->
                            "Не удалось загрузить файл в чат. Проверьте размер (до 20 МБ) и повторите."
                        path.contains("/api/organizations") && path.contains("/users") ->
                            "API сотрудников не установлен на сервере. Запустите: backend\\deploy\\deploy-org-users.ps1"
                        else ->
                            "Эндпоинт не найден на сервере ($path). Обновите backend."
                    }
                } else msg
            }
        } catch (_: Exception) {
            // Non-JSON bodies or bodies without the expected fields land here. Short text of 120
            // characters or fewer is shown as is, and longer text is replaced with a generic
            // message.
            body.takeIf { it.length <= 120 } ?: "Ошибка сервера"
        }
    }

    /**
     * Branches are tested in order and the first match wins. A message containing both "timeout"
     * and "413" therefore gives the timeout text.
     */
    fun fromThrowable(e: Throwable): String {
        val msg = e.message.orEmpty()
        return when {
            msg.contains("Недействительный токен", ignoreCase = true) ||
                msg.contains("Срок действия токена", ignoreCase = true) ||
                msg.contains("Invalid or expired token", ignoreCase = true) ->
                "Сессия истекла. Войдите в аккаунт снова."
            msg.contains("unexpected EOF", ignoreCase = true) ||
                msg.contains("Connection reset", ignoreCase = true) ||
                msg.contains("Failed to connect", ignoreCase = true) ||
                msg.contains("Connection refused", ignoreCase = true) ->
                "Сервер временно недоступен. Потяните вниз для обновления."
            msg.contains("timeout", ignoreCase = true) ->
                "Превышено время ожидания ответа сервера"
            msg.contains("Файл слишком большой", ignoreCase = true) ||
                msg.contains("LIMIT_FILE_SIZE", ignoreCase = true) ||
                msg.contains("413", ignoreCase = true) ->
                "Файл слишком большой. Максимум 20 МБ"
            msg.contains("Неподдерживаемый тип файла", ignoreCase = true) ->
                "Этот тип файла не поддерживается"
            // Unrecognised but non-empty messages pass through unchanged, and a null or blank
            // message gives "Ошибка сети".
            msg.isNotBlank() -> msg
            else -> "Ошибка сети"
        }
    }
}
