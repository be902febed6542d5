/*
 * Wraps the support-ticket HTTP endpoints on a shared Ktor client: users create and list their own
 * tickets, while the admin calls list tickets with filters and patch a ticket's status or reply.
 * Every call sends the token as a Bearer Authorization header. A non-2xx status becomes a
 * ResponseException before any body is decoded, so callers get either decoded tickets or an
 * exception.
 */
package com.seltezo.control.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import io.ktor.http.isSuccess

class SupportApi(
    private val client: HttpClient,
    private val baseUrl: String
) {
    private fun authHeader(token: String) = "Bearer $token"

    suspend fun createTicket(
        token: String,
        subject: String,
        message: String,
        platform: String = "android"
    ): SupportTicketDto {
        val resp = client.post("$baseUrl/api/support/tickets") {
            header(HttpHeaders.Authorization, authHeader(token))
            contentType(ContentType.Application.Json)
            // The body is a plain string map sent as JSON; platform is "android" unless the caller
            // passes another value.
            setBody(mapOf("subject" to subject, "message" to message, "platform" to platform))
        }
        if (!resp.status.isSuccess()) throw resp.toException()
        // The success payload wraps the ticket, which is unwrapped here.
        return resp.body<SupportTicketResponse>().ticket
    }

    suspend fun getMyTickets(token: String): List<SupportTicketDto> {
        val resp = client.get("$baseUrl/api/support/tickets") {
            header(HttpHeaders.Authorization, authHeader(token))
        }
        if (!resp.status.isSuccess()) throw resp.toException()
        return resp.body<SupportTicketsResponse>().tickets
    }

    /**
     * Filters are joined into the query string by hand: status "open" and query "a b" give
     * ?status=open&q=a%20b. Null or blank filters are dropped, and if both are dropped no '?' is
     * added.
     */
    suspend fun getAdminTickets(token: String, status: String? = null, query: String? = null): List<SupportTicketDto> {
        val params = buildList {
            if (!status.isNullOrBlank()) add("status=$status")
            if (!query.isNullOrBlank()) add("q=${query.encodeURLParameter()}")
        }.joinToString("&")
        val url = if (params.isBlank()) "$baseUrl/api/support/admin/tickets" else "$baseUrl/api/support/admin/tickets?$params"
        val resp = client.get(url) {
            header(HttpHeaders.Authorization, authHeader(token))
        }
        if (!resp.status.isSuccess()) throw resp.toException()
        return resp.body<SupportTicketsResponse>().tickets
    }

    suspend fun updateTicket(
        token: String,
        ticketId: Int,
        status: String? = null,
        adminReply: String? = null
    ): SupportTicketDto {
        // Only non-null arguments go into the PATCH body, so a null field is not sent at all; with
        // both null the body is an empty JSON object.
        val body = buildMap<String, String> {
            if (status != null) put("status", status)
            if (adminReply != null) put("admin_reply", adminReply)
        }
        val resp = client.patch("$baseUrl/api/support/admin/tickets/$ticketId") {
            header(HttpHeaders.Authorization, authHeader(token))
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        if (!resp.status.isSuccess()) throw resp.toException()
        return resp.body<SupportTicketResponse>().ticket
    }
}

/**
 * Reads the whole body as text so the thrown ResponseException carries the server's error text
 * along with the response.
 */
private suspend fun HttpResponse.toException(): Exception {
    val body = this.bodyAsText()
    return ResponseException(this, body)
}
