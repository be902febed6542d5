/*
 * Wraps the backend's product endpoints in suspend calls on a shared Ktor HttpClient, each
 * building its URL from baseUrl and sending the caller's token as a Bearer Authorization header.
 * Listing, shipment, creation and deletion add an organization_id query parameter; the update,
 * image and document calls address the product only by its id in the path. Several methods check
 * the status first and throw an Exception whose message ErrorMessages.parseServerError derives
 * from the response text, while others decode the body directly or return the raw HttpResponse. No
 * state is kept between calls, so they can run in any order.
 */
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
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import io.ktor.client.statement.readRawBytes

class ProductApi(
    private val client: HttpClient,
    private val baseUrl: String
) {

    suspend fun getProducts(token: String, organizationId: Int): List<ProductResponse> {
        // The response body is decoded straight into the list, with no status check first as
        // addProduct makes.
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
            // The JSON content type lets the client's serialization turn the request object into
            // the body.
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

        // The status is checked before body() so that an error payload is not decoded as a
        // ProductResponse; the server's text becomes the exception message instead.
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
        // The raw response is returned, so the caller reads the status itself; productId is placed
        // in the path unchanged.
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
                        // This sends a single part named "image", labelled image/jpeg whatever the
                        // bytes hold; fileName appears only in the part's Content-Disposition.
                        append(
                            key = "image",
                            value = bytes,
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, "image/jpeg")
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            }
                        )
                    }
                )
            )
        }.body()
    }

    // Changes the given fields of a product (name, price, unit, vat_percent). Returns the raw
    // response: the caller checks the status and queues the change when it fails.
    suspend fun updateProduct(
        token: String,
        productId: String,
        fields: Map<String, Any>
    ): HttpResponse {
        // No organization_id is sent here, so only the token and the productId in the path pick
        // the product.
        return client.patch("$baseUrl/api/products/$productId") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                // Numbers stay JSON numbers and every other value is sent as its toString text:
                // mapOf("price" to 12.5, "unit" to "kg", "active" to true) becomes
                // {"price":12.5,"unit":"kg","active":"true"}.
                fields.forEach { (key, value) ->
                    put(key, if (value is Number) JsonPrimitive(value) else JsonPrimitive(value.toString()))
                }
            })
        }
    }

    suspend fun getProductDocuments(token: String, productId: String): List<ProductDocumentDto> {
        val response = client.get("$baseUrl/api/products/$productId/documents") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        // This uses the same check-then-decode order as addProduct, turning an error body into the
        // exception message.
        if (!response.status.isSuccess()) {
            throw Exception(ErrorMessages.parseServerError(response.bodyAsText()))
        }
        return response.body()
    }

    // Uploads a document (category contract or upd) of a product as the multipart part "file".
    suspend fun uploadProductDocument(
        token: String,
        productId: String,
        category: String,
        fileBytes: ByteArray,
        fileName: String,
        mimeType: String
    ): ProductDocumentUploadResponse {
        val response = client.post("$baseUrl/api/products/$productId/documents") {
            header(HttpHeaders.Authorization, "Bearer $token")
            setBody(
                MultiPartFormDataContent(
                    formData {
                        // The category goes as a plain text field before the file part; the file's
                        // content type is the mimeType the caller passes rather than a fixed one.
                        append("category", category)
                        append(
                            key = "file",
                            value = fileBytes,
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, mimeType)
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            }
                        )
                    }
                )
            )
        }
        // A failed upload throws before decoding, so a ProductDocumentUploadResponse is returned
        // only for a success status.
        if (!response.status.isSuccess()) {
            throw Exception(ErrorMessages.parseServerError(response.bodyAsText()))
        }
        return response.body()
    }

    suspend fun deleteProductDocument(token: String, productId: String, documentId: Long): ProductDocumentDeleteResponse {
        // The numeric documentId becomes the last path segment under the product's documents.
        val response = client.delete("$baseUrl/api/products/$productId/documents/$documentId") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        if (!response.status.isSuccess()) {
            throw Exception(ErrorMessages.parseServerError(response.bodyAsText()))
        }
        return response.body()
    }

    // Downloads a document's file by the last segment of its url.
    suspend fun downloadProductDocument(token: String, productId: String, fileName: String): ByteArray {
        // fileName is appended as the final segment after documents/file, so it must already be
        // the bare name taken from the document's url.
        val response = client.get("$baseUrl/api/products/$productId/documents/file/$fileName") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }
        // The error branch reads the body as text, so an error message is never handed back as
        // file content.
        if (!response.status.isSuccess()) {
            throw Exception(ErrorMessages.parseServerError(response.bodyAsText()))
        }
        // The whole body is read into memory as raw bytes with no decoding.
        return response.readRawBytes()
    }
}
