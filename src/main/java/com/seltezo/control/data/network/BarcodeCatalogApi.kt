/*
 * Wraps a barcode catalog web service in four suspend calls on a shared Ktor client: lookup,
 * upsert, list and bulk import. Each call builds its URL from baseUrl, sends the token as a Bearer
 * Authorization header and decodes the reply into its response type, so the client needs a content
 * negotiation plugin for JSON.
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

class BarcodeCatalogApi(private val client: HttpClient, private val baseUrl: String) {

    /**
     * Looks up one entry by appending the barcode to the catalog path.
     */
    suspend fun lookup(token: String, barcode: String): BarcodeCatalogLookupResponse =
        client.get("$baseUrl/api/barcode-catalog/$barcode") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.body()

    suspend fun upsert(token: String, request: BarcodeCatalogUpsertRequest): BarcodeCatalogUpsertResponse =
        client.post("$baseUrl/api/barcode-catalog") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()

    /**
     * Uses the same path as upsert, but with GET instead of POST.
     */
    suspend fun list(token: String): BarcodeCatalogListResponse =
        client.get("$baseUrl/api/barcode-catalog") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.body()

    suspend fun importBulk(token: String, entries: List<BarcodeCatalogEntryDto>): BarcodeCatalogImportResponse =
        client.post("$baseUrl/api/barcode-catalog/import") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            // Wraps the entries in a request object, so the JSON body is an object holding the
            // list rather than a bare array.
            setBody(BarcodeCatalogImportRequest(entries))
        }.body()
}
