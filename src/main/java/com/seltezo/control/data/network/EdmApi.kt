/*
 * Wraps an HttpClient with suspend calls for the EDM REST endpoints under baseUrl. These cover
 * documents, derivations, export, templates, meta, risk analysis, approval and organization
 * branding. Every call sends the caller's token as a Bearer Authorization header and builds its
 * URL from baseUrl plus ids placed in the path. Each response then passes through requireSuccess
 * before it is decoded, so a non-2xx status becomes an Exception carrying the message
 * ErrorMessages.parseServerError takes from the body. The class holds only the client and base
 * URL, so its calls need no particular order.
 */
package com.seltezo.control.data.network

import com.seltezo.control.utils.ErrorMessages
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * baseUrl is joined straight to paths that start with "/api/edm", so a baseUrl ending in a slash
 * produces a double slash in every request URL.
 */
class EdmApi(
    private val client: HttpClient,
    private val baseUrl: String
) {
    // ── Documents ───────────────────────────────────────────────
    suspend fun getDocuments(token: String, organizationId: Int, q: String? = null, status: String? = null): EdmDocumentsResponse =
        client.get("$baseUrl/api/edm/documents") {
            header(HttpHeaders.Authorization, "Bearer $token")
            parameter("organizationId", organizationId)
            // A null q or status leaves the parameter out entirely, rather than sending an empty
            // value, so the request carries no such filter.
            if (q != null) parameter("q", q)
            if (status != null) parameter("status", status)
        }.requireSuccess().body()

    suspend fun getDocument(token: String, id: Long): EdmDocumentResponse =
        client.get("$baseUrl/api/edm/documents/$id") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.requireSuccess().body()

    /**
     * Both parameters are always sent; organizationId and documentType together select which
     * numbering sequence the next number comes from.
     */
    suspend fun getNextDocumentNumber(token: String, organizationId: Int, documentType: String): EdmNextNumberResponse =
        client.get("$baseUrl/api/edm/documents/next-number") {
            header(HttpHeaders.Authorization, "Bearer $token")
            parameter("organizationId", organizationId)
            parameter("documentType", documentType)
        }.requireSuccess().body()

    /**
     * dto defaults to null and is passed to setBody unchanged, while the JSON content type is
     * still declared.
     */
    suspend fun generate(token: String, dto: EdmGenerateRequestDto? = null): EdmDocumentResponse =
        client.post("$baseUrl/api/edm/documents/generate") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(dto)
        }.requireSuccess().body()

    /**
     * Sends the caller's whole dto as the PATCH body; patchStatus targets the same URL with a
     * fixed dto built from the status alone.
     */
    suspend fun updateDocument(token: String, id: Long, dto: EdmUpdateDocumentDto? = null): EdmDocumentResponse =
        client.patch("$baseUrl/api/edm/documents/$id") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(dto)
        }.requireSuccess().body()

    suspend fun patchStatus(token: String, id: Long, status: String): EdmDocumentResponse =
        client.patch("$baseUrl/api/edm/documents/$id") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            // This uses the same PATCH endpoint as updateDocument. Sending rerunRiskAnalysis = false
            // changes only the status and does not rerun the risk analysis.
            setBody(EdmUpdateDocumentDto(status = status, rerunRiskAnalysis = false))
        }.requireSuccess().body()

    suspend fun sendDocument(token: String, id: Long, dto: EdmSendRequestDto? = null): EdmDocumentResponse =
        client.post("$baseUrl/api/edm/documents/$id/send") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(dto)
        }.requireSuccess().body()

    suspend fun deleteDocument(token: String, id: Long): EdmDeleteResponse =
        client.delete("$baseUrl/api/edm/documents/$id") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.requireSuccess().body()

    // ── Derivations ─────────────────────────────────────────────
    suspend fun getDerivations(token: String, documentId: Long): EdmDerivationsResponse =
        client.get("$baseUrl/api/edm/documents/$documentId/derivations") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.requireSuccess().body()

    /**
     * requestedDocumentType is wrapped in EdmDeriveRequestDto, so the body is a JSON object rather
     * than a bare string.
     */
    suspend fun deriveDocument(token: String, documentId: Long, requestedDocumentType: String): EdmDocumentResponse =
        client.post("$baseUrl/api/edm/documents/$documentId/derive") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(EdmDeriveRequestDto(requestedDocumentType))
        }.requireSuccess().body()

    // ── Export ──────────────────────────────────────────────────
    suspend fun downloadExport(token: String, documentId: Long, format: String): ByteArray =
        client.get("$baseUrl/api/edm/documents/$documentId/export") {
            header(HttpHeaders.Authorization, "Bearer $token")
            parameter("format", format)
        }.requireSuccess().body()

    // ── Templates ──────────────────────────────────────────────
    suspend fun getTemplates(token: String, documentType: String? = null): EdmTemplatesResponse =
        client.get("$baseUrl/api/edm/templates") {
            header(HttpHeaders.Authorization, "Bearer $token")
            if (documentType != null) parameter("documentType", documentType)
        }.requireSuccess().body()

    // ── Meta ────────────────────────────────────────────────────
    suspend fun getMeta(token: String): EdmMetaResponse =
        client.get("$baseUrl/api/edm/meta") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.requireSuccess().body()

    // ── Risk Analysis ──────────────────────────────────────────
    suspend fun analyze(token: String, documentId: Long, prompt: String?): EdmRiskResponse =
        client.post("$baseUrl/api/edm/documents/$documentId/analyze") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(EdmAnalyzeRequestDto(prompt))
        }.requireSuccess().body()

    // ── Approve ────────────────────────────────────────────────
    suspend fun approve(token: String, documentId: Long, comment: String?): EdmDocumentResponse =
        client.post("$baseUrl/api/edm/documents/$documentId/approve") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(EdmApproveRequestDto(comment))
        }.requireSuccess().body()

    // ── Organization branding (stamp, signature, emblem on documents) ──
    suspend fun getOrgBranding(token: String, organizationId: Int): OrgBrandingResponse =
        client.get("$baseUrl/api/edm/branding/$organizationId") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.requireSuccess().body()

    suspend fun updateOrgBrandingLayout(token: String, organizationId: Int, layout: OrgBrandingLayoutDto): OrgBrandingResponse =
        client.put("$baseUrl/api/edm/branding/$organizationId/layout") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            setBody(layout)
        }.requireSuccess().body()

    // kind is stamp, signature or emblem; the image goes as a base64 string.
    suspend fun uploadOrgBrandingImage(token: String, organizationId: Int, kind: String, imageBase64: String): OrgBrandingResponse =
        client.post("$baseUrl/api/edm/branding/$organizationId/$kind") {
            header(HttpHeaders.Authorization, "Bearer $token")
            contentType(ContentType.Application.Json)
            // The single-entry map is serialized as a JSON object whose only key is imageBase64;
            // kind sits in the path, so one URL serves upload, delete and download depending on
            // the HTTP method.
            setBody(mapOf("imageBase64" to imageBase64))
        }.requireSuccess().body()

    suspend fun deleteOrgBrandingImage(token: String, organizationId: Int, kind: String): OrgBrandingResponse =
        client.delete("$baseUrl/api/edm/branding/$organizationId/$kind") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.requireSuccess().body()

    /**
     * readRawBytes loads the entire image into memory, unlike the JSON calls, which decode into
     * typed responses.
     */
    suspend fun downloadOrgBrandingImage(token: String, organizationId: Int, kind: String): ByteArray =
        client.get("$baseUrl/api/edm/branding/$organizationId/$kind") {
            header(HttpHeaders.Authorization, "Bearer $token")
        }.requireSuccess().readRawBytes()

    // Throws with the server's error message when the status is not 2xx.
    private suspend fun HttpResponse.requireSuccess(): HttpResponse {
        // On a 2xx status the response is returned untouched, so its body is still unread when the
        // caller decodes it.
        if (status.isSuccess()) return this
        // The body is read as UTF-8 text only on failure, because it feeds the error message
        // rather than a typed response.
        val bodyText = bodyAsText(Charsets.UTF_8)
        val message = ErrorMessages.parseServerError(bodyText)
        // A plain Exception is thrown, so the HTTP status code is lost and callers can tell errors
        // apart only by the parsed message text.
        throw Exception(message)
    }
}
