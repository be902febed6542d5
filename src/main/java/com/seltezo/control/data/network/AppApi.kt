package com.seltezo.control.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

/**
 * The published app build (for the update check). Sent without a token: the check also runs
 * signed out.
 */
class AppApi(private val client: HttpClient, private val baseUrl: String) {

    suspend fun getAppInfo(): AppInfoResponse {
        val response = client.get("$baseUrl/api/app/info")
        if (!response.status.isSuccess()) {
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        }
        return response.body()
    }
}
