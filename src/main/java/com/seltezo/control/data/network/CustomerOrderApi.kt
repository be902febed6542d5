/*
 * Wraps the customer-order HTTP endpoints under baseUrl on a shared Ktor client, each call sending
 * the caller's token as a bearer Authorization header. Every method checks the status first and,
 * on failure, throws an Exception carrying the status code and the body text; otherwise it decodes
 * the reply. getOrders parses the text itself with a lenient Json, while the other five methods
 * rely on the client's own body() conversion. updateItems maps domain items through toDto before
 * sending, and uploadDocument unwraps the order from an upload-specific reply.
 */
package com.seltezo.control.data.network

import com.seltezo.control.domain.CustomerOrderItem
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class CustomerOrderApi(
    private val client: HttpClient,
    private val baseUrl: String,
) {
    /**
     * assigned_to_me is sent as 1 only when assignedToMe is true; otherwise it is left out
     * entirely.
     */
    suspend fun getOrders(token: String, orgId: Int, assignedToMe: Boolean = false): List<CustomerOrderResponse> {
        val response = client.get("$baseUrl/api/customer-orders") {
            header(HttpHeaders.Authorization, "Bearer $token")
            parameter("organization_id", orgId)
            if (assignedToMe) parameter("assigned_to_me", 1)
        }
        if (!response.status.isSuccess())
            // The body is read as text on failure so the server's error message ends up in the
            // exception.
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        val jsonString = response.bodyAsText()
        // A fresh Json with ignoreUnknownKeys is built on each call, so extra server fields do not
        // break decoding here whatever the client's serializer is set to.
        val json = Json { ignoreUnknownKeys = true }
        // Null entries in the array are dropped, and any decode failure is passed on to the
        // caller as an error, so a malformed body is not mistaken for an empty one.
        return json.decodeFromString<List<CustomerOrderResponse?>>(jsonString).filterNotNull()
    }

    suspend fun getOrder(token: String, id: Int): CustomerOrderResponse {
        val response = client.get("$baseUrl/api/customer-orders/$id") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        if (!response.status.isSuccess())
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        return response.body()
    }

    suspend fun createOrder(token: String, request: CustomerOrderRequest): CustomerOrderResponse {
        val response = client.post("$baseUrl/api/customer-orders") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        if (!response.status.isSuccess())
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        return response.body()
    }

    suspend fun updateItems(token: String, id: Int, items: List<CustomerOrderItem>): CustomerOrderResponse {
        val response = client.patch("$baseUrl/api/customer-orders/$id/items") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            // Items are converted with toDto and wrapped in CustomerOrderItemsPatch, so the body
            // is an object holding the list, not a bare array.
            setBody(CustomerOrderItemsPatch(items = items.map { it.toDto() }))
        }
        if (!response.status.isSuccess())
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        return response.body()
    }

    suspend fun completeOrder(token: String, id: Int): CustomerOrderResponse {
        // Sends no body; the order id in the path is the only input.
        val response = client.post("$baseUrl/api/customer-orders/$id/complete") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        if (!response.status.isSuccess())
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        return response.body()
    }

    suspend fun uploadDocument(
        token: String,
        orderId: Int,
        file: File,
        mimeType: String,
    ): CustomerOrderResponse {
        val response = client.post("$baseUrl/api/customer-orders/$orderId/document") {
            header(HttpHeaders.Authorization, "Bearer $token")
            // A single multipart part named document; the multipart content carries its own
            // boundary content type, so contentType is not set here.
            setBody(MultiPartFormDataContent(
                formData {
                    // The whole file is read into memory before sending, so large files cost their
                    // full size in heap.
                    append("document", file.readBytes(), Headers.build {
                        append(HttpHeaders.ContentType, mimeType)
                        append(HttpHeaders.ContentDisposition, "filename=\"${file.name}\"")
                    })
                }
            ))
        }
        if (!response.status.isSuccess())
            throw Exception("Ошибка сервера (${response.status.value}): ${response.bodyAsText()}")
        // The reply is a wrapper; only its order field is returned to the caller.
        return response.body<CustomerOrderDocumentUploadResponse>().order
    }
}

/**
 * Arguments are positional, so their order must match the CustomerOrderItemDto constructor, or
 * same-typed fields would be swapped silently.
 */
internal fun CustomerOrderItem.toDto(): CustomerOrderItemDto =
    CustomerOrderItemDto(
        id,
        name,
        quantity,
        unit,
        price,
        collected,
    )
