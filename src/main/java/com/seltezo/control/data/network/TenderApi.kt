/*
 * Wraps the tender backend's HTTP endpoints with a Ktor client, so callers deal only with Kotlin
 * values and a bearer token. Each call builds its URL from baseUrl plus a fixed path and sends the
 * token in the Authorization header. The mark and template-save requests send JSON bodies.
 * searchTenders checks the status before decoding, getTemplates and saveTemplate decode straight
 * away, and the favorite, mark and delete calls return the raw response for the caller to inspect.
 */
package com.seltezo.control.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class TenderApi(
    private val client: HttpClient,
    private val baseUrl: String
) {
    /**
     * Each null argument leaves its query parameter out, so the backend sees no filter for it
     * rather than an empty one.
     */
    suspend fun searchTenders(
        token: String,
        q: String? = null,
        laws: List<String>? = null,
        stages: List<String>? = null,
        regions: List<String>? = null,
        minPrice: Double? = null,
        maxPrice: Double? = null,
        advanceType: String? = null,
        restrictions: List<String>? = null,
        noBidSecurity: Boolean = false,
        noContractSecurity: Boolean = false,
        dateFrom: String? = null,
        dateTo: String? = null,
        favorites: Boolean = false
    ): List<TenderResponse> {
        val response = client.get("$baseUrl/api/tenders") {
            header("Authorization", "Bearer $token")
            q?.let { parameter("q", it) }
            // A list repeats its key once per element, so laws = ["44", "223"] becomes
            // laws=44&laws=223, and an empty list sends nothing.
            laws?.forEach { parameter("laws", it) }
            stages?.forEach { parameter("stages", it) }
            regions?.forEach { parameter("regions", it) }
            minPrice?.let { parameter("min_price", it) }
            maxPrice?.let { parameter("max_price", it) }
            advanceType?.let { parameter("advance_type", it) }
            restrictions?.forEach { parameter("restrictions", it) }
            // The Boolean flags are sent on every request, false included, unlike the nullable
            // filters.
            parameter("no_bid_security", noBidSecurity)
            parameter("no_contract_security", noContractSecurity)
            dateFrom?.let { parameter("date_from", it) }
            dateTo?.let { parameter("date_to", it) }
            parameter("favorites", favorites)
        }
        
        // A failed status throws with the response text as the message, and the body is then
        // never decoded.
        if (!response.status.isSuccess()) throw response.toException()
        return response.body()
    }

    /**
     * Sends a POST with no body, and any status comes back to the caller unchanged.
     */
    suspend fun toggleFavorite(token: String, tenderId: String): HttpResponse {
        return client.post("$baseUrl/api/tenders/$tenderId/favorite") {
            header("Authorization", "Bearer $token")
        }
    }

    /**
     * Wraps the plain mark string in MarkRequest, which is serialized as the JSON body.
     */
    suspend fun setMark(token: String, tenderId: String, mark: String): HttpResponse {
        return client.post("$baseUrl/api/tenders/$tenderId/mark") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(MarkRequest(mark))
        }
    }

    suspend fun getTemplates(token: String): List<SearchTemplateResponse> {
        val response = client.get("$baseUrl/api/tenders/templates") {
            header("Authorization", "Bearer $token")
        }
        // Decodes without looking at the status code, unlike searchTenders.
        return response.body()
    }

    suspend fun saveTemplate(token: String, request: SearchTemplateRequest): SearchTemplateResponse {
        val response = client.post("$baseUrl/api/tenders/templates") {
            header("Authorization", "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body()
    }

    suspend fun deleteTemplate(token: String, templateId: Int): HttpResponse {
        // The numeric templateId is inserted directly into the path.
        return client.delete("$baseUrl/api/tenders/templates/$templateId") {
            header("Authorization", "Bearer $token")
        }
    }

    /**
     * Reads the entire response body as text to use as the exception message.
     */
    private suspend fun HttpResponse.toException(): Exception = Exception(bodyAsText())
}
