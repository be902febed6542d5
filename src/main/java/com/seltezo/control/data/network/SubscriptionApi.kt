/*
 * Calls four subscription endpoints at baseUrl through a shared Ktor HttpClient. Every method
 * builds its URL from baseUrl and sends the token as a Bearer Authorization header, except
 * getPlans, which sends none. Any non-2xx status becomes a generic Exception whose message ends
 * with the numeric status code. Otherwise the response body is read as the method's declared
 * response type.
 */
package com.seltezo.control.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class SubscriptionApi(
    private val client: HttpClient,
    private val baseUrl: String
) {
    suspend fun getStatus(token: String): SubscriptionStatusResponse {
        val res = client.get("$baseUrl/api/subscription/status") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        // Only 2xx counts as success; a 401, for example, throws an Exception ending in (401), and
        // the body is never read.
        if (!res.status.isSuccess()) {
            throw Exception("Не удалось загрузить статус подписки (${res.status.value})")
        }
        return res.body()
    }

    suspend fun syncPayment(token: String, paymentId: String): SubscriptionPaymentSyncResponse {
        val res = client.get("$baseUrl/api/subscription/payment/$paymentId") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        if (!res.status.isSuccess()) {
            throw Exception("Не удалось проверить платёж (${res.status.value})")
        }
        return res.body()
    }

    suspend fun getPlans(): SubscriptionPlansResponse {
        // No Authorization header is set, so plans load without a token.
        val res = client.get("$baseUrl/api/subscription/plans")
        if (!res.status.isSuccess()) {
            throw Exception("Не удалось загрузить тарифы (${res.status.value})")
        }
        return res.body()
    }

    suspend fun createCheckout(token: String, planId: String = "pro_monthly"): SubscriptionCheckoutResponse {
        val res = client.post("$baseUrl/api/subscription/checkout") {
            header(HttpHeaders.Authorization, "Bearer $token")
            // Declaring JSON lets the client serialize the request object, and returnUrl keeps its
            // default value.
            contentType(ContentType.Application.Json)
            setBody(SubscriptionCheckoutRequest(planId = planId))
        }
        if (!res.status.isSuccess()) {
            throw Exception("Не удалось создать платёж (${res.status.value})")
        }
        return res.body()
    }
}
