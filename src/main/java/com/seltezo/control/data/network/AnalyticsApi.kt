/*
 * Fetches an organization's analytics dashboard with the injected Ktor client, sending a bearer
 * token and an optional period, and returns the decoded body or throws on a non-success status.
 */
package com.seltezo.control.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess

/**
 * API аналитики: сводный дашборд по организации.
 * GET /api/analytics/organization/{id}/dashboard?period=...
 */
class AnalyticsApi(
    private val client: HttpClient,
    private val baseUrl: String
) {
    suspend fun getDashboard(
        token: String,
        organizationId: Int,
        period: String?
    ): AnalyticsDashboardResponse {
        val response = client.get("$baseUrl/api/analytics/organization/$organizationId/dashboard") {
            header(HttpHeaders.Authorization, "Bearer $token")
            // Ktor skips null parameter values, so a null period leaves the query string empty.
            parameter("period", period)
        }
        if (!response.status.isSuccess()) {
            // A status such as 404 becomes a generic Exception whose message carries the code.
            throw Exception("Не удалось загрузить аналитику (${response.status.value})")
        }
        return response.body()
    }
}
