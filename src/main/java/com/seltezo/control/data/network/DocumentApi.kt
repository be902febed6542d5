/*
 * Uploads a document's bytes to the scan-document endpoint as a multipart POST with bearer auth
 * and returns the recognition result. Empty input fails before any network call. A successful
 * response body is decoded from JSON into RecognizedData. A non-success HTTP status is returned as
 * RecognizedData with success false instead of being thrown.
 */
package com.seltezo.control.data.network

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.request.accept
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * API клиент для распознавания документов.
 * POST /api/scan-document (multipart/form-data: file, organization_id)
 */
class DocumentApi(
    private val client: HttpClient,
    private val baseUrl: String
) {
    /**
     * The parser is lenient and ignores unknown keys, so extra or loosely formatted fields in
     * server responses do not break decoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    suspend fun recognizeDocument(
        token: String,
        fileBytes: ByteArray,
        fileName: String,
        mimeType: String,
        organizationId: Int? = null
    ): RecognizedData {
        // Empty uploads are rejected with IllegalArgumentException before any logging or request
        // happens.
        if (fileBytes.isEmpty()) {
            throw IllegalArgumentException("File is empty")
        }

        Log.d(DocumentApiKt.TAG, "Uploading document: $fileName (${fileBytes.size} bytes)")

        val response = client.post("$baseUrl/api/scan-document") {
            bearerAuth(token)
            accept(ContentType.Application.Json)
            setBody(
                MultiPartFormDataContent(
                    formData {
                        append(
                            key = "file",
                            value = fileBytes,
                            headers = Headers.build {
                                append(HttpHeaders.ContentType, mimeType)
                                // The disposition carries only the filename, and fileName is
                                // inserted as is between the quotes.
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            }
                        )
                        // When organizationId is null, the organization_id part is left out
                        // entirely rather than sent empty.
                        organizationId?.let { append("organization_id", it.toString()) }
                    }
                )
            )
        }

        // The body is read once, before the status check, so the same text serves both JSON
        // decoding and the error message.
        val responseBody = response.bodyAsText()
        Log.d(DocumentApiKt.TAG, "Document scan status: ${response.status}")

        if (response.status.isSuccess()) {
            return json.decodeFromString<RecognizedData>(responseBody)
        } else {
            // A blank error body falls back to the status code, so an empty 500 response becomes
            // "HTTP 500".
            val errorMessage = responseBody.ifBlank { "HTTP ${response.status.value}" }
            return RecognizedData(success = false, error = errorMessage)
        }
    }
}
