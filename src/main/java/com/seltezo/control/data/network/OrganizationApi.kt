/*
 * Wraps the server's organization endpoints in suspend calls over one shared Ktor HttpClient. Each
 * URL is built from baseUrl plus a fixed path, and every request sends the caller's access token
 * as a Bearer Authorization header. The organization, member, sharing, statistics, export, invite
 * and counterparty-delete calls return the raw HttpResponse, so the caller checks the status and
 * decodes the body. The counterparty create and update, INN, BIK, warehouse and verification calls
 * decode a typed body on a 2xx status. Otherwise they throw an Exception whose message comes from
 * ErrorMessages.parseServerError applied to the response text. Apart from the client and baseUrl,
 * nothing is kept between calls.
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
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess

/**
 * API для работы с организациями.
 */
class OrganizationApi(
    private val client: HttpClient,
    private val baseUrl: String
) {

    /**
     * Получить список организаций текущего пользователя.
     */
    suspend fun getOrganizations(accessToken: String): HttpResponse {
        // Returns the response unread, so the caller decides how to treat the status and how to
        // decode the list.
        return client.get("$baseUrl/api/organizations") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }

    /**
     * Создать новую организацию.
     */
    suspend fun createOrganization(accessToken: String, request: OrganizationRequest): HttpResponse {
        return client.post("$baseUrl/api/organizations") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            // The JSON content type is set before setBody so the client's serializer encodes the
            // OrganizationRequest as JSON.
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    /**
     * Получить организацию по ID.
     */
    suspend fun getOrganization(accessToken: String, orgId: Int): HttpResponse {
        // orgId goes straight into the path, so orgId 12 gives /api/organizations/12.
        return client.get("$baseUrl/api/organizations/$orgId") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }

    /**
     * Обновить организацию.
     */
    suspend fun updateOrganization(accessToken: String, orgId: Int, request: OrganizationRequest): HttpResponse {
        // Uses PUT with the same OrganizationRequest shape that createOrganization sends, at the
        // single-organization path.
        return client.put("$baseUrl/api/organizations/$orgId") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    /**
     * Удалить организацию.
     */
    suspend fun deleteOrganization(accessToken: String, orgId: Int): HttpResponse {
        // The caller reads whether the removal succeeded from the returned response's status.
        return client.delete("$baseUrl/api/organizations/$orgId") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }

    /**
     * Поделиться организацией по email.
     */
    suspend fun shareOrganization(accessToken: String, orgId: Int, email: String): HttpResponse {
        return client.post("$baseUrl/api/organizations/$orgId/share") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            contentType(ContentType.Application.Json)
            // The body is a one-key map, serialized as {"email": "<email>"}, rather than a typed
            // request class.
            setBody(mapOf("email" to email))
        }
    }

    /**
     * Получить статистику организации.
     */
    suspend fun getStatistics(accessToken: String, orgId: Int): HttpResponse {
        // Statistics come back as a raw response for the caller to decode.
        return client.get("$baseUrl/api/organizations/$orgId/statistics") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }

    /**
     * Экспортировать аналитику организации.
     */
    suspend fun exportAnalytics(accessToken: String, orgId: Int, period: String? = null): HttpResponse {
        // Unlike the other organization calls, export lives under /api/analytics rather than
        // /api/organizations.
        return client.get("$baseUrl/api/analytics/organization/$orgId/export") {
            // A null period adds no query parameter, while period "month" gives
            // .../export?period=month.
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            // week, month, quarter or year, as for the dashboard.
            period?.let { parameter("period", it) }
        }
    }

    /**
     * Получить участников организации.
     */
    suspend fun getOrganizationUsers(accessToken: String, orgId: Int): HttpResponse {
        return client.get("$baseUrl/api/organizations/$orgId/users") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }

    /**
     * Добавить пользователя в организацию.
     */
    suspend fun addUser(accessToken: String, orgId: Int, userId: Int, role: String = "user"): HttpResponse {
        // Uses the same path as getOrganizationUsers but with POST. When role is omitted it
        // defaults to "user", so addUser(t, 3, 9) sends AddUserRequest(userId = 9, role = "user")
        // to /api/organizations/3/users.
        return client.post("$baseUrl/api/organizations/$orgId/users") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            contentType(ContentType.Application.Json)
            setBody(AddUserRequest(userId = userId, role = role))
        }
    }

    /**
     * Изменить роль участника.
     */
    suspend fun changeUserRole(accessToken: String, orgId: Int, userId: Int, role: String): HttpResponse {
        // PATCH targets the member's role sub-resource, e.g. orgId 3 and userId 9 give
        // /api/organizations/3/users/9/role, with only the role in RoleRequest.
        return client.patch("$baseUrl/api/organizations/$orgId/users/$userId/role") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            contentType(ContentType.Application.Json)
            setBody(RoleRequest(role = role))
        }
    }

    /**
     * Удалить участника из организации.
     */
    suspend fun deleteUser(accessToken: String, orgId: Int, userId: Int): HttpResponse {
        // The member is addressed by both ids in the path, and the raw response is returned.
        return client.delete("$baseUrl/api/organizations/$orgId/users/$userId") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }

    /**
     * Перегенерировать инвайт-код.
     */
    suspend fun regenerateInviteCode(accessToken: String, orgId: Int): HttpResponse {
        // A POST with no body or content type, whose outcome the caller reads from the returned
        // response.
        return client.post("$baseUrl/api/organizations/$orgId/regenerate-invite") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }

    // ========== Counterparties (Контрагенты) ==========

    /**
     * Получить контрагентов организации.
     */
    suspend fun getCounterparties(accessToken: String, organizationId: Int): List<CounterpartyResponse> {
        // The organization is a query parameter rather than a path segment, so organizationId 7
        // gives /api/counterparties?organization_id=7.
        val response = client.get("$baseUrl/api/counterparties") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            parameter("organization_id", organizationId)
        }
        return response.body()
    }

    /**
     * Создать контрагента.
     */
    suspend fun addCounterparty(
        accessToken: String,
        counterparty: CounterpartyApiRequest
    ): CounterpartyResponse {
        val response = client.post("$baseUrl/api/counterparties") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            contentType(ContentType.Application.Json)
            setBody(counterparty)
        }
        // On 2xx the body is decoded as the created CounterpartyResponse. Otherwise the raw text
        // is read, passed to ErrorMessages.parseServerError, and the result becomes the thrown
        // Exception's message.
        if (response.status.isSuccess()) {
            return response.body()
        }
        val errorBody = response.bodyAsText()
        throw Exception(ErrorMessages.parseServerError(errorBody))
    }

    /**
     * Обновить контрагента.
     */
    suspend fun updateCounterparty(
        accessToken: String,
        id: Int,
        counterparty: CounterpartyApiRequest
    ): CounterpartyResponse {
        // Handles success and error the same way as addCounterparty, but with the id in the path
        // and PUT instead of POST.
        val response = client.put("$baseUrl/api/counterparties/$id") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            contentType(ContentType.Application.Json)
            setBody(counterparty)
        }
        if (response.status.isSuccess()) {
            return response.body()
        }
        val errorBody = response.bodyAsText()
        throw Exception(ErrorMessages.parseServerError(errorBody))
    }

    /**
     * Удалить контрагента.
     */
    suspend fun deleteCounterparty(accessToken: String, id: Int): HttpResponse {
        // Unlike add and update, delete does no status check and returns the raw response.
        return client.delete("$baseUrl/api/counterparties/$id") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
    }

    /**
     * Поиск организации по ИНН.
     */
    suspend fun lookupInn(accessToken: String, inn: String): InnLookupResponse {
        val response = client.get("$baseUrl/api/lookup/inn/$inn") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
        if (response.status.isSuccess()) {
            val result = response.body<InnLookupResponse>()
            // A 2xx reply can still report failure: success false or null data throws with a fixed
            // not-found message. So any returned result has success true and non-null data.
            if (!result.success || result.data == null) {
                throw Exception("Организация не найдена")
            }
            return result
        }
        // Non-2xx replies go through the shared parseServerError path instead of the not-found
        // message.
        val errorBody = response.bodyAsText()
        throw Exception(ErrorMessages.parseServerError(errorBody))
    }

    /**
     * Склады организации.
     */
    suspend fun getWarehouses(accessToken: String, orgId: Int): OrgWarehousesResponse {
        val response = client.get("$baseUrl/api/organizations/$orgId/warehouses") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
        // The same success-or-throw handling as addCounterparty, condensed onto two lines.
        if (response.status.isSuccess()) return response.body()
        throw Exception(ErrorMessages.parseServerError(response.bodyAsText()))
    }

    /**
     * Создать склад; ответ содержит новый склад и весь список.
     */
    suspend fun createWarehouse(accessToken: String, orgId: Int, name: String): OrgWarehousesResponse {
        val response = client.post("$baseUrl/api/organizations/$orgId/warehouses") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            contentType(ContentType.Application.Json)
            // The body is the single-key map {"name": name}, and the reply decodes into the same
            // OrgWarehousesResponse type that getWarehouses returns.
            setBody(mapOf("name" to name))
        }
        if (response.status.isSuccess()) return response.body()
        throw Exception(ErrorMessages.parseServerError(response.bodyAsText()))
    }

    /**
     * Поиск банка по БИК.
     */
    suspend fun lookupBik(accessToken: String, bik: String): BikLookupResponse {
        val response = client.get("$baseUrl/api/lookup/bik/$bik") {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
        // The decoded BikLookupResponse is returned as is; unlike lookupInn, no success or data
        // field is checked.
        if (response.status.isSuccess()) return response.body()
        throw Exception(ErrorMessages.parseServerError(response.bodyAsText()))
    }

    /**
     * Состояние подтверждения организации (реквизиты для оплаты, статус).
     */
    suspend fun getOrgVerification(accessToken: String, orgId: Int): OrgVerificationApiResponse =
        verificationCall(accessToken, "$baseUrl/api/organizations/$orgId/verification", get = true)

    /**
     * Запросить подтверждение организации (создаёт заявку в поддержку).
     */
    suspend fun requestOrgVerification(accessToken: String, orgId: Int): OrgVerificationApiResponse =
        verificationCall(accessToken, "$baseUrl/api/organizations/$orgId/verification/request")

    /**
     * Отметить, что проверочный платёж отправлен.
     */
    suspend fun markOrgVerificationPaid(accessToken: String, orgId: Int): OrgVerificationApiResponse =
        verificationCall(accessToken, "$baseUrl/api/organizations/$orgId/verification/paid")

    /**
     * Администратор подтверждает организацию.
     */
    suspend fun adminConfirmOrgVerification(accessToken: String, orgId: Int): OrgVerificationApiResponse =
        verificationCall(accessToken, "$baseUrl/api/admin/organizations/$orgId/verification/confirm")

    // A non-2xx reply throws with the server's text; a 2xx reply may still carry an error field.
    private suspend fun verificationCall(accessToken: String, url: String, get: Boolean = false): OrgVerificationApiResponse {
        // The flag picks the verb: only getOrgVerification passes true, while request, paid and
        // admin confirm take the default POST. Neither branch sends a body or content type.
        val response = if (get) {
            client.get(url) { header(HttpHeaders.Authorization, "Bearer $accessToken") }
        } else {
            client.post(url) { header(HttpHeaders.Authorization, "Bearer $accessToken") }
        }
        // For example, markOrgVerificationPaid(t, 5) POSTs to
        // /api/organizations/5/verification/paid and, on 2xx, returns the decoded
        // OrgVerificationApiResponse.
        if (response.status.isSuccess()) return response.body()
        throw Exception(ErrorMessages.parseServerError(response.bodyAsText()))
    }
}
