package com.seltezo.control.data.network

import com.seltezo.control.utils.ErrorMessages
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * Each call sends the token as a Bearer Authorization header; all calls except the image upload
 * also scope the request with the organization_id query parameter.
 */
class ProductApi(
    private val client: HttpClient,
    private val baseUrl: String
) {

    suspend fun getProducts(token: String, organizationId: Int): List<ProductResponse> {
        return client.get("$baseUrl/api/products") {
            header(HttpHeaders.Authorization, "Bearer $token")
            parameter("organization_id", organizationId)
        }.body()
    }

    suspend fun shipmentProduct(
        token: String,
        organizationId: Int,
        request: ProductShipmentRequest?
    ): ProductShipmentResponse {
        return client.post("$baseUrl/api/products/shipment") {
            header(HttpHeaders.Authorization, "Bearer $token")
            parameter("organization_id", organizationId)
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun addProduct(
        token: String,
        organizationId: Int,
        request: ProductRequest?
    ): ProductResponse {
        val response = client.post("$baseUrl/api/products") {
            header(HttpHeaders.Authorization, "Bearer $token")
            parameter("organization_id", organizationId)
            contentType(ContentType.Application.Json)
            setBody(request)
        }

        // On a non-2xx status the body is read as text and passed to
        // ErrorMessages.parseServerError, whose result becomes the thrown exception's message, so
        // body() below only runs on success.
        if (!response.status.isSuccess()) {
            val body = response.bodyAsText()
            val message = ErrorMessages.parseServerError(body)
            throw Exception(message)
        }

        return response.body()
    }

    suspend fun deleteProduct(
        token: String,
        organizationId: Int,
        productId: String
    ): HttpResponse {
        // Returns the raw response without reading it, so the caller has to check the status.
        return client.delete("$baseUrl/api/products/$productId") {
            header(HttpHeaders.Authorization, "Bearer $token")
            parameter("organization_id", organizationId)
        }
    }

    // Subir imagen de producto
    suspend fun uploadProductImage(
        token: String,
        productId: String,
        bytes: ByteArray,
        fileName: String
    ): ProductImageResponse {
        return client.post("$baseUrl/api/products/$productId/image") {
            header(HttpHeaders.Authorization, "Bearer $token")
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append(
                            key = "image",
                            value = bytes,
                            headers = Headers.build {
                                // Every upload is labeled image/jpeg, whatever the extension of
                                // fileName.
                                append(HttpHeaders.ContentType, "image/jpeg")
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            }
                        )
                    }
                )
            )
        }.body()
    }
}
