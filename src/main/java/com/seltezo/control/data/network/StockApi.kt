/*
 * Wraps the backend's stock endpoints around a shared Ktor client, sending the token as a Bearer
 * Authorization header on every call. Reading operations checks the status and decodes the list
 * itself, throwing on any failure. The three write calls post a JSON body and return the raw
 * response, leaving status handling to the caller.
 */
package com.seltezo.control.data.network

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Each path is appended to baseUrl with a leading slash, so a trailing slash on baseUrl gives a
 * double slash.
 */
class StockApi(
    private val client: HttpClient,
    private val baseUrl: String
) {
    suspend fun getOperations(token: String, organizationId: Int): List<OperationResponse> {
        return try {
            val response = client.get("$baseUrl/api/stock/operations") {
                headers {
                    append(HttpHeaders.Authorization, "Bearer $token")
                }
                parameter("organization_id", organizationId)
            }
            // The body is read once as text so both decode attempts below can reuse it.
            val responseBody = response.bodyAsText()
            // A non-success status stops here before any decoding, with a message such as "HTTP
            // 404".
            if (!response.status.isSuccess()) {
                throw IllegalStateException("HTTP ${response.status.value}")
            }
            // Unknown keys are ignored, so extra fields on a record don't fail the decode.
            val backendJson = Json {
                ignoreUnknownKeys = true
                isLenient = true
            }
            // The backend answers either with a wrapped object or with a bare list
            try {
                backendJson.decodeFromString(
                    OperationsWrappedResponse.serializer(),
                    responseBody
                ).operations
            } catch (e: Exception) {
                // The fallback reads a bare array whose entries may be null, so [a, null, b]
                // yields two operations; if this also fails, its exception propagates.
                backendJson.decodeFromString(
                    ListSerializer(OperationResponse.serializer().nullable),
                    responseBody
                ).filterNotNull()
            }
        } catch (e: Exception) {
            // Every failure ends here, from the request through both decode attempts, and is passed
            // on so callers can tell an error from no operations.
            throw e
        }
    }

    /**
     * No status check is done here, so a 4xx or 5xx response comes back as a normal return value.
     */
    suspend fun addReceipt(request: ReceiptRequest, token: String): HttpResponse {
        return client.post("$baseUrl/api/stock/receipts") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $token")
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    suspend fun addShipment(request: ShipmentRequest, token: String): HttpResponse {
        return client.post("$baseUrl/api/stock/shipments") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $token")
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    /**
     * Unlike the two calls above, this one takes the token first and the request second.
     */
    suspend fun adjustInventory(token: String, request: InventoryAdjustRequest): HttpResponse {
        return client.post("$baseUrl/api/stock/inventory") {
            headers {
                append(HttpHeaders.Authorization, "Bearer $token")
            }
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }
}
